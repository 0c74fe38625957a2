/*
 * A base inline area that tracks an index, a start index and an optional Adjustment used to
 * rescale its inline extent. Width changes move upward through propagateWidth: each LayoutArea
 * adds the delta to its own widthAdjustment and passes it on to its parent. The chain ends at a
 * ContainerArea's addChildWidth or, with no parent, in rootExtent. Adding a LayoutArea child also
 * sets its parent, which propagateToParent and hasAncestor need to climb the tree.
 */
package com.aspose.slides.internal.inline;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.properties.BorderProperty;
import com.aspose.slides.internal.area.ContainerArea;
import com.aspose.slides.internal.spans.AreaSpan;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class LayoutArea extends com.aspose.slides.internal.area.Area {
    protected int index = 0;
    public int width = 0;
    private int rootExtent = 0;

    protected Adjustment adjustment = null;

    public LayoutArea() {
        index = 0;
        // A start index of -1 means none is set yet; TextBlock.updateIndex treats any negative
        // value the same way.
        setStartIndex(-1);
    }

    protected LayoutArea(int spacing, int order) {
        index = spacing;
        this.setStartIndex(order);
    }

    public final void setAdjustment(int initialSize, int finalSize, int available) {
        adjustment = new Adjustment(initialSize, finalSize, available);
    }

    /**
     * Does nothing until setAdjustment has created an Adjustment.
     */
    public final void setAdjustmentLimit(int value) {
        if (adjustment != null) {
            adjustment.current = value;
        }
    }

    public final void accumulateWidth(int delta) {
        widthAdjustment += delta;
    }

    public final void setIndex(int idx) {
        index = idx;
    }

    public final int getIndex() {
        return index;
    }

    @Override
    public void addChildArea(com.aspose.slides.internal.area.Area childArea) {
        // The base call runs first; then a LayoutArea child gets this as its parent, so width
        // propagation and hasAncestor can climb back up.
        super.addChildArea(childArea);

        if (TypeCasts.isInstance2(childArea, LayoutArea.class)) {
            ((LayoutArea) childArea).setParentArea(this);
        }
    }

    public final boolean hasBorderBefore() {
        return hasTrait(BorderProperty.BEFORE);
    }

    public final boolean hasBorderAfter() {
        return hasTrait(BorderProperty.AFTER);
    }

    public final boolean hasBorderStart() {
        return hasTrait(BorderProperty.START);
    }

    /**
     * Grows the inline extent by the change that Adjustment.advance reports; without an adjustment
     * nothing changes. Always returns false.
     */
    public boolean adjustSize(double spacing, int order, int again) {
        if (adjustment != null) {
            setInlineExtent(getInlineExtent() + adjustment.advance(spacing));
        }

        return false;
    }

    public final void propagateWidth(int delta) {
        accumulateWidth(delta);
        propagateToParent(delta);
    }

    /**
     * A parent of any other non-null type gets nothing, and the propagation stops there.
     */
    final protected void propagateToParent(int delta) {
        if (TypeCasts.isInstance2(getParentArea(), LayoutArea.class)) {
            ((LayoutArea) getParentArea()).propagateWidth(delta);
        } else if (TypeCasts.isInstance2(getParentArea(), ContainerArea.class)) {
            ((ContainerArea) getParentArea()).addChildWidth(delta);
        } else if (getParentArea() == null) {
            rootExtent += delta;
        }
    }

    public int getEffectiveIndex() {
        return getIndex();
    }

    public int getEffectiveBlockExtent() {
        return getBlockExtent();
    }

    public List<AreaSpan> collectSpans(List<AreaSpan> list) {
        list.addItem(new AreaSpan(this, new int[]{getStartIndex()}));
        return list;
    }

    /**
     * True when area is this area or one of its ancestors.
     */
    public final boolean isSameOrAncestor(LayoutArea area) {
        return area == this || hasAncestor(area);
    }

    /**
     * Climbs parents while they are LayoutAreas; a parent of another type is still compared, but
     * the climb ends there.
     */
    public final boolean hasAncestor(LayoutArea ancestor) {
        com.aspose.slides.internal.area.Area node = getParentArea();
        while (node != null) {
            if (node == ancestor) return true;
            if (TypeCasts.isInstance2(node, LayoutArea.class))
                node = ((LayoutArea) node).getParentArea();
            else
                node = null;
        }
        return false;
    }

    /**
     * Holds initial and target sizes plus the current value that advance rescales.
     */
    public static class Adjustment {
        public int initial;
        public int target;
        public int current;

        public Adjustment(int initialSize, int finalSize, int available) {
            initial = initialSize;
            target = finalSize;
            current = available;
        }

        /**
         * Multiplies current by delta, converts the result with TypeCasts.castToInt and returns
         * the change: current 100 with delta 1.5 becomes 150 and returns 50.
         */
        public final int advance(double delta) {
            int temp = current;
            current = TypeCasts.castToInt(current * delta, 14);
            return current - temp;
        }
    }
}
