/*
 * Mutable value holding an offset point and a width. Copying, cloning and value equality are all
 * built on copyTo, so each copy gets its own Point2 rather than sharing the source's.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

class TabStopState extends ValueBase {
    Point2 offset = new Point2();
    float width;

    public TabStopState() {
    }

    public TabStopState(Point2 offset, float width) {
        // Copies into the field's own Point2, so later changes to the caller's point do not reach
        // this state.
        offset.copyTo(this.offset);
        this.width = width;
    }

    public void copyTo(TabStopState dest) {
        offset.copyTo(dest.offset);
        dest.width = width;
    }

    public TabStopState copy() {
        TabStopState instance = new TabStopState();
        copyTo(instance);
        return instance;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean valueEquals(TabStopState obj) {
        // Widths compare with ==, so a NaN width never equals itself and 0.0 equals -0.0.
        return ObjectUtil.areEqual(obj.offset, offset) && obj.width == width;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }

        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }

        if (!(obj instanceof TabStopState)) {
            return false;
        }

        return valueEquals((TabStopState) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object instance) {
        copyTo((TabStopState) instance);
    }
}
