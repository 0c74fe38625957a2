/*
 * Writes PDF graphics-state operators to a StreamWriter and mirrors their effect in a
 * GraphicsState, so each setter can skip output when the requested value is already current. reset
 * must run first, because the state stays null until then. saveState and restoreState write q and
 * Q and push or pop copies of the mirror, so it follows the nesting in the stream. writeTransform
 * writes cm operators and multiplies the tracked CTM, which transformBounds and transformPoint
 * later use to map coordinates. setColor also writes an ExtGState reference whenever alpha changes
 * and records whether any transparency was used.
 */
package com.aspose.slides.internal.content;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.fonts.FontResource;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.formatting.NumberFormatter;
import com.aspose.slides.internal.pdf2.DocumentContext;
import com.aspose.slides.internal.pdf2.StreamOutput;
import com.aspose.slides.internal.pdf2.StreamWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public class ContentWriter {
    private final DocumentContext context;
    private GraphicsState state;
    /**
     * Holds one saved copy for each q that has not yet been matched by a Q; its depth must match
     * the nesting in the stream.
     */
    private final Stack<GraphicsState> stateStack = new Stack();

    /**
     * Set once a translucent color is written; reset does not clear it.
     */
    private boolean transparencyUsed;

    public ContentWriter(DocumentContext context) {
        this.context = context;
    }

    /**
     * Must be called before any method that reads state, because the constructor leaves it null.
     * It replaces all tracked values with a fresh default state but leaves the save stack as it
     * is.
     */
    public final void reset() {
        this.state = new GraphicsState();
    }

    public final void saveState(StreamWriter w) {
        w.writeRaw("q");
        // A copy is pushed because later setters and writeMatrix change the current object in
        // place; pushing the same reference would make Q restore the changed values.
        this.stateStack.push(this.state.copy());
    }

    public final void restoreState(StreamWriter w) {
        // Each call must pair with an earlier saveState. The popped copy becomes current, so the
        // skip checks again match what the reader has after Q.
        w.writeRaw("Q");
        this.state = this.stateStack.pop();
    }

    public final void writeTransform(Matrix matrix, StreamWriter w) {
        // A null matrix gives factor 0 and goes straight to writeMatrix unchanged.
        int factor = matrix != null ? StreamOutput.gcd(matrix.getA(), matrix.getB()) : 0;
        if (factor > 1) {
            // Apply the common scale factor as one uniform scale step, then the remaining matrix
            Matrix k = new Matrix();
            k.scale((float) factor, (float) factor);

            writeMatrix(k, w);

            // Example: with factor 2 and matrix (4, 2, 6, 8, 10, 12), a uniform scale by 2 is
            // written first, then (2, 1, 3, 4, 5, 6).
            writeMatrix(new Matrix(matrix.getA() / (float) factor, matrix.getB() / (float) factor, matrix.getC() / (float) factor, matrix.getD() / (float) factor, matrix.getE() / (float) factor, matrix.getF() / (float) factor), w);
        } else {
            writeMatrix(matrix, w);
        }
    }

    private void writeMatrix(Matrix matrix, StreamWriter w) {
        w.writeMatrixOperand(matrix, "cm");
        // Keeps the tracked CTM in step with the cm just written; transformBounds and
        // transformPoint read it.
        this.state.getCtm().multiply(matrix, 0);
    }

    /**
     * Writes cs for fill or CS for stroke only when the space differs, by reference, from the
     * tracked one.
     */
    public final void setColorSpace(ColorSpace2 colorSpace, boolean stroke, StreamWriter w) {
        if (stroke) {
            if (colorSpace == this.state.getStrokeSpace()) {
                return;
            }

            this.state.setStrokeSpace(colorSpace);
        } else {
            if (colorSpace == this.state.getFillSpace()) {
                return;
            }

            this.state.setFillSpace(colorSpace);
        }

        w.writeOperatorFormat("/{0} {1}", colorSpace.getName(), stroke ? "CS" : "cs");
    }

    public final void setColor(Color2 color, boolean stroke, StreamWriter w) {
        if (stroke) {
            // Skips only when the tracked space is DeviceRGB and the color equals the tracked one.
            // A color set after a pattern space is selected therefore always writes rg or RG
            // again.
            if (this.state.getStrokeSpace() == ColorSpace2.getDeviceRGB() && Color2.areEqual(color, this.state.getStrokeColor())) {
                return;
            }

            this.state.setStrokeSpace(ColorSpace2.getDeviceRGB());
            this.state.setStrokeColor(color);
        } else {
            if (this.state.getFillSpace() == ColorSpace2.getDeviceRGB() && Color2.areEqual(color, this.state.getFillColor())) {
                return;
            }

            this.state.setFillSpace(ColorSpace2.getDeviceRGB());
            this.state.setFillColor(color);
        }


        // A translucent color gets an ExtGState that carries both current alphas, so a single gs
        // sets stroke and fill together; for alpha 128 the new value is 128 / 255, about 0.502.
        if (color.getAlpha() < 255) {
            ExtGraphicsState eg = this.context.getDocumentVersion().createExtGState();
            float alpha = (float) color.getAlpha() / 255.0F;
            if (stroke) {
                this.state.setStrokeAlpha(alpha);
            } else {
                this.state.setFillAlpha(alpha);
            }

            eg.setFillAlpha(this.state.getFillAlpha());
            eg.setStrokeAlpha(this.state.getStrokeAlpha());
            applyExtGState(eg, w);
            this.transparencyUsed = true;
        } else if (this.hasTransparency()) {
            ExtGraphicsState eg = this.context.getDocumentVersion().createExtGState();
            float alpha = 1.0F;
            if (stroke) {
                this.state.setStrokeAlpha(1.0F);
            } else {
                this.state.setFillAlpha(1.0F);
            }

            eg.setFillAlpha(this.state.getFillAlpha());
            eg.setStrokeAlpha(this.state.getStrokeAlpha());
            applyExtGState(eg, w);
        }

        // The color operator comes after any gs, and formatColor supplies the operands for rg or
        // RG.
        w.writeOperatorFormat("{0} {1}", StreamOutput.formatColor(color), stroke ? "RG" : "rg");
    }

    /**
     * This setter and the line and text setters below follow one pattern: compare with the tracked
     * value using exact equality, return if equal, otherwise update the mirror and write the
     * operand with its operator (TL, Tr, Tc, w, J, j, M).
     */
    public final void setTextLeading(float value, StreamWriter w) {
        if (value == this.state.getTextLeading()) {
            return;
        }

        this.state.setTextLeading(value);
        w.writeFormat("{0} TL", StreamOutput.formatNumber(value));
    }

    /**
     * Font and size are cached together, so a change to either one writes the full Tf with both
     * resource name and size.
     */
    public final void setFont(FontResource font, float size, StreamWriter w) {
        if (font == this.state.getFont() && size == this.state.getFontSize()) {
            return;
        }

        this.state.setFont(font);
        this.state.setFontSize(size);
        w.writeOperatorFormat("/{0} {1} Tf", font.getResourceName(), StreamOutput.formatNumber(size));
    }

    public final void setTextRenderMode(int value, StreamWriter w) {
        if (value == this.state.getTextRenderMode()) {
            return;
        }

        this.state.setTextRenderMode(value);
        w.writeFormat("{0} Tr", NumberFormatter.formatInt(value));
    }

    public final void setCharSpacing(float value, StreamWriter w) {
        if (value == this.state.getCharSpacing()) {
            return;
        }

        this.state.setCharSpacing(value);
        w.writeFormat("{0} Tc", StreamOutput.formatNumber(value));
    }

    public final void setLineWidth(float value, StreamWriter w) {
        if (value == this.state.getLineWidth()) {
            return;
        }

        this.state.setLineWidth(value);
        w.writeFormat("{0} w", StreamOutput.formatNumber(value));
    }

    public final void setLineCap(int value, StreamWriter w) {
        if (value == this.state.getLineCap()) {
            return;
        }

        this.state.setLineCap(value);
        w.writeFormat("{0} J", NumberFormatter.formatInt(value));
    }

    public final void setLineJoin(int value, StreamWriter w) {
        if (value == this.state.getLineJoin()) {
            return;
        }

        this.state.setLineJoin(value);
        w.writeFormat("{0} j", NumberFormatter.formatInt(value));
    }

    public final void setMiterLimit(float value, StreamWriter w) {
        if (value == this.state.getMiterLimit()) {
            return;
        }

        this.state.setMiterLimit(value);
        w.writeFormat("{0} M", StreamOutput.formatNumber(value));
    }

    /**
     * Writes only a reference by resource name; the dictionary itself comes from
     * ExtGraphicsState.write.
     */
    private static void applyExtGState(ExtGraphicsState eg, StreamWriter w) {
        w.writeFormat("/{0} gs", eg.getResourceName());
    }

    /**
     * Maps only the left-top and right-bottom corners through the CTM, then takes the smaller
     * coordinates as the origin and the absolute differences as the size. If the corners land at
     * (0, 0) and (20, -5), the result is x 0, y -5, width 20, height 5.
     */
    public final FloatRectangle transformBounds(FloatRectangle bounds) {
        PointD[] points = new PointD[]{new PointD(bounds.getLeft(), bounds.getTop()), new PointD(bounds.getRight(), bounds.getBottom())};
        this.state.getCtm().transformPoints(points);
        return new FloatRectangle(SystemMath.min(points[0].getX(), points[1].getX()), SystemMath.min(points[0].getY(), points[1].getY()), SystemMath.abs(points[0].getX() - points[1].getX()), SystemMath.abs(points[0].getY() - points[1].getY()));
    }

    public final PointD transformPoint(PointD point) {
        // A one-element array is built because transformPoints works on arrays; the array element,
        // not the argument, is mapped and returned.
        PointD[] points = (PointD[]) SystemArray2.unwrap(SystemArray2.createInstance(TypeCasts.toType(PointD.class), 1));
        point.transformInto(points[0]);
        this.state.getCtm().transformPoints(points);
        return points[0];
    }

    public final GraphicsState getState() {
        return this.state;
    }

    /**
     * True when either tracked alpha is below 1; setColor uses this to decide whether an opaque
     * color must reset alpha.
     */
    public final boolean hasTransparency() {
        return this.state.getStrokeAlpha() < 1.0F || this.state.getFillAlpha() < 1.0F;
    }
}
