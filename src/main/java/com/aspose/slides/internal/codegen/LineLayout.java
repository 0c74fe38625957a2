/*
 * Lays out an inline-level formatting node in two phases that share instance state. resetState
 * reads font metrics, borders, spacing and node-specific properties from the node. layoutLines
 * lays out each child section against a copied frame and gathers their item lists into one list,
 * framed by leading and trailing spacer items sized from start and end borders, padding and
 * spacing. fillLines later consumes positions, builds a LineArea or InlineBlock, lets each child
 * fill into it, and registers markers, border callbacks and id areas with the engine. fillLines
 * depends on the lineBox fragment and lastItem that layoutLines leaves behind, so layoutLines must
 * run first.
 */
package com.aspose.slides.internal.codegen;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.BorderNode.BorderCallback;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.inline.InlineBlock;
import com.aspose.slides.internal.areas.LineArea;
import com.aspose.slides.internal.inline.LayoutArea;
import com.aspose.slides.internal.fo2.BasicLink;
import com.aspose.slides.internal.fo2.Inline;
import com.aspose.slides.internal.fo2.LayoutNode;
import com.aspose.slides.internal.fo2.Leader;
import com.aspose.slides.internal.fontimplementation.FontCache;
import com.aspose.slides.internal.fontimport.ItemNode;
import com.aspose.slides.internal.fontimport.ListCursor;
import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.fontimplementation.FontMetrics2;
import com.aspose.slides.internal.layout.BorderWriter;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.KernItem;
import com.aspose.slides.internal.layout.LayoutFlag;
import com.aspose.slides.internal.layout.LayoutEngine;
import com.aspose.slides.internal.layout.ResultCollection;
import com.aspose.slides.internal.layout.NodeSequence;
import com.aspose.slides.internal.layout.ILayoutItem;
import com.aspose.slides.internal.layout.Section;
import com.aspose.slides.internal.layout.Vector3;
import com.aspose.slides.internal.layout.Vector4;
import com.aspose.slides.internal.linebreak.LineBreaks;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.style.BorderSpec;
import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.layout3.CommonBordersAndPadding;
import com.aspose.slides.internal.fontspec.FontSpecification;
import com.aspose.slides.internal.text.TextRun;
import com.aspose.slides.internal.units.Length;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class LineLayout extends LineLayoutBase<ItemNode>
{
    /**
     * Before and after spacing of the node: these values add to spacer extents and to the wrap and
     * break tests, and its leftSource and rightSource tokens are what getLeftBorder and
     * getRightBorder return.
     */
    private BorderSpec rightBorder = null;
    /**
     * Borders and padding of the node, read by side index 0 to 3 in resetState, needsWrap and
     * needsBreak, and by start, end and before accessors elsewhere; when null, no border or
     * padding adds to any extent.
     */
    private CommonBordersAndPadding leftBorder = null;
    /**
     * Starts false; fillLines sets it to false on a break point and to true when it ends, and
     * passes it to needsWrap, applyEdges and applyBorders.
     */
    private boolean firstPass = false;
    /**
     * Last child section that returned items in layoutLines; fillLines compares it with the last
     * child it filled to decide the last pass.
     */
    private Section lastItem = null;
    /**
     * Metrics for only the first font key of the node, at its resolved size; passed to each
     * Fragment and written as border flags on line items.
     */
    private FontMetrics2 lineHeight;
    protected Length indent;
    protected int spacing = 12;
    protected Length padding;
    protected int baseline;
    protected BorderToken offset;
    private int flags = 161;
    /**
     * Fragment made fresh by each layoutLines call; spacer items refer to it, and fillLines reads
     * its line count and tag.
     */
    private Fragment lineBox = null;

    public LineLayout(LayoutNode node)
    {
        super(node);
    }

    @Override
    public void resetState()
    {
        LayoutNode layoutNode = (LayoutNode)this.foNode;
        int heightExtent = 0;
        FontCache fontCache = layoutNode.getFoEventHandler().getFontCache();

        FontSpecification styleInfo = layoutNode.getStyle();
        // Only index 0 of the font keys is used, so any fallback fonts play no part in the line
        // height.
        this.lineHeight = fontCache.getFontMetrics(styleInfo.getFontKeys(fontCache)[0], styleInfo.fontSize.resolve(this), styleInfo.getStretch());
        // Later resolved in layoutLines to its optimum length, which each new Fragment receives.
        this.offset = layoutNode.getOffset();
        this.leftBorder = layoutNode.getBorders();
        this.rightBorder = layoutNode.getBorderSpec();
        // Nodes that are not Inline, Leader or BasicLink keep the defaults of 12 for spacing and
        // 161 for flags. Leader never sets flags.
        if (TypeCasts.isInstance2(layoutNode, Inline.class))
        {
            this.indent = ((Inline)layoutNode).getIndent();
            this.spacing = ((Inline)layoutNode).getSpacing();
            this.padding = ((Inline)layoutNode).getPadding();
            this.baseline = ((Inline)layoutNode).getBaseline();
            this.flags = ((Inline)layoutNode).getFlags();
        }
        else if (TypeCasts.isInstance2(layoutNode, Leader.class))
        {
            this.indent = ((Leader)layoutNode).getLeaderLength();
            this.spacing = ((Leader)layoutNode).getAlignment();
            this.padding = ((Leader)layoutNode).getPatternWidth();
            this.baseline = ((Leader)layoutNode).getOptimum();
        }
        else if (TypeCasts.isInstance2(layoutNode, BasicLink.class))
        {
            this.indent = ((BasicLink)layoutNode).getLinkStyle();
            this.spacing = ((BasicLink)layoutNode).getLinkIndex();
            this.padding = ((BasicLink)layoutNode).getLinkTarget();
            this.baseline = ((BasicLink)layoutNode).getLinkFlag();
            this.flags = ((BasicLink)layoutNode).getLinkCount();
        }

        // heightExtent sums padding and border width of sides 0 and 1; for example padding 2 and
        // border 1 on each side gives BorderSize.of(6), and no borders gives BorderSize.of(0).
        if (this.leftBorder != null)
        {
            heightExtent += this.leftBorder.getPadding(0, false, this) + this.leftBorder.getBorderWidth(0, false) + this.leftBorder.getPadding(1, false, this) + this.leftBorder.getBorderWidth(1, false);
        }

        this.size = BorderSize.of(heightExtent);
    }

    public final int getFlags()
    {
        return this.flags;
    }

    @Override
    protected boolean needsWrap(boolean firstr)
    {
        return (this.leftBorder != null && (this.leftBorder.getPadding(2, firstr, this) > 0 || this.leftBorder.getBorderWidth(2, firstr) > 0)) || (this.rightBorder != null && this.rightBorder.before.resolve(this) > 0);
    }

    @Override
    protected boolean needsBreak(boolean lastr)
    {
        return (this.leftBorder != null && (this.leftBorder.getPadding(3, lastr, this) > 0 || this.leftBorder.getBorderWidth(3, lastr) > 0)) || (this.rightBorder != null && this.rightBorder.after.resolve(this) > 0);
    }

    @Override
    protected BorderToken getLeftBorder()
    {
        return this.rightBorder != null ? this.rightBorder.leftSource : null;
    }

    @Override
    protected BorderToken getRightBorder()
    {
        return this.rightBorder != null ? this.rightBorder.rightSource : null;
    }

    /**
     * With atLineStart false the result is a bare InlineBlock; with it true, a LineArea from
     * newLineItem with index 0 and, for Inline nodes, continuation, flags, offset, length and
     * before and after tokens written onto it.
     */
    protected LayoutArea createLineItem(boolean atLineStart)
    {
        LayoutArea item;
        if (!atLineStart)
        {
            item = new InlineBlock();
        }
        else
        {
            LayoutArea lineItem = newLineItem();
            lineItem.setIndex(0);
            Inline boxNode = TypeCasts.cast(this.foNode, Inline.class);
            if (boxNode != null)
            {
                BorderToken borderToken = boxNode.getBorderToken();
                BorderWriter.writeBorderContinuation(lineItem, borderToken);
                // A null token skips the flag write, so lineHeight is written only for nodes that
                // carry a token.
                if (borderToken != null && borderToken.getValue() != 95)
                {
                    BorderWriter.writeBorderFlags(lineItem, this.lineHeight);
                }

                BorderWriter.writeBorderInt(lineItem, boxNode.getLineOffset(this));
                BorderWriter.writeBorderIndex(lineItem, boxNode.getBorderLength(this));
                BorderWriter.writeBorderProtected(lineItem, boxNode.getBeforeToken());
                BorderWriter.writeBorderTransient(lineItem, boxNode.getAfterToken());
            }

            item = lineItem;
        }

        // Inline and BasicLink nodes both get their object id as the area name; the bidi level and
        // inline extent come only from an Inline node.
        if (TypeCasts.isInstance2(this.foNode, Inline.class) || TypeCasts.isInstance2(this.foNode, BasicLink.class))
        {
            BorderWriter.writeBorderName(item, this.foNode.getObjectId());
            Inline boxNode = TypeCasts.cast(this.foNode, Inline.class);
            if (boxNode != null)
            {
                BorderWriter.writeBorderAbstract(item, boxNode.getBidiLevel());
                Length spacingValue = boxNode.getSpacingValue();
                // The inline extent is set only when the spacing length holds a value; otherwise
                // the area keeps its default extent.
                if (spacingValue.hasValue() != false)
                {
                    item.setInlineExtent(TypeCasts.convert(spacingValue.getValue(), 14));
                }
            }
        }

        return item;
    }

    /**
     * Gives the same spacing length that createLineItem turns into the inline extent.
     */
    public final Length getLineMargin()
    {
        // A BasicLink passes this check, but the Inline cast is null, so it gets null.
        if (TypeCasts.isInstance2(this.foNode, Inline.class) || TypeCasts.isInstance2(this.foNode, BasicLink.class))
        {
            Inline boxNode = TypeCasts.cast(this.foNode, Inline.class);
            if (boxNode != null)
            {
                return boxNode.getSpacingValue();
            }
        }

        return null;
    }

    /**
     * Factory for the line-start area, so a subclass can supply its own LineArea.
     */
    protected LineArea newLineItem()
    {
        return new LineArea();
    }

    @Override
    protected void applyBorders(boolean firstPass, boolean lastPass)
    {
        if (this.leftBorder != null)
        {
            BorderWriter.writeBorderStyles(getBorderSink(), this.leftBorder, firstPass, lastPass, this);
            BorderWriter.writeBorderWithComputedOffsets(getBorderSink(), this.leftBorder, this);
        }

        if (this.rightBorder != null)
        {
            // Before spacing is dropped on the first pass and after spacing on the last; for
            // example before 4, after 6, firstPass true and lastPass false give left 0 and right
            // 6.
            int left = firstPass ? 0 : this.rightBorder.before.resolve(this);
            int right = lastPass ? 0 : this.rightBorder.after.resolve(this);
            BorderWriter.writeBorderSpacingValues(getBorderSink(), this.leftBorder, left, right, this);
        }
    }

    /**
     * Asks the nearest ILayoutItem or LineLayout ancestor, so the answer of the closest enclosing
     * no-wrap item spreads down through nested line layouts.
     */
    public final boolean isLeadingLine()
    {
        return isBoundary(getParent());
    }

    private boolean isBoundary(Section section)
    {
        // The climb stops at the first ILayoutItem or LineLayout ancestor.
        if (TypeCasts.isInstance2(section, ILayoutItem.class))
        {
            return ((ILayoutItem)section).isNoWrap();
        }

        // A LineLayout ancestor answers through its own isLeadingLine, which resumes the climb
        // from that ancestor's parent.
        if (TypeCasts.isInstance2(section, LineLayout.class))
        {
            return ((LineLayout)section).isLeadingLine();
        }

        return isBoundary(section.getParent());
    }

    /** The full section the line boxes of this inline are handed to; null when none. */
    protected final Section getLineBoxOwner()
    {
        return this.owner;
    }

    /** Drops the leading state of the line box owner when it keeps one. */
    protected final void clearLeadingState()
    {
        LineOwner owner = TypeCasts.cast(getLineBoxOwner(), LineOwner.class);
        if (owner != null)
        {
            owner.clearLeadingState();
        }
    }

    /**
     * Nearest section of type LineLayout2, starting with the given one; null once the climb passes
     * the root.
     */
    private LineLayout2 findAncestorSwitch(Section section)
    {
        if (section == null)
        {
            return null;
        }

        LineLayout2 y = TypeCasts.cast(section, LineLayout2.class);
        if (y != null)
        {
            return y;
        }

        return findAncestorSwitch(section.getParent());
    }

    @Override
    public List<ItemNode> layoutLines(FrameState frame, int depth)
    {
        // Collects the entries produced by every child; an empty result becomes null on return.
        List<ItemNode> lineBoxes = new List<ItemNode>();
        // Holds the last entry of lineBoxes after each child that produced items; it lets the next
        // child's first item merge into it and receives the trailing spacer at the end.
        ResultCollection listener = null;
        // The leading spacer is added only once, to the first non-empty result.
        boolean leadingAdded = false;
        // A TextRun gets a fragment from height, offset and the available width; any other node
        // also passes indent, spacing, padding, baseline and the remaining width.
        if (TypeCasts.isInstance2(this.foNode, TextRun.class))
        {
            this.lineBox = new Fragment(this.lineHeight, this.offset.getOptimum(this).getLength().getValue(this), frame.getAvailableWidth());
        }
        else
        {
            this.lineBox = new Fragment(this.lineHeight, this.offset.getOptimum(this).getLength().getValue(this), this.indent, this.spacing, this.padding, this.baseline, frame.getRemainingWidth());
        }

        // Children lay out against this copy, so their width and offset changes stay off the
        // caller's frame; only box size and line boxes are copied back.
        this.frame = new FrameState(frame);
        this.frame.setFragment(this.lineBox);
        if (frame.hasLayoutEvents() && getLeftBorder() != null)
        {
            frame.getPendingState().add(new BorderCallback(getLeftBorder(), this));
        }

        if (this.leftBorder != null)
        {
            // For example a caller left offset of 10 with start padding 3 and start border 1 gives
            // the children a left offset of 14; the top offset adds the end values in the same
            // way.
            this.frame.setLeftOffset(frame.getLeftOffset() + this.leftBorder.getStartPadding(true, this) + this.leftBorder.getStartWidth(true));
            this.frame.setTopOffset(frame.getTopOffset() + this.leftBorder.getEndPadding(true, this) + this.leftBorder.getEndWidth(true));
        }

        Section section = null;
        while ((section = nextChild()) != null)
        {
            if (!TypeCasts.isInstance2(section, InlineLevelSection.class) && this.leftBorder != null)
            {
                // Only non-inline-level children narrow the width: start values count only after
                // some earlier child gave items, and end values only while more children follow;
                // before and after spacing are subtracted too.
                this.frame.setWidth(this.frame.getWidth() - this.leftBorder.getStartPadding(this.lastItem != null, this) - this.leftBorder.getStartWidth(this.lastItem != null) - this.leftBorder.getEndPadding(hasNextChild(), this) - this.leftBorder.getEndWidth(hasNextChild()) - (this.rightBorder != null ? this.rightBorder.before.resolve(this) + this.rightBorder.after.resolve(this) : 0));
            }

            LeadingSection leading = TypeCasts.cast(section, LeadingSection.class);
            if (leading != null)
            {
                // Leading state moves to the child only inside a LineLayout2 ancestor and when
                // another child follows it.
                LineLayout2 switchLayout = findAncestorSwitch(getParent());
                if (switchLayout != null && hasNextChild())
                {
                    LineOwner owner = TypeCasts.cast(getLineBoxOwner(), LineOwner.class);
                    clearLeadingState();
                    if (owner != null)
                    {
                        // The child takes the left indent as its leading spacer and the right
                        // indent as its trailing value.
                        leading.addLeadingSpacer(switchLayout.getLeftIndent());
                        leading.setStarted(true);
                        leading.setTrailingValue(switchLayout.getRightIndent());
                    }
                }
            }

            List<ItemNode> items = null;
            if (TypeCasts.isInstance2(section, LeadingSection.class))
            {
                // A LeadingSection lays out at the caller's full width, then the reduced width is
                // put back for later children.
                int width = this.frame.getWidth();
                this.frame.setWidth(frame.getWidth());
                items = section.layoutLines(this.frame, depth);
                this.frame.setWidth(width);
            }
            else
            {
                items = section.layoutLines(this.frame, depth);
            }

            BorderSize boxSize = frame.getBoxSize();
            // The caller's box size narrows to the child's width and height; when the caller has
            // none it takes the child's box size as is.
            BorderSize newBoxSize = boxSize != null ? boxSize.intersectWidth(this.frame.getBoxSize().getWidth()).intersectHeight(this.frame.getBoxSize().getHeight()) : this.frame.getBoxSize();
            frame.setBoxSize(newBoxSize);
            // While nothing has been collected and the child frame is at line start, it moves to
            // the next line before any result is taken.
            if (lineBoxes.size() == 0 && this.frame.isAtLineStart())
            {
                this.frame.moveToNextLine();
            }

            if (items != null && items.size() != 0)
            {
                if (TypeCasts.isInstance2(section, InlineLevelSection.class))
                {
                    // Inline-level results are attached to this layout and added item by item.
                    frame.resetSegment();
                    ListCursor it = new ListCursor<ItemNode>(items);
                    while (it.hasNext())
                    {
                        ItemNode item = (ItemNode)it.next();
                        ((com.aspose.slides.internal.layout.ResultCollection) item).attach(this);
                    }

                    int offset = 0;
                    // When the previous entry matches this first item, that item is skipped
                    // (offset 1), since it continues the entry already collected.
                    if (listener != null && listener.matches((ResultCollection) items.get_Item(0)))
                    {
                        offset = 1;
                    }

                    if (!leadingAdded && items.size() != 0)
                    {
                        addLeadingSpacer((List)items.get_Item(0));
                        leadingAdded = true;
                    }

                    NodeIterator<ItemNode> it2 = new ListCursor<ItemNode>(items, offset);
                    while (it2.hasNext())
                    {
                        lineBoxes.addItem(it2.next());
                    }
                }
                else
                {
                    // Block-level results are wrapped as one NodeSequence, which the previous
                    // entry may absorb instead of it being added.
                    NodeSequence node = new NodeSequence(items);
                    node.attach(this);
                    boolean matched = false;
                    if (listener != null)
                    {
                        if (listener.canHandle(node))
                        {
                            KernItem kern = new KernItem(new Vector3(this), 0, frame);
                            // The absorb is treated as at line start when the ancestors say
                            // leading line or either frame is at line start.
                            matched = listener.handle(node, isLeadingLine() || frame.isAtLineStart() || this.frame.isAtLineStart(), kern);
                        }
                        else
                        {
                            listener.reset();
                        }
                    }

                    if (!matched)
                    {
                        if (!leadingAdded)
                        {
                            // addLeadingSpacer returns at once for a NodeSequence, so this only
                            // marks the spacer as done and inserts nothing.
                            addLeadingSpacer((List) node);
                            leadingAdded = true;
                        }

                        lineBoxes.addItem(node);
                    }

                    // The child frame's line box passes up to the caller and is then cleared for
                    // the next child.
                    frame.addLineBox(this.frame.getLineBox());
                    this.frame.clearLine();
                }

                listener = (ResultCollection)LineBreaks.lastOf(lineBoxes);
                this.lastItem = section;
            }
        }

        if (listener != null)
        {
            // If the last entry is a NodeSequence, addTrailingSpacer adds nothing to it.
            addTrailingSpacer((List) listener);
        }

        setDone(true);
        // A special node with no items still yields one zero-extent item, so it gets a position.
        if (lineBoxes.size() == 0 && this.foNode.isSpecial())
        {
            com.aspose.slides.internal.layout.ItemList group = new com.aspose.slides.internal.layout.DefaultElementSequence();
            group.addItem(new ListItem(0, this.lineBox, trackPosition(createCursor()), true));
            lineBoxes.addItem(group);
        }

        // A bordered node with no content yields a group of only spacers, kept only when their
        // extent is positive.
        if (lineBoxes.size() == 0 && (this.leftBorder != null || this.rightBorder != null))
        {
            com.aspose.slides.internal.layout.ItemList group = new com.aspose.slides.internal.layout.DefaultElementSequence();
            addLeadingSpacer((List) group);
            addTrailingSpacer((List) group);
            if (group.size() > 0)
            {
                lineBoxes.addItem(group);
            }
        }

        return lineBoxes.size() == 0 ? null : lineBoxes;
    }

    @Override
    public void fillLines(NodeIterator<Vector3> iter, FrameState frame)
    {
        // Properties are read again on each fill, so they match the node at that moment.
        resetState();
        pushFrame(new FrameState(frame));
        List sections = new List();
        Section firstSection = null;
        Vector3 lastVector = null;
        while (iter.hasNext())
        {
            // Null positions and positions without a node are skipped.
            Vector3 p = iter.next();
            if (p != null && p.getNode() != null)
            {
                if (isBreakPoint(p))
                {
                    this.firstPass = false;
                }

                sections.addItem(p.getNode());
                // Overwritten on each position, so it ends as the owner of the last position's
                // node.
                firstSection = p.getNode().getOwner();
                lastVector = p;
            }
        }

        // On wrap, flag 256 is set and a LayoutFlag(false) marker is placed; otherwise flag 256 is
        // cleared.
        if (needsWrap(this.firstPass))
        {
            getHost().setMarker(new LayoutFlag(false));
            getHost().setFlag(256, true);
        }
        else
        {
            getHost().setFlag(256, false);
        }

        if (getLeftBorder() != null)
        {
            frame.getPendingState().add(new BorderCallback(getLeftBorder(), this));
        }

        // Markers open with isFirst true only when this is not a first pass; isLast holds when no
        // position arrived or the last one is at the inline end.
        applyEdges(true, !this.firstPass, lastVector == null || isInlineEnd(lastVector));
        // A LineArea is made when no owner was found or it is inline-level; otherwise an
        // InlineBlock.
        LayoutArea item = createLineItem(firstSection == null || TypeCasts.isInstance2(firstSection, InlineLevelSection.class));
        item.setBlockExtent(this.lineBox.getLineCount());
        if (TypeCasts.isInstance2(item, LineArea.class))
        {
            item.setIndex(this.lineBox.getTag());
        }
        else if (TypeCasts.isInstance2(item, InlineBlock.class) && this.leftBorder != null)
        {
            // For example a before padding of 2, before border of 1 and before spacing of 3 give
            // an index of 6.
            item.setIndex(this.leftBorder.getBeforePadding(false, this) + this.leftBorder.getBeforeWidth(false) + (this.rightBorder != null ? this.rightBorder.before.resolve(this) : 0));
        }

        attachArea(item);
        Vector4 it = new Vector4<>(new ListCursor<>(sections));
        Section prev = null;
        Section current;
        while ((current = it.nextSection()) != null)
        {
            // Flag 128 is set only while filling firstSection and only when the caller frame is
            // trailing.
            getHost().setFlag(128, frame.isTrailing() && current == firstSection);
            current.fillLines(it, getHost());
            // After each child the marker and flag 256 are refreshed, so later children see that
            // content came before them.
            getHost().setMarker(getHost().getBorderState());
            getHost().setFlag(256, true);
            prev = current;
        }

        // Last pass needs a trailing host and a final child that is the same lastItem that
        // layoutLines recorded.
        boolean lastPass = getHost().isTrailing() && prev == this.lastItem;
        if (needsBreak(lastPass))
        {
            // On a break, the host border state is written as a continuation and a
            // LayoutFlag(false) marker replaces that state on the caller.
            writeContinuation(getBorderSink(), getHost().getBorderState().toSink(false), getHost().getBorderFactor());
            frame.addMarker(new LayoutFlag(false));
        }
        else
        {
            frame.addMarker(getHost().getBorderState());
        }

        if (frame.getBorderState() != null && getRightBorder() != null)
        {
            // The right border callback is registered only when the caller frame keeps a border
            // state.
            frame.getBorderState().add(new BorderCallback(getRightBorder(), this));
        }

        // With no positions the node counts as at its inline end, as for applyEdges, so the end
        // border is not suppressed.
        if (lastVector == null)
        {
            applyBorders(this.firstPass, false);
        }
        else
        {
            applyBorders(this.firstPass, !isInlineEnd(lastVector));
        }

        this.owner.writeTo(getBorderSink());
        applyEdges(false, !this.firstPass, lastVector == null || isInlineEnd(lastVector));
        // The caller frame's flag 128 reports whether this fill was the last pass.
        frame.setFlag(128, lastPass);
        // The next fill without a break point is then treated as a later pass.
        this.firstPass = true;
        updateLastVector(lastVector);
    }

    /**
     * Registers the markers of the node with the engine as the areas of the node start (starting)
     * or end being written; isFirst and isLast tell whether these are its first or last areas.
     */
    private void applyEdges(boolean starting, boolean isFirst, boolean isLast)
    {
        LayoutEngine engine = getEngine();
        // With no engine or no markers on the node, nothing is registered.
        if (engine != null && this.foNode.getMarkers() != null)
        {
            engine.addMarkers(this.foNode.getMarkers(), starting, isFirst, isLast);
        }
    }

    /**
     * Registers the area just written for the id of the node, so a citation of the id finds its
     * page, and tells the engine the layout of the node ended once the last position written is
     * the node's last.
     */
    private void updateLastVector(Vector3 lastVector)
    {
        String id = this.foNode.getObjectId();
        LayoutEngine engine = getEngine();
        // Without an id or an engine there is nothing to record.
        if (id == null || engine == null)
        {
            return;
        }
        if (getBorderSink() != null)
        {
            engine.addIdArea(id, getBorderSink());
        }
        // Layout of the id ends only when the last position belongs to this layout and sits at the
        // inline end.
        if (lastVector != null && lastVector.getOwner() == this && isInlineEnd(lastVector))
        {
            engine.endIdLayout(id);
        }
    }

    @Override
    public void writeTo(Area sink)
    {
        Area localSink = getBorderSink();
        // Pending border state is written as a continuation only when the host has layout events.
        if (getHost().hasLayoutEvents())
        {
            writeContinuation(localSink, getHost().getPendingState().toSink(false), getHost().getBorderFactor());
        }

        localSink.addChildArea(sink);
    }

    @Override
    public List<ItemNode> splitLines(List<ItemNode> items, int target, int cumulative)
    {
        List<ItemNode> items2 = new List<ItemNode>();
        // The leading spacer goes into the empty list first, so it ends up ahead of all items from
        // the base split, and the trailing spacer after them.
        addLeadingSpacer(items2);
        items2.addRange(super.splitLines(items, target, cumulative));
        addTrailingSpacer(items2);
        return items2;
    }

    protected final void addLeadingSpacer(List<ItemNode> lineBoxes)
    {
        // A NodeSequence never receives a spacer.
        if (TypeCasts.isInstance2(lineBoxes, NodeSequence.class))
        {
            return;
        }

        int extent = 0;
        if (this.leftBorder != null)
        {
            // Start values are taken with the flag false; for example border width 1, padding 2
            // and before spacing 3 insert one ListItem of extent 6 at index 0.
            extent += this.leftBorder.getStartWidth(false) + this.leftBorder.getStartPadding(false, this);
        }

        if (this.rightBorder != null)
        {
            extent += this.rightBorder.before.resolve(this);
        }

        // A zero total adds nothing, so nodes without start borders or spacing get no leading
        // item.
        if (extent > 0)
        {
            lineBoxes.insertItem(0, new ListItem(extent, this.lineBox, createCursor(), true));
        }
    }

    protected final void addTrailingSpacer(List<ItemNode> lineBoxes)
    {
        if (TypeCasts.isInstance2(lineBoxes, NodeSequence.class))
        {
            return;
        }

        int extent = 0;
        if (this.leftBorder != null)
        {
            // Mirror of addLeadingSpacer for end width, end padding and after spacing, appended at
            // the end rather than inserted at the front.
            extent += this.leftBorder.getEndWidth(false) + this.leftBorder.getEndPadding(false, this);
        }

        if (this.rightBorder != null)
        {
            extent += this.rightBorder.after.resolve(this);
        }

        if (extent > 0)
        {
            lineBoxes.addItem(new ListItem(extent, this.lineBox, createCursor(), true));
        }
    }

    protected final Vector3 createCursor()
    {
        // A LayoutCallback bound to this layout with a null second argument, used as the position
        // of spacer and placeholder items.
        return new com.aspose.slides.internal.layout.LayoutCallback(this, null);
    }
}
