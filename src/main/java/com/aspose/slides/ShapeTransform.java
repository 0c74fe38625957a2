/*
 * Stores a shape's placement: position, size, rotation, flip flags and a derived center. NaN marks
 * unset numbers and -1 marks unset flips; a new instance and reset both produce this state, which
 * isUnset detects. The bounds setters chain so that setAll passes through setBounds, the only
 * place the center is recomputed.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.DoubleHelper;

class ShapeTransform {
    private double x = Double.NaN;
    private double y = Double.NaN;
    private double width = Double.NaN;
    private double height = Double.NaN;
    private float rotation = Float.NaN;
    /**
     * Flip flags use -1 for unset; the factory stores 0 or 1 when the shape record is present.
     */
    private byte horizontalFlip = -1;
    private byte verticalFlip = -1;
    private double centerX = Double.NaN;
    private double centerY = Double.NaN;

    public final double getX() { return x; }

    public final double getY() { return y; }

    public final double getWidth() { return width; }

    public final double getHeight() { return height; }

    public final float getRotation() { return rotation; }

    /**
     * Changing rotation or a flip leaves the bounds and center alone.
     */
    public final void setRotation(float value) { rotation = value; }

    public final byte getHorizontalFlip() { return horizontalFlip; }

    public final void setHorizontalFlip(byte value) { horizontalFlip = value; }

    public final byte getVerticalFlip() { return verticalFlip; }

    public final void setVerticalFlip(byte value) { verticalFlip = value; }

    public final double getCenterX() { return centerX; }

    public final double getCenterY() { return centerY; }

    ShapeTransform() {
    }

    public ShapeTransform(double newX, double newY, double newWidth, double newHeight, float newRotation,
            byte newHorizontalFlip, byte newVerticalFlip) {
        setAll(newX, newY, newWidth, newHeight, newRotation, newHorizontalFlip, newVerticalFlip);
    }

    public void setBounds(double newX, double newY, double newWidth, double newHeight) {
        x = newX;
        y = newY;
        width = newWidth;
        height = newHeight;
        // The center follows from the new bounds, e.g. x 10 and width 20 give centerX 20; NaN
        // bounds, as after reset, make the center NaN too.
        centerX = x + (width / 2);
        centerY = y + (height / 2);
    }

    public final void setBoundsAndRotation(double newX, double newY, double newWidth, double newHeight, float newRotation) {
        setBounds(newX, newY, newWidth, newHeight);
        rotation = newRotation;
    }

    public final void setAll(double newX, double newY, double newWidth, double newHeight, float newRotation,
            byte newHorizontalFlip, byte newVerticalFlip) {
        setBoundsAndRotation(newX, newY, newWidth, newHeight, newRotation);
        horizontalFlip = newHorizontalFlip;
        verticalFlip = newVerticalFlip;
    }

    public void reset() {
        setAll(Double.NaN, Double.NaN, Double.NaN, Double.NaN, Float.NaN, (byte)-1, (byte)-1);
    }

    final boolean isUnset() {
        // The center is not checked, because it is NaN whenever any bound it depends on is NaN.
        return DoubleHelper.isNaN(x) && DoubleHelper.isNaN(y) && DoubleHelper.isNaN(width) && DoubleHelper.isNaN(height)
                && DoubleHelper.isNaN(rotation) && horizontalFlip == -1 && verticalFlip == -1;
    }
}
