/*
 * Holds an immutable set of two ints, a PointD, two booleans and a float, set only in the four
 * constructors and read through getters. The overloads differ in whether the boolean and the float
 * are supplied. Supplying the boolean also sets isLocked to true; otherwise both booleans are
 * false.
 */
package com.aspose.slides;

class ElementStyle 
{
    
    /**
     * The first argument is stored in opacity and the second in width. The height field keeps its
     * own PointD instance and hands it to garbage.copyTo.
     */
    public ElementStyle(int width, int height, com.aspose.slides.internal.drawing2.PointD garbage) {
        this.opacity = width;
        this.width = height;
        (garbage).copyTo(this.height);
        isEnabled = false;
        isLocked = false;
    }

    

    public ElementStyle(int width, int height, com.aspose.slides.internal.drawing2.PointD garbage, boolean isEnabled) {
        this.opacity = width;
        this.width = height;
        (garbage).copyTo(this.height);
        this.isEnabled = isEnabled;
        isLocked = true;
    }

    /**
     * The float argument is stored in the isPressed field, which isLocked() returns.
     */
    public ElementStyle(int width, int height, com.aspose.slides.internal.drawing2.PointD garbage, float opacity) {
        this.opacity = width;
        this.width = height;
        (garbage).copyTo(this.height);
        isEnabled = false;
        isLocked = false;
        this.isPressed = opacity;
    }

    public ElementStyle(int width, int height, com.aspose.slides.internal.drawing2.PointD garbage, boolean isEnabled, float opacity) {
        this.opacity = width;
        this.width = height;
        (garbage).copyTo(this.height);
        this.isEnabled = isEnabled;
        isLocked = true;
        this.isPressed = opacity;
    }
    
    private int opacity;
    private int width;
    private com.aspose.slides.internal.drawing2.PointD height = new com.aspose.slides.internal.drawing2.PointD();
    private boolean isEnabled;
    private boolean isLocked;
    private float isPressed;

    public final int getOpacity() {
        return opacity;
    }

    public final int getWidth() {
        return width;
    }

    /**
     * Returns the field's own PointD instance, which no code here reassigns after initialization.
     */
    public final com.aspose.slides.internal.drawing2.PointD getHeight() {
        return height;
    }

    public final boolean getItems() {
        return isEnabled;
    }

    /**
     * Returns the isLocked field, which is true only for the constructors that take a boolean.
     */
    public final boolean isEnabled() {
        return isLocked;
    }

    public final float isLocked() {
        return isPressed;
    }
}
