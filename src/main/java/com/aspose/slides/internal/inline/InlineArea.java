package com.aspose.slides.internal.inline;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.spans.AreaSpan;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

/**
 * An inline area that holds other inline areas (words, spaces, nested inlines). Its block extent
 * spans its children: from the highest child offset to the lowest child's after edge.
 */
public class InlineArea extends LayoutArea {
    /** The smallest block offset of a child, relative to this area. */
    protected int minChildOffset = 0;
    private int maxAfterEdge = 0;

    public InlineArea() {
        super();
    }

    /** The first child area, the one the content of this area starts with; null when it has none. */
    public final com.aspose.slides.internal.area.Area getTarget() {
        return children.size() > 0 ? children.get_Item(0) : null;
    }

    /**
     * Adds the child and links it to this area. The first child resets the inline extent; the
     * start index becomes the smallest one set on a child.
     */
    @Override
    public void addChildArea(com.aspose.slides.internal.area.Area childArea) {
        if (children.size() == 0) {
            setInlineExtent(0);
        }
        super.addChildArea(childArea);
        childArea.setParentArea(this);
        updateStartIndex(childArea.getStartIndex());
        if (TypeCasts.isInstance2(childArea, LayoutArea.class)) {
            LayoutArea child = (LayoutArea) childArea;
            int childOffset = child.getEffectiveIndex();
            minChildOffset = SystemMath.min(minChildOffset, childOffset);
            maxAfterEdge = SystemMath.max(maxAfterEdge, childOffset + child.getEffectiveBlockExtent());
        }
    }

    @Override
    public int getEffectiveIndex() {
        return getIndex() + minChildOffset;
    }

    @Override
    public int getEffectiveBlockExtent() {
        return maxAfterEdge - minChildOffset;
    }

    /**
     * Adjusts every child and sets the inline extent to the sum of theirs; true when a child still
     * waits for its content.
     */
    @Override
    public boolean adjustSize(double spacing, int order, int again) {
        boolean unresolved = false;
        int extent = 0;
        for (int i = 0; i < children.size(); i++) {
            com.aspose.slides.internal.area.Area child = children.get_Item(i);
            if (TypeCasts.isInstance2(child, LayoutArea.class)) {
                unresolved |= ((LayoutArea) child).adjustSize(spacing, order, again);
            }
            extent += child.getInlineExtent();
        }
        setInlineExtent(extent);
        return unresolved;
    }

    /** The spans of the children, in order. */
    @Override
    public List<AreaSpan> collectSpans(List<AreaSpan> list) {
        for (int i = 0; i < children.size(); i++) {
            com.aspose.slides.internal.area.Area child = children.get_Item(i);
            if (TypeCasts.isInstance2(child, LayoutArea.class)) {
                list = ((LayoutArea) child).collectSpans(list);
            }
        }
        return list;
    }

    private void updateStartIndex(int index) {
        if (index >= 0) {
            int current = getStartIndex();
            if (current < 0 || index < current) {
                setStartIndex(index);
            }
        }
    }
}
