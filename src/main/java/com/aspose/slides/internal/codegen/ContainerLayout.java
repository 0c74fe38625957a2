/*
 * Wraps one child section in an area and passes layout work on to it. The engine constructor
 * builds the child from a source node through the engine's section factory, attaches it, and then
 * lays it out. layoutLines drives the child until it reports finished, flattens the returned parts
 * into one item list and sums their widths into totalWidth; that list is then handed to the
 * section's fillLines. fillLines on this node saves the area's state, lets the child fill lines on
 * a zero-weight frame, and restores the state. Most other overrides return fixed answers or
 * delegate to the area or the section.
 */
package com.aspose.slides.internal.codegen;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.inline.LayoutArea;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.area.BlockArea;
import com.aspose.slides.internal.areas.LineArea;
import com.aspose.slides.internal.fontimport.ItemNode;
import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.fontimport.ListCursor;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.LayoutBase;
import com.aspose.slides.internal.layout.LayoutEngine;
import com.aspose.slides.internal.layout.LayoutFlag;
import com.aspose.slides.internal.layout.LayoutItem;
import com.aspose.slides.internal.layout.ListChildIterator;
import com.aspose.slides.internal.layout.Section;
import com.aspose.slides.internal.layout.Vector3;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.ms.System.StringHelper;

public class ContainerLayout extends LayoutBase implements LayoutNode<ItemNode> {
    private Area container;
    private int totalWidth;
    private Section layoutState;
    private LayoutNode child = null;
    /**
     * Takes the area and section as given; no child is attached, so fillLines and layoutLines need
     * attachSection first.
     */
    public ContainerLayout(Area sink, Section section) {
        this.container = sink;
        this.layoutState = section;
    }
    /**
     * The engine itself is stored as the parent section and a new LineArea is the container, so
     * isDefaultSink and needsBreak both return true here.
     */
    public ContainerLayout(LayoutEngine engine, FoNode source) {
        this.layoutState = engine;
		container = new LineArea();
        try {
            Section section = engine.getSectionFactory().createSection(source);
            // Attaching must come before layoutChildren, because layoutChildren reaches the child
            // through layoutLines.
            this.attachSection(section);
            this.layoutChildren(section);
        } catch (InvalidOperationException ex) {
            throw ex;
        }
    }

    @Override
    public void resetState() {
    }

    private void layoutChildren(Section section) {
        int limit = 1000000;
        FrameState frame = new FrameState(2);
        frame.setFlags(new LayoutFlag(false));
        frame.setAlignFlags(new LayoutFlag(false));
        frame.setLimit(limit);
        int pageWidth = 14000;
        int contentWidth = 12000;
        int contentOffset = 2000;
        int sumOffset = (pageWidth - contentWidth - contentOffset) / 2;
        int rightWidth = contentWidth + sumOffset;
        int rightLimit = contentOffset + sumOffset;
        int maxWidth = rightLimit;
        // Cleared here because layoutLines only ever adds to totalWidth.
        this.totalWidth = 0;
        List<ItemNode> parts = this.layoutLines(frame, 135);
        if (rightLimit - rightWidth > maxWidth) {
            maxWidth = rightLimit - rightWidth;
        }

        FrameState lineFrame = new FrameState(0);
        lineFrame.setOption(256, true);
        lineFrame.setFlags(new LayoutFlag(false));
        lineFrame.setAlignFlags(new LayoutFlag(false));
        // The section receives every collected item through an iterator over the whole list, using
        // a frame with option 256 set.
        section.fillLines(new ListChildIterator<>(parts, 0, parts.size()), lineFrame);
    }

    @Override
    public void fillLines(NodeIterator<Vector3> iterator, FrameState frame) {
        // The cast requires the container to be a LayoutArea; the state number read here is handed
        // back to restoreState once the child returns.
        int state = ((LayoutArea)this.container).getSavedState();
        FrameState parentFrame = new FrameState(frame);
        // The child gets a new frame built from the caller's with its weight set to 0, so the
        // caller's frame object keeps its weight.
        parentFrame.setWeight(0.0D);
        this.child.fillLines(iterator, parentFrame);
        ((LayoutArea)this.container).restoreState(state);
    }

