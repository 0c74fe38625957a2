/*
 * Holds placement settings as a Resource: origin and pivot points, float offsets, scale, opacity
 * and angle, an int rotation, a flip flag, and int mode and order. The values are independent; no
 * method combines or applies them, and setters store what they are given.
 */
package com.aspose.slides.internal.records3;

public class Transform extends Resource {
    /**
     * Origin and pivot are created with the object and never reassigned, so they are never null
     * and remain the same instances.
     */
    private com.aspose.slides.internal.drawing2.PointD origin = new com.aspose.slides.internal.drawing2.PointD();

    public final void copyOriginTo(com.aspose.slides.internal.drawing2.PointD target) {
        target.copyTo(this.origin);
    }

    private float offsetX;

    public final float getOffsetX() {
        return this.offsetX;
    }

    public final void setOffsetX(float value) {
        this.offsetX = value;
    }

    private float offsetY;

    public final float getOffsetY() {
        return this.offsetY;
    }

    public final void setOffsetY(float value) {
        this.offsetY = value;
    }

    private com.aspose.slides.internal.drawing2.PointD pivot = new com.aspose.slides.internal.drawing2.PointD();

    public final void copyPivotTo(com.aspose.slides.internal.drawing2.PointD target) {
        target.copyTo(this.pivot);
    }

    private float scaleX;

    public final float getScaleX() {
        return this.scaleX;
    }

    public final void setScaleX(float value) {
        this.scaleX = value;
    }

    private boolean flipped;

    public final boolean isFlipped() {
        return this.flipped;
    }

    public final void setFlipped(boolean value) {
        this.flipped = value;
    }

    /**
     * Rotation is an int and angle a float, held separately; setting one does not change the
     * other.
     */
    private int rotation;

    public final int getRotation() {
        return this.rotation;
    }

    public final void setRotation(int value) {
        this.rotation = value;
    }

    private int mode;

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int value) {
        this.mode = value;
    }

    private int order;

    public final int getOrder() {
        return this.order;
    }

    public final void setOrder(int value) {
        this.order = value;
    }

    private float opacity;

    public final void setOpacity(float value) {
        this.opacity = value;
    }

    private float angle;

    public final float getAngle() {
        return this.angle;
    }

    public final void setAngle(float value) {
        this.angle = value;
    }

}
