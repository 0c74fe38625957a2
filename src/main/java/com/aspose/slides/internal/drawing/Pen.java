/*
 * Describes how a line is stroked: a required brush, a width, caps, a join, a miter limit, an
 * alignment, an offset, a compound array and a dash pattern. The dash style and the dash pattern
 * are kept in step: choosing a preset style picks one of the shared pattern arrays, and setting a
 * pattern switches the style to 5. The brush is fixed at construction and can't be null; the
 * pattern and the compound array start as the empty SOLID array.
 */
package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawingtext.Color2;

public class Pen implements Cloneable {
    private Brush brush;
    private float width;
    private float[] dashPattern;
    private int startCap;
    private int endCap;
    private int dashCap;
    private int joinStyle;
    private float miterLimit;
    private int dashStyle;
    private float offset;
    private int alignment;
    private float[] compoundArray;

    /**
     * The preset arrays are shared by every pen and handed out as they are by getDashPattern, so
     * writing into a returned array changes that style for all pens.
     */
    private static final float[] SOLID = new float[] {};
    private static final float[] DOT = new float[] { 1, 1 };
    private static final float[] DASH = new float[] { 3, 1 };
    private static final float[] DASH_DOT_DOT = new float[] { 3, 1, 1, 1, 1, 1 };
    private static final float[] DASH_DOT = new float[] { 3, 1, 1, 1 };

    public Pen(Color2 color) {
        // A colour-only pen gets width 1 and a SolidBrush of that colour.
        this(color, 1);
    }

    public Pen(Color2 color, float width) {
        this(new SolidBrush(color), width);
    }

    public Pen(Brush brush, float width) {
        compoundArray = SOLID;
        miterLimit = 10;
        alignment = 0;
        dashPattern = SOLID;
        dashStyle = 0;
        joinStyle = 0;
        dashCap = 0;
        // startCap is not assigned here and keeps Java's default of 0, matching the other caps.
        endCap = 0;

        if (brush == null)
            throw new ArgumentNullException("brush");

        this.width = 1;
        this.brush = brush;
        this.width = width;
    }

    public final int getStartCap() {
        return startCap;
    }

    public final void setStartCap(int value) {
        startCap = value;
    }

    public final float getWidth() {
        return width;
    }

    public final void setWidth(float value) {
        width = value;
    }

    public final int getEndCap() {
        return endCap;
    }

    public final void setEndCap(int value) {
        endCap = value;
    }

    public final int getJoinStyle() {
        return joinStyle;
    }

    public final void setJoinStyle(int joinStyle) {
        this.joinStyle = joinStyle;
    }

    public final int getDashCap() {
        return dashCap;
    }

    public final void setDashCap(int value) {
        dashCap = value;
    }

    public final Brush getBrush() {
        return brush;
    }

    public final float getMiterLimit() {
        return miterLimit;
    }

    public final void setMiterLimit(float value) {
        miterLimit = value;
    }

    public final float getOffset() {
        return offset;
    }

    public final void setOffset(float value) {
        offset = value;
    }

    public final int getAlignment() {
        return alignment;
    }

    public final void setAlignment(int value) {
        alignment = value;
    }

    public final int getDashStyle() {
        return dashStyle;
    }

    public final void setDashStyle(int value) {
        dashStyle = value;
        // Styles 0 to 4 pick a preset; for example, 3 gives {3, 1, 1, 1}. Style 5 leaves the
        // current pattern, which is still SOLID on a pen whose pattern was never set, and any
        // other value throws ArgumentException.
        switch (dashStyle) {
            case 0:
                dashPattern = SOLID;
                break;
            case 1:
                dashPattern = DASH;
                break;
            case 2:
                dashPattern = DOT;
                break;
            case 3:
                dashPattern = DASH_DOT;
                break;
            case 4:
                dashPattern = DASH_DOT_DOT;
                break;
            case 5:
                // custom style: the pattern is set through setDashPattern
                break;
            default:
                throw new ArgumentException("Unknown dash style.");
        }
    }

    public final float[] getDashPattern() {
        return dashPattern;
    }

    public final void setDashPattern(float[] value) {
        if (value == null)
            throw new ArgumentNullException("value");

        dashPattern = value;
        // Any explicit pattern, even one equal to a preset, marks the style as custom (5).
        dashStyle = 5;
    }

    public final float[] getCompoundArray() {
        return compoundArray;
    }

    public final void setCompoundArray(float[] value) {
        // The compound array must not be null; an empty array is the default.
        if (value == null)
            throw new ArgumentNullException("value");

        compoundArray = value;
    }
}