    public final int getTotalWidth() {
        return this.totalWidth;
    }

    @Override
    public Area getSink(Area origin) {
        // The origin is ignored; every request gets this node's own container.
        return this.container;
    }

    @Override
    public void writeTo(Area sink) {
        this.container.write(sink);
    }

    @Override
    public void setSection(Section section) {
        this.layoutState = section;
    }

    @Override
    public Section getSection() {
        return this.layoutState;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    public void setLayoutFlag(boolean val) {
    }

    @Override
    public boolean canSplit(int kind) {
        return false;
    }

    @Override
    public List<Section> getChildren() {
        // Holds exactly one element, which is null when no section has been attached.
        List children = new List<>(1);
        children.addItem(this.child);
        return children;
    }

    @Override
    public void attachSection(Section section) {
        // A null section is ignored and leaves any earlier child in place.
        if (section == null) {
            return;
        }
        // The section gets this node as its parent before it is stored; the cast requires it to
        // implement LayoutNode.
        section.setSection(this);
        this.child = (LayoutNode)section;
    }

    @Override
    public List<ItemNode> layoutLines(FrameState frame, int kind) {
        List list = new List<>();
        // The loop depends on the child reporting isFinished at some point; each call's parts are
        // drained from the front, and a null result is skipped.
        this.child.resetState();

        while (!this.child.isFinished()) {
            List list1 = this.child.layoutLines(frame, kind);
            if (list1 != null) {
                while (list1.size() > 0) {
                    ItemNode part = (ItemNode)list1.get_Item(0);
                    list1.removeAt(0);
                    // Only one level is expanded: the children of a non-leaf part are cast to
                    // LayoutItem and added as they are.
                    if (!part.isLeaf()) {
                        // Expand a container part into its individual items.
                        List<ItemNode> listener = part.getChildren();
                        NodeIterator iterator = new ListCursor<>(listener);
                        while (iterator.hasNext()) {
                            LayoutItem item = (LayoutItem)iterator.next();
                            // Widths keep adding up across calls, since nothing in this method
                            // resets totalWidth.
                            this.totalWidth += item.getWidth();
                            list.addItem(item);
                        }
                        continue;
                    }

                    LayoutItem item = (LayoutItem)part;
                    this.totalWidth += item.getWidth();
                    list.addItem(item);
                }
            }
        }

        this.setLayoutFlag(true);
        return list;
    }


    @Override
    public final List<ItemNode> filterList(List<ItemNode> list) {
        return list;
    }

    @Override
    public final List<ItemNode> filterListAt(List<ItemNode> list, int kind) {
        // The kind argument is ignored.
        return this.filterList(list);
    }

    @Override
    public final String getLabel(Vector3 container) {
        return StringHelper.EMPTY;
    }

    @Override
    public final void applyMetrics(Vector3 container, LayoutMetrics metrics) {
    }

    @Override
    public final boolean hasOverflow(List<ItemNode> list) {
        return false;
    }

    @Override
    public final boolean hasOverflowAt(List<ItemNode> list, int kind) {
        return this.hasOverflow(list);
    }

    @Override
    public List<ItemNode> splitList(List<ItemNode> list, int kind) {
        // No split is ever produced; canSplit also answers false for every kind.
        return null;
    }

    @Override
    public final List<ItemNode> splitLines(List<ItemNode> list, int part, int pos) {
        // part is passed on as the kind and pos is ignored.
        return this.splitList(list, part);
    }

    @Override
    public LayoutEngine getEngine() {
        // Needs a section to be set, because the engine is read from it.
        return this.layoutState.getEngine();
    }

    @Override
    public int getSavedState() {
		return this.container.getSavedState();
    }

    @Override
    public int getDepth() {
		return this.container.getDepth();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean needsBreak() {
        // True when the container is a LineArea or a BlockArea.
        return isDefaultSink() || TypeCasts.isInstance(container, BlockArea.class);
    }

    @Override
    public boolean isDefaultSink() {
        return TypeCasts.isInstance(container, LineArea.class);
    }

    @Override
    public Vector3 trackPosition(Vector3 container) {
        return container;
    }
}
