/*
 * Slices content that runs past a frame into a series of frame-sized lines. layout measures each
 * input line, keeps some lines as they are, and stacks the children of the rest into one tall box,
 * each offset by the heights of the lines merged before it. Visiting that box turns each leaf into
 * a pending Segment holding clones of its enclosing shape nodes. breakIntoLines then cuts the
 * pending segments pass by pass near the frame's bottom edge, carrying what lies below the cut on
 * to a new line shifted up by the frame height. CopyVisitor measures a line with the excluded
 * nodes left out, and pending, bounds, currentLine and nodeStack are instance state that these
 * steps hand to one another.
 */
package com.aspose.slides.internal.aps;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.elements.Box;
import com.aspose.slides.internal.elements.ElementKey;
import com.aspose.slides.internal.elements.LayoutBoxes;
import com.aspose.slides.internal.elements.LayoutVisitor;
import com.aspose.slides.internal.elements.LayoutWalker;
import com.aspose.slides.internal.elements.Node2;
import com.aspose.slides.internal.elements.NativeElement;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.ObjectElement;
import com.aspose.slides.internal.elements.Path;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.PolylineElement;
import com.aspose.slides.internal.elements.ScalarElement;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.elements.TextBlock;
import com.aspose.slides.internal.elements.TextElement;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.elements.TextRun;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/**
 * LineLayout is also the visitor run over the merged box: visitBoxStart and visitCase mirror the
 * box and its shape nodes on nodeStack, and each leaf callback records a pending Segment through
 * addPending.
 */
public class LineLayout extends LayoutVisitor {
    /**
     * One leaf to be placed, wrapped with clones of the shape nodes that enclosed it; the three
     * flags steer how breakIntoLines cuts and carries it.
     */
    public static class Segment {
        private ShapeNode content;

        public final ShapeNode getContent() {
            return content;
        }

        /**
         * Set by addPending when the leaf is a key of the excluded map; such segments never move
         * the cut, and they are not treated as too tall when they exceed the frame.
         */
        private boolean continuation;

        public final boolean isContinuation() {
            return continuation;
        }

        /**
         * Set for every TextLine leaf; for such a segment, the gap above the bottom edge counts
         * toward the cut only when it is under 30 percent of the frame height.
         */
        private boolean last;

        public final boolean isLast() {
            return last;
        }

        /**
         * Set when the leaf is a TextLine whose marker is not null; a split segment that is not
         * carried on is always drawn inside an overflow marker.
         */
        private boolean split;

        public final boolean isSplit() {
            return split;
        }

        public Segment(ShapeNode content, boolean continuation, boolean split, boolean last) {
            this.content = content;
            this.continuation = continuation;
            this.split = split;
            this.last = last;
        }
    }

    /**
     * Segments gathered during the visit and consumed by breakIntoLines, which refills the list
     * with the carried segments until none remain.
     */
    private List<Segment> pending = new List<Segment>();
    /**
     * Frame the content is sliced against, copied from the result argument of layout.
     */
    private FloatRectangle bounds = FloatRectangle.empty.copy();
    /**
     * Holds the mirrored root box after the visit, then the line being filled during each pass of
     * breakIntoLines.
     */
    private Box currentLine;
    private Stack<NodeContainer> nodeStack = new Stack<NodeContainer>();
    /**
     * Only its keys are consulted, through containsKey.
     */
    private Dictionary<Node2, Boolean> excluded;

    public LineLayout(Dictionary<Node2, Boolean> excluded) {
        this.excluded = excluded;
    }

