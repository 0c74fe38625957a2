/*
 * Mirrors the PDF graphics and text state that ContentWriter has written, from the CTM through
 * colors, alphas, font and line settings. ContentWriter reads it to skip redundant operators and
 * swaps in a saved instance on Q. copy gives the independent snapshot that each q needs.
 */
package com.aspose.slides.internal.content;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.fonts.FontResource;
import com.aspose.slides.internal.drawingtext.Color2;

public class GraphicsState implements Cloneable {
    /**
     * This is the only field that is changed in place (ContentWriter multiplies it), which is why
     * copy clones it separately.
     */
    private Matrix ctm = new Matrix();
    private ColorSpace2 strokeSpace = ColorSpace2.getDeviceGray();
    private ColorSpace2 fillSpace = ColorSpace2.getDeviceGray();
    /**
     * The setters here only replace the colors and the font, never change them in place, so copy
     * can share these references.
     */
    private Color2 strokeColor;
    private Color2 fillColor;
    private float strokeAlpha;
    private float fillAlpha;
    private float textLeading;
    private FontResource font;
    private float fontSize;
    private int textRenderMode;
    private float charSpacing;
    private float lineWidth;
    private int lineCap;
    private int lineJoin;
    private float miterLimit;

    /**
     * Defaults: both spaces DeviceGray, both colors black, both alphas 1, line width 1, miter
     * limit 10, every other number 0 and font null. ContentWriter skips an operator when the
     * requested value equals the tracked one, so these values must match what a PDF reader assumes
     * at the start of a content stream.
     */
    public GraphicsState() {
        this.strokeColor = Color2.Black;
        this.fillColor = Color2.Black;
        this.strokeAlpha = 1.0F;
        this.fillAlpha = 1.0F;
        this.lineWidth = 1.0F;
        this.miterLimit = 10.0F;
    }

    /**
     * clone copies the fields shallowly; the CTM is copied afterwards so that a saved state does
     * not follow later cm operators applied to the live state.
     */
    public final GraphicsState copy() {
        GraphicsState g = (GraphicsState) this.cloneState();
        g.ctm = this.ctm.copy();
        return g;
    }

    public final Matrix getCtm() {
        return this.ctm;
    }

    public final ColorSpace2 getStrokeSpace() {
        return this.strokeSpace;
    }

    public final void setStrokeSpace(ColorSpace2 value) {
        this.strokeSpace = value;
    }

    public final ColorSpace2 getFillSpace() {
        return this.fillSpace;
    }

    public final void setFillSpace(ColorSpace2 value) {
        this.fillSpace = value;
    }

    public final Color2 getStrokeColor() {
        return this.strokeColor;
    }

    public final void setStrokeColor(Color2 value) {
        this.strokeColor = value;
    }

    public final float getStrokeAlpha() {
        return this.strokeAlpha;
    }

    public final void setStrokeAlpha(float value) {
        this.strokeAlpha = value;
    }

    public final float getFillAlpha() {
        return this.fillAlpha;
    }

    public final void setFillAlpha(float value) {
        this.fillAlpha = value;
    }

    public final Color2 getFillColor() {
        return this.fillColor;
    }

    public final void setFillColor(Color2 value) {
        this.fillColor = value;
    }

    public final float getTextLeading() {
        return this.textLeading;
    }

    public final void setTextLeading(float value) {
        this.textLeading = value;
    }

    public final FontResource getFont() {
        return this.font;
    }

    public final void setFont(FontResource value) {
        this.font = value;
    }

    public final float getFontSize() {
        return this.fontSize;
    }

    public final void setFontSize(float value) {
        this.fontSize = value;
    }

    public final int getTextRenderMode() {
        return this.textRenderMode;
    }

    public final void setTextRenderMode(int value) {
        this.textRenderMode = value;
    }

    public final float getCharSpacing() {
        return this.charSpacing;
    }

    public final void setCharSpacing(float value) {
        this.charSpacing = value;
    }

    public final float getLineWidth() {
        return this.lineWidth;
    }

    public final void setLineWidth(float value) {
        this.lineWidth = value;
    }

    public final int getLineCap() {
        return this.lineCap;
    }

    public final void setLineCap(int value) {
        this.lineCap = value;
    }

    public final int getLineJoin() {
        return this.lineJoin;
    }

    public final void setLineJoin(int value) {
        this.lineJoin = value;
    }

    public final float getMiterLimit() {
        return this.miterLimit;
    }

    public final void setMiterLimit(float value) {
        this.miterLimit = value;
    }

    /**
     * Does not throw in practice because the class implements Cloneable; the checked exception is
     * wrapped so that copy does not have to declare it.
     */
    protected Object cloneState() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
