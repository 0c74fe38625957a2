package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.DeepCloneable;

public class CurveSegmenter implements DeepCloneable, Cloneable {
    private Matrix4x4 start = new Matrix4x4();
    private Matrix4x4 end = new Matrix4x4();
    private Matrix4x4 control = new Matrix4x4();
    private int index;

    public final Matrix4x4 getStart() {
        return start.copy();
    }

    public final void setStart(Matrix4x4 value) {
        start = value.copy();
    }

    public final Matrix4x4 getEnd() {
        return end.copy();
    }

    public final void setEnd(Matrix4x4 value) {
        end = value.copy();
    }

    public final Matrix4x4 getControl() {
        return control.copy();
    }

    public final void setControl(Matrix4x4 value) {
        control = value.copy();
    }

    /**
     * The control matrix, as getControl gives it.
     */
    public final Matrix4x4 getProjection() {
        return getControl();
    }

    /**
     * The control matrix, as getControl gives it.
     */
    public final Matrix4x4 getRotation() {
        return getControl();
    }

    /**
     * The start matrix, as getStart gives it.
     */
    public final Matrix4x4 getView() {
        return getStart();
    }

    /**
     * The start matrix, as getStart gives it.
     */
    public final Matrix4x4 getPosition() {
        return getStart();
    }

    /**
     * The end matrix, as getEnd gives it.
     */
    public final Matrix4x4 getWorld() {
        return getEnd();
    }

    /**
     * The end matrix, as getEnd gives it.
     */
    public final Matrix4x4 getTarget() {
        return getEnd();
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public final Object deepClone() {
        return cloneInternal();
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the start, end and control references
     * until a setter replaces one. CloneNotSupportedException cannot arise here because the class
     * implements Cloneable.
     */
    protected Object cloneInternal() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