    /**
     * The result rectangle is copied in before the empty check, so an empty list still sets the
     * frame. lines is rewritten in place: kept lines first, then one box for each pass of
     * breakIntoLines.
     */
    public final void layout(List<Box> lines, FloatRectangle result) {
        result.copyTo(this.bounds);

        if (lines.size() == 0)
            return;

        float offset = 0;

        // lineSize is later read from currentLine, which visitBoxStart creates at this box's size,
        // so every new line gets the first line's size.
        Box allLines = new Box(lines.get_Item(0).getWidth(), lines.get_Item(0).getHeight());
        List<Box> filteredLines = new List<Box>();

        for (int i = 0; i < lines.size(); i++) {
            Box line = lines.get_Item(i);
            FloatRectangle lineBounds = new FloatRectangle();
            // With exclusions, the line is measured from a copy that omits the excluded nodes, so
            // their extent does not count.
            if (this.excluded.size() > 0) {
                CopyVisitor copyVisitor = new CopyVisitor(this.excluded);
                line.accept(copyVisitor);
                toBounds(copyVisitor.getCurrentLine()).copyTo(lineBounds);
            } else {
                toBounds(line).copyTo(lineBounds);
            }

            // A line is kept untouched when its content's bottom or height is within the line's
            // height, but only while nothing has been merged; once a line has been merged, every
            // later line of a same-sized list is merged too.
            if ((lineBounds.getBottom() <= line.getHeight() || lineBounds.getHeight() <= line.getHeight())
                    && allLines.getChildCount() == 0) {
                filteredLines.addItem(line);
            } else if (!allSameStyle(lines)) {
                filteredLines.addItem(line);
            } else {
                // Each child gets its own wrapper translated down by the summed heights of earlier
                // merged lines; for merged heights 40 and 30, the third line's children start at
                // 70.
                for (int j = 0; j < line.getChildCount(); j++) {
                    ShapeNode child = new ShapeNode();
                    child.addChild(line.getChild(j));
                    allLines.addChild(child);
                    child.setTransform(new Matrix(1, 0, 0, 1, 0, offset));
                }

                offset += lineBounds.getHeight();
            }
        }

        // Visiting the merged box fills pending and sets currentLine, whose size is reused for
        // each new line.
        if (allLines.getChildCount() > 0) {
            allLines.accept(this);
            Box lineRet = this.currentLine;
            float lineWidth = lineRet.getWidth();
            float lineHeight = lineRet.getHeight();
            SizeF lineSize = new SizeF(lineWidth, lineHeight);
            breakIntoLines(filteredLines, lineSize);
        }

        lines.clear();
        lines.addRange(filteredLines);
    }

