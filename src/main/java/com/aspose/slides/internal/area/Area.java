package com.aspose.slides.internal.area;

import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.properties.BorderSink;

import com.aspose.slides.Collections.Generic.List;

import java.util.HashMap;
import java.util.Map;

/**
 * A node of the area tree that layout produces: a rectangle with an inline extent (along the
 * line) and a block extent (across lines), child areas, and traits keyed by the BorderProperty
 * numbers.
 */
public class Area implements BorderSink {
    /**
     * The child areas in order.
     */
    protected final List<Area> children = new List<Area>();
    /**
     * Width added by adjustments (justification, resolved text) on top of the inline extent.
     */
    protected int widthAdjustment;

    private Area parentArea;
    private int inlineExtent;
    private int blockExtent;
    private int startIndex;
    private int offset;
    private final Map<Integer, Object> traits = new HashMap<Integer, Object>();

    /**
     * Appends a child area. Setting the child's parent is left to the caller.
     */
    public void addChildArea(Area childArea) {
        children.addItem(childArea);
    }

    /**
     * The child areas, as a live list.
     */
    public List<Area> getChildren() {
        return children;
    }

    public Area getParentArea() {
        return parentArea;
    }

    public void setParentArea(Area value) {
        parentArea = value;
    }

    public int getInlineExtent() {
        return inlineExtent;
    }

    public void setInlineExtent(int value) {
        inlineExtent = value;
    }

    public int getBlockExtent() {
        return blockExtent;
    }

    public void setBlockExtent(int value) {
        blockExtent = value;
    }

    /**
     * The inline extent of the content, without the width adjustments made to the area.
     */
    public int getContentInlineExtent() {
        return inlineExtent;
    }

    /**
     * The block extent of the content.
     */
    public int getContentBlockExtent() {
        return blockExtent;
    }

    /**
     * The offset of the area across the line from the before edge of its parent, in millipoints;
     * inline areas use it for their baseline alignment.
     */
    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
    }

    /**
     * The index of the first source character the area shows.
     */
    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int value) {
        startIndex = value;
    }

    public boolean hasTrait(int key) {
        return traits.containsKey(key);
    }

    @Override
    public Object getAttribute(int key) {
        return traits.get(key);
    }

    @Override
    public void put(int key, Object value) {
        traits.put(key, value);
    }

    /**
     * The inline extent of the content, as getContentInlineExtent gives it.
     */
    @Override
    public int getContentWidth() {
        return getContentInlineExtent();
    }

    /**
     * The block extent of the content, as getContentBlockExtent gives it.
     */
    @Override
    public int getContentHeight() {
        return getContentBlockExtent();
    }

    /**
     * The width and height of the area; with includeTrailings the width adjustments are counted
     * too. For example, extent 100 with adjustment 12 gives widths 112 and 100.
     */
    public Size getSize(boolean includeTrailings) {
        return new Size(inlineExtent + (includeTrailings ? widthAdjustment : 0), blockExtent);
    }

    /**
     * Appends this area to parent as its last child and makes parent its parent area.
     */
    public void add(Area parent) {
        parent.addChildArea(this);
        setParentArea(parent);
    }

    /**
     * Writes this area into sink, as add does.
     */
    public void write(Area sink) {
        add(sink);
    }

    /**
     * Writes this area into sink, as add does.
     */
    public void writeTo(Area sink) {
        add(sink);
    }

    /**
     * A mark of the current content, the number of child areas; restoreState goes back to it.
     */
    public int getSavedState() {
        return children.size();
    }

    /**
     * Drops the child areas added since getSavedState gave state.
     */
    public void restoreState(int state) {
        if (children.size() > state) {
            children.removeRange(state, children.size() - state);
        }
    }

    /**
     * The number of ancestors of the area: 0 for a root, 1 for its children, and so on.
     */
    public int getDepth() {
        int depth = 0;
        for (Area node = parentArea; node != null; node = node.parentArea) {
            depth++;
        }
        return depth;
    }

    /**
     * Copies the traits of other into this area; with overwrite false, traits this area already
     * carries are kept.
     */
    protected final void copyTraits(Area other, boolean overwrite) {
        for (Map.Entry<Integer, Object> e : other.traits.entrySet()) {
            if (overwrite || !traits.containsKey(e.getKey())) {
                traits.put(e.getKey(), e.getValue());
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " {ipd=" + inlineExtent + ", bpd=" + blockExtent + ", start="
                + startIndex + ", children=" + children.size() + "}";
    }
}