    /**
     * Compares only neighbouring lines on pixel width and height; a null list or one of zero or
     * one lines counts as uniform. The check inside the loop stops before it reads past the last
     * item.
     */
    private boolean allSameStyle(List<Box> lines) {
        if (lines == null || lines.size() < 2)
            return true;

        for (int i = 0; i < lines.size(); i++) {
            if (i + 1 >= lines.size())
                return true;

            if (lines.get_Item(i).getWidthInPixels() != lines.get_Item(i + 1).getWidthInPixels()
                    || lines.get_Item(i).getHeightInPixels() != lines.get_Item(i + 1).getHeightInPixels()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds a new key over a copy of the given bounds and keeps the label; level 0 keeps the
     * name, level 7 keeps the index and drops the level, and any other level is passed on
     * unchanged.
     */
    public static ElementKey rebase(ElementKey element, FloatRectangle bounds) {
    	if (element.getLevel() != 0) {
    		if (element.getLevel() == 7) {
    			return new ElementKey(bounds.copy(), element.getIndex(), element.getLabel());
    		} else {
    			return new ElementKey(element.getLevel(), bounds.copy(), element.getLabel());
    		}
    	}
    	
    	return new ElementKey(bounds.copy(), element.getName(), element.getLabel());    	
    }

    /**
     * Clones the tree of ShapeNodes through cloneNode; children that are not ShapeNodes are handed
     * to addChild as the same objects.
     */
    private ShapeNode copyDeep(ShapeNode root) {
        ShapeNode result = cloneNode(root);
        ShapeNode current = result;

        for (int i = 0; i < root.getChildCount(); i++) {
            if (TypeCasts.isInstance2(root.getChild(i), ShapeNode.class)) {
                current.addChild(copyDeep(TypeCasts.cast(root.getChild(i), ShapeNode.class)));
            } else {
                current.addChild(root.getChild(i));
            }
        }

        return result;
    }

    /**
     * Copies only the transform; the geometry and the children are the same objects as in the
     * source.
     */
    private static ShapeNode shallowCopy(ShapeNode source) {
        ShapeNode result = new ShapeNode();
        if (source.getTransform() != null)
            result.setTransform(source.getTransform().copy());

        result.setGeometry(source.getGeometry());
        for (int i = 0; i < source.getChildCount(); i++) {
            result.addChild(source.getChild(i));
        }

        return result;
    }

    @Override
    public void visitBoxStart(Box box) {
        currentLine = new Box(box.getWidth(), box.getHeight());
        nodeStack.push(currentLine);
    }

    /**
     * Each pass builds one line of lineSize from the pending segments, sets a cut at or above the
     * frame's bottom edge, places what lies above the cut and leaves what lies below it in
     * pending; the loop ends when a pass carries nothing.
     */
    private void breakIntoLines(List<Box> result, SizeF lineSize) {
        boolean first = true;
        for (; pending.size() > 0; ) {
            currentLine = new Box(lineSize.getWidth(), lineSize.getHeight());
            List<FloatRectangle> boundsList = new List<FloatRectangle>();
            float maxEmpty = 0;
            List<Segment> filtered = new List<Segment>();
            Iterator<Segment> pendingIterator = pending.iterator();
            try {
                while (pendingIterator.hasNext()) {
                    Segment segment = pendingIterator.next();

                    // The later translations act on the copy's own transform, which cloneNode
                    // copied, so nodes already placed on earlier lines do not move.
                    ShapeNode content = copyDeep(
                            segment.getContent());
                    filtered.addItem(new Segment(content, segment.isContinuation(), segment.isSplit(), segment.isLast()));

                    if (content.getTransform() == null) {
                        content.setTransform(new Matrix());
                    }
                    // From the second pass on, contents move up by the frame height.
                    // With top 0 and height 100, a segment carried to 105 lands at 5.
                    if (!first) {
                        content.getTransform().translate(0, -bounds.getHeight());
                    }

                    FloatRectangle subBounds = toBounds(content).copy();

                    boundsList.addItem(subBounds.copy());

                    // take marks a segment that starts at or above the bottom edge, crosses it,
                    // and is no taller than the frame, so it could fit whole on the next line.
                    boolean take = subBounds.getTop() <= bounds.getBottom() && subBounds.getBottom() > bounds.getBottom()
                            && subBounds.getHeight() <= bounds.getHeight();

                    // maxEmpty grows to the largest distance from such a segment's top to the
                    // bottom edge, raising the cut so the segment moves whole to the next line.
                    // With bottom 100 and top 92 the distance is 8; for a last segment, 8/100
                    // counts and 40/100 does not.
                    if (take && !segment.isContinuation() && !segment.isSplit()) {
                        float empty = bounds.getBottom() - subBounds.getTop();
                        if (!segment.isLast() || empty / bounds.getHeight() < 0.3)
                            maxEmpty = SystemMath.max(maxEmpty, empty);
                    }
                }
            } finally {
                if (TypeCasts.isOfType(pendingIterator, IDisposable.class)) {
                    ((IDisposable) pendingIterator).dispose();
                }
            }

            // Because of the 1, a segment whose top lies exactly on the cut does not count as
            // crossing allowedBottom.
            float allowedBottom = bounds.getBottom() - maxEmpty - 1;

            // pending still holds the segments in the order boundsList was filled, so index i
            // pairs each bounds with its segment; pending is cleared only after this loop.
            // Example: bottom 100 and maxEmpty 0 give allowedBottom 99, and a segment from 97 to
            // 100, not taken above, gives 99 - 97 = 2, so maxEmpty becomes 2.
            for (int i = 0; i < boundsList.size(); i++) {
                FloatRectangle eb = boundsList.get_Item(i).copy();

                Segment segment = pending.get_Item(i);
                boolean oversizeSegment = !segment.isContinuation() && !segment.isSplit()
                        && eb.getTop() <= allowedBottom && eb.getBottom() > allowedBottom
                        && eb.getHeight() <= bounds.getHeight();

                if (oversizeSegment && allowedBottom - eb.getTop() < 5)
                    maxEmpty = SystemMath.max(maxEmpty, allowedBottom - eb.getTop());
            }
            int q = 0;

            pending.clear();

            // empty is the cut. A fitting segment that starts at or below it is carried on and
            // moved down by maxEmpty, so after the next pass shifts it by the frame height, it
            // starts as far below the frame top as it started below the cut: with cut 96 and
            // maxEmpty 4 on a frame from 0 to 100, a top of 97 ends at 1.
            float empty = bounds.getBottom() - maxEmpty;
            Iterator<Segment> filteredIterator = filtered.iterator();
            try {
                while (filteredIterator.hasNext()) {
                    Segment segment = filteredIterator.next();
                    // q follows the order of filtered, which matches boundsList.
                    FloatRectangle eb = boundsList.get_Item(q++).copy();

                    boolean takeeb = eb.getTop() >= empty && eb.getHeight() <= bounds.getHeight();
                    if (takeeb) {
                        pending.addItem(new Segment(segment.getContent(), segment.isContinuation(), segment.isSplit(),
                                segment.isLast()));
                        segment.getContent().getTransform().translate(0, maxEmpty);
                    } else {
                        // A non-continuation segment taller than the frame, or any split segment,
                        // is drawn here inside an overflow marker and is also carried on when it
                        // reaches below the cut; any other segment goes on this line whole.
                        boolean big = (!segment.isContinuation() && eb.getHeight() > bounds.getHeight())
                                || segment.isSplit();

                        if (big) {
                            // The copy is taken before the carried content is translated, so the
                            // part drawn on this line keeps its position while sharing its
                            // children with the carried content.
                            ShapeNode newseg = shallowCopy(segment.getContent());
                            if (eb.getBottom() > empty) {
                                pending.addItem(new Segment(segment.getContent(), false, segment.isSplit(),
                                        segment.isLast()));
                                segment.getContent().getTransform().translate(0, maxEmpty);
                            }
                            appendOverflowMarker(newseg);
                        } else {
                            currentLine.addChild(segment.getContent());
                        }
                    }
                }
            } finally {
                if (TypeCasts.isOfType(filteredIterator, IDisposable.class)) {
                    ((IDisposable) filteredIterator).dispose();
                }
            }

            // Every pass appends a line, even one on which nothing was placed.
            result.addItem(currentLine);
            first = false;
        }
    }

    /**
     * Wraps node in a container whose geometry is a TextLine holding one rectangle that spans the
     * line's width and the frame's y and height.
     */
    private void appendOverflowMarker(ShapeNode node) {
        GlyphWriter rect = new GlyphWriter();
        rect.addRectangle(new FloatRectangle(0, bounds.getY(), currentLine.getWidth(), bounds.getHeight()));

        ShapeNode container = new ShapeNode();
        TextLine shapeGeometry = new TextLine();
        shapeGeometry.addChild(rect);

        container.setGeometry(shapeGeometry);
        container.addChild(node);
        currentLine.addChild(container);
    }

    @Override
    public void visitBoxEnd(Box box) {
        nodeStack.pop();
    }

    /**
     * Children are not copied; the transform and the geometry's segment are copied, while the
     * geometry is set to the original's object.
     */
    private ShapeNode cloneNode(ShapeNode original) {
        ShapeNode clone = new ShapeNode();

        if (original.getTransform() != null)
            clone.setTransform(original.getTransform().copy());

        if (original.getGeometry() != null) {
            clone.setGeometry(original.getGeometry());
            if (original.getGeometry().getSegment() != null)
                clone.getGeometry().setSegment(original.getGeometry().getSegment().copy());
        }

        return clone;
    }

    @Override
    public void visitCase(ShapeNode shape) {
        // The clone goes under the top of the stack and becomes the new top, so nested shape nodes
        // are mirrored in order until visitCaseEnd pops it.
        ShapeNode clone = cloneNode(shape);
        nodeStack.peek().addChild(clone);
        nodeStack.push(clone);
    }

    @Override
    public void visitCaseEnd(ShapeNode shape) {
        nodeStack.pop();
    }

    /**
     * Works from the innermost leading ShapeNode outwards. A node with no children yields null,
     * and the null passes up so the leaf is dropped. A child without geometry is dissolved: its
     * transform is multiplied into the parent's (creating one if absent) and its children move to
     * the parent. A child with geometry is removed and added back.
     */
    private ShapeNode mergeSingleChild(ShapeNode node) {
        ShapeNode result;

        if (node.getChildCount() == 0)
            return null;

        ShapeNode child = TypeCasts.cast(node.getChild(0), ShapeNode.class);
        if (child == null) {
            result = node;
        } else {
            child = mergeSingleChild(child);

            if (child == null)
                return null;

            node.removeChild(child);

            if (child.getGeometry() == null) {
                if (child.getTransform() != null) {
                    if (node.getTransform() == null)
                        node.setTransform(new Matrix());
                    node.getTransform().multiply(child.getTransform(), 0);
                }

                for (int i = 0; i < child.getChildCount(); i++) {
                    node.addChild(child.getChild(i));
                }
            } else {
                node.addChild(child);
            }

            result = node;
        }


        return result;
    }

    /**
     * Wraps the leaf in fresh clones of the shape nodes open on nodeStack, so each segment carries
     * its own transforms and can be moved alone; the chain is then collapsed and placed inside a
     * new ShapeNode that is the segment's content.
     */
    private void addPending(Node2 node) {
        ShapeNode parent = this.buildAncestorChain();
        parent.addChild(node);
        parent = mergeSingleChild(findRoot(parent));

        if (parent == null)
            return;

        ShapeNode content = new ShapeNode();
        content.addChild(parent);

        pending.addItem(new Segment(content, this.excluded.containsKey(node), TypeCasts.isInstance2(node, TextLine.class) && ((TextLine) node).getMarker() != null, TypeCasts.isInstance2(node, TextLine.class)));
    }

    // Rebuilds copies of the open shape nodes and returns the innermost one.
    private ShapeNode buildAncestorChain() {
        // The new outer node has no transform; the last element of the stack array is skipped, and
        // the rest are cloned from the end of the array towards its start, each nested in the one
        // before.
        ShapeNode current = new ShapeNode();
        if (nodeStack.size() > 1) {
            NodeContainer[] stack = nodeStack.toArray(new NodeContainer[0]);
            for (int i = stack.length - 2; i >= 0; i--) {
                ShapeNode clone = cloneNode((ShapeNode) stack[i]);
                current.addChild(clone);
                current = clone;
            }
        }

        return current;
    }

    /**
     * Follows parents upward; the topmost node is cast to ShapeNode, which holds for the chains
     * built by buildAncestorChain.
     */
    private ShapeNode findRoot(Node2 node) {
        if (node.getParent() == null)
            return (ShapeNode) node;

        return findRoot(node.getParent());
    }

    /**
     * Measures the node's extent with a new LayoutWalker on each call.
     */
    public static FloatRectangle toBounds(Node2 node) {
        LayoutWalker walker = new LayoutWalker();
        return walker.measure(node);
    }

    @Override
    public void visitVoid(ShapeCollection portion) {
        addPending(portion);
    }

    @Override
    public void visitLineEnd(TextLine markerLine) {
        addPending(markerLine);
    }

    @Override
    public void visitFinal(Path path) {
        addPending(path);
    }

    @Override
    public void visitRun(TextRun run) {
        addPending(run);
    }

    @Override
    public void visitChar(ScalarElement scalar) {
        addPending(scalar);
    }

    @Override
    public void visitElse(TextBlock block) {
        addPending(block);
    }

    @Override
    public void visitNative(NativeElement element) {
        addPending(element);
    }

    @Override
    public void visitByte(TextElement element) {
        addPending(element);
    }

    /**
     * Queues the element as a leaf and returns true.
     */
    @Override
    public boolean canVisit(ObjectElement element) {
        addPending(element);
        return true;
    }

    /**
     * Rebuilds a line with every excluded node left out, for measuring: shape nodes, text lines
     * and glyph writers become new shells that reuse their source's transform, geometry or line
     * data, while leaves are attached as the same objects.
     */
    public static class CopyVisitor extends LayoutVisitor {
        private Dictionary<Node2, Boolean> excluded;
        private Box currentLine;

        public final Box getCurrentLine() {
            return currentLine;
        }

        private Stack<NodeContainer> nodeStack = new Stack<NodeContainer>();

        public CopyVisitor(Dictionary<Node2, Boolean> excluded) {
            this.excluded = excluded;
        }

        /**
         * A leaf attaches to whatever is on top of the stack, which may be a detached copy
         * standing for an excluded parent.
         */
        private void copyLeaf(Node2 node) {
            if (this.excluded.containsKey(node))
                return;

            nodeStack.peek().addChild(node);
        }

        @Override
        public void visitBoxStart(Box box) {
            currentLine = new Box(box.getWidth(), box.getHeight());
            nodeStack.push(currentLine);
        }

        @Override
        public void visitCase(ShapeNode shape) {
            ShapeNode copy = new ShapeNode();

            // An excluded shape's copy is still pushed but never attached, so everything visited
            // beneath it collects on a detached node and is left out.
            if (!this.excluded.containsKey(shape)) {
                copy.setTransform(shape.getTransform());
                copy.setGeometry(shape.getGeometry());
                nodeStack.peek().addChild(copy);
            }

            nodeStack.push(copy);
        }

        @Override
        public void visitCaseEnd(ShapeNode shape) {
            nodeStack.pop();
        }

        @Override
        public void visitVoid(ShapeCollection portion) {
            copyLeaf(portion);
        }

        @Override
        public void visitLine(TextLine segment) {
            TextLine copy = new TextLine();

            // As with shapes, an excluded line's copy is pushed but left unattached, dropping its
            // contents.
            if (!this.excluded.containsKey(segment)) {
                copy.setSegment(segment.getSegment());
                copy.setPrevious(segment.getPrevious());
                copy.setMetrics(segment.getMetrics());
                copy.setLineNumber(segment.getLineNumber());

                nodeStack.peek().addChild(copy);
            }

            nodeStack.push(copy);
        }

        @Override
        public void visitLineEnd(TextLine segment) {
            nodeStack.pop();
        }

        @Override
        public void visitRunStart(GlyphWriter shape) {
            GlyphWriter copy = new GlyphWriter();

            // An excluded writer's copy is likewise pushed unattached, so its contents are
            // dropped.
            if (!this.excluded.containsKey(shape)) {
                copy.setClosed(shape.isClosed());
                nodeStack.peek().addChild(copy);
            }

            nodeStack.push(copy);
        }

        @Override
        public void visitRunEnd(GlyphWriter shape) {
            nodeStack.pop();
        }

        @Override
        public void visitPoints(PolylineElement elem) {
            copyLeaf(elem);
        }

        @Override
        public void visitCurve(LayoutBoxes curve) {
            copyLeaf(curve);
        }

        @Override
        public void visitFinal(Path path) {
            copyLeaf(path);
        }

        @Override
        public void visitRun(TextRun run) {
            copyLeaf(run);
        }

        @Override
        public void visitChar(ScalarElement scalar) {
            copyLeaf(scalar);
        }

        @Override
        public void visitElse(TextBlock block) {
            copyLeaf(block);
        }

        @Override
        public void visitNative(NativeElement element) {
            copyLeaf(element);
        }

        @Override
        public void visitByte(TextElement element) {
            copyLeaf(element);
        }

        @Override
        public boolean canVisit(ObjectElement element) {
            copyLeaf(element);
            return true;
        }
    }
}
