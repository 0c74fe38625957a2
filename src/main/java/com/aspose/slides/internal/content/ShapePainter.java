/*
 * Turns Pen and Brush settings into PDF content operators and sends every state change through the
 * ContentWriter from context.getObjectWriter(), so redundant operators are suppressed. Solid
 * brushes become RGB colors; any other brush is resolved to a pattern from the resource cache and
 * selected through the Pattern color space. Stroke setup writes the paint, width, cap, join, an
 * optional miter limit and then a dash array scaled by pen width. drawXObject places a cached
 * image inside a q/Q pair, with a transform that maps the unit square onto the target bounds.
 */
package com.aspose.slides.internal.content;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.image.PdfImage;
import com.aspose.slides.internal.imaging2.AffineMatrix;
import com.aspose.slides.internal.imaging2.ImageMask;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.pdf2.DocumentContext;
import com.aspose.slides.internal.pdf2.PdfResources;
import com.aspose.slides.internal.pdf2.StreamOutput;
import com.aspose.slides.internal.pdf2.StreamWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public class ShapePainter {
    private final DocumentContext context;
    private final StreamWriter writer;
    private final PdfResources imageCache;
    /**
     * Dash templates in units of pen width, with marks at even indexes and gaps at odd ones;
     * getDashArray clones them before scaling, so these shared arrays never change.
     */
    private static final float[] solid = new float[0];
    private static final float[] dash = new float[]{3.0F, 1.0F};
    private static final float[] dot = new float[]{1.0F, 1.0F};
    private static final float[] dashDot = new float[]{3.0F, 1.0F, 1.0F, 1.0F};
    private static final float[] dashDotDot = new float[]{3.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F};

    public ShapePainter(DocumentContext context, PdfResources imageCache, StreamWriter writer) {
        this.context = context;
        this.imageCache = imageCache;
        this.writer = writer;
    }

    /**
     * The miter limit is written only when the pen's dash cap code is 3, and the dash array only
     * for a non-zero dash style.
     */
    public final void writeStroke(Pen pen) {
        this.writePaint(pen.getBrush(), true);
        this.context.getObjectWriter().setLineWidth(pen.getWidth(), this.writer);
        int lineCap = mapLineCap(pen);
        this.context.getObjectWriter().setLineCap(lineCap, this.writer);
        int lineJoin = mapLineJoin(pen);
        this.context.getObjectWriter().setLineJoin(lineJoin, this.writer);
        if (pen.getDashCap() == 3) {
            this.context.getObjectWriter().setMiterLimit(pen.getMiterLimit(), this.writer);
        }

        if (pen.getDashStyle() != 0) {
            int fillRule = 0;
            // When the cap is 0, the value from mapFillRule (1 for alignment 2) is written as the
            // new cap. Gaps are widened whenever the resulting cap is non-zero, e.g. cap 2 from
            // the end cap, or cap 1 from alignment 2.
            if (lineCap == 0) {
                fillRule = mapFillRule(pen);
                this.context.getObjectWriter().setLineCap(fillRule, this.writer);
            }

            writeDashArray(getDashArray(pen, lineCap != 0 || fillRule != 0), pen.getOffset(), this.writer);
        }

    }

    /**
     * Writes the operand array, then the phase, then the d operator, e.g. the array followed by "
     * 0 d " for offset 0.
     */
    private static void writeDashArray(float[] dashArray, float offset, StreamWriter w) {
        w.writeFloats(dashArray);
        w.writeName(" ");
        w.writeName(StreamOutput.formatNumber(offset));
        w.writeName(" d ");
    }

    /**
     * Paint type 0 is treated as a SolidBrush. Every other type is looked up as a pattern built
     * with a copy of the current CTM, because cm operators change the tracked CTM in place.
     */
    public final void writePaint(Brush paint, boolean stroke) {
        switch (paint.getPaintType()) {
            case 0:
                this.writeSolidPaint((SolidBrush) paint, stroke);
                break;
            default:
                Pattern2 pattern = this.imageCache.getPattern(paint, this.context.getObjectWriter().getState().getCtm().copy());
                // The Pattern space must be selected before scn or SCN names the pattern;
                // setColorSpace skips this step if the space is already current.
                this.context.getObjectWriter().setColorSpace(ColorSpace2.getPattern(), stroke, this.writer);
                this.writer.writeOperatorFormat("/{0} {1}", pattern.getResourceName(), stroke ? "SCN" : "scn");
        }

    }

    private void writeSolidPaint(SolidBrush solidPaint, boolean stroke) {
        Color2 color = solidPaint.getColor();
        // In PDF/A mode a translucent color is blended with opaque white before it reaches
        // setColor.
        if (this.context.isPdfA() && solidPaint.getColor().getAlpha() < 255) {
            color = Color2.blend(color, new Color2(255, 255, 255, 255));
        }

        this.context.getObjectWriter().setColor(color, stroke, this.writer);
    }

    /**
     * Wraps the drawing in saveState and restoreState, so the bounds transform does not carry over
     * into later drawing. With colorScheme true the y axis is flipped: bounds (10, 20, 100, 50)
     * give the matrix (100, 0, 0, -50, 10, 70), while false gives (100, 0, 0, 50, 10, 20). The
     * matrix argument goes to the image cache, not into the transform.
     */
    public final void drawXObject(byte[] xmlData, AffineMatrix matrix, FloatRectangle bounds, ImageMask blip, boolean colorScheme) {
        this.context.getObjectWriter().saveState(this.writer);
        Matrix m;
        if (colorScheme) {
            m = new Matrix(bounds.getWidth(), 0.0F, 0.0F, -bounds.getHeight(), bounds.getX(), bounds.getY() + bounds.getHeight());
        } else {
            m = new Matrix(bounds.getWidth(), 0.0F, 0.0F, bounds.getHeight(), bounds.getX(), bounds.getY());
        }

        this.context.getObjectWriter().writeTransform(m, this.writer);
        PdfImage xobject = this.imageCache.getOrCreateImage(xmlData, matrix, blip);
        this.writer.writeFormat("/{0} Do", xobject.getResourceName());
        this.context.getObjectWriter().restoreState(this.writer);
    }

    /**
     * End cap 1 maps to 2 and end cap 2 maps to 1. Any other end cap falls back to the join style
     * with the same mapping, and anything else gives 0.
     */
    private static int mapLineCap(Pen pen) {
        switch (pen.getEndCap()) {
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                switch (pen.getJoinStyle()) {
                    case 1:
                        return 2;
                    case 2:
                        return 1;
                    default:
                        return 0;
                }
        }
    }

    /**
     * Derives the join code from the pen's dash cap: 1 maps to 2, 2 maps to 1, and anything else
     * gives 0.
     */
    private static int mapLineJoin(Pen pen) {
        switch (pen.getDashCap()) {
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Only alignment 2 gives 1; writeStroke uses the result as a replacement line cap.
     */
    private static int mapFillRule(Pen pen) {
        switch (pen.getAlignment()) {
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Style 5 takes the pen's own pattern, and any style outside 0 to 5 throws. The chosen array
     * is deep-cloned, so scaling never writes into the shared templates or into the pen's pattern.
     */
    private static float[] getDashArray(Pen pen, boolean includeGap) {
        float[] array;
        switch (pen.getDashStyle()) {
            case 0:
                array = solid;
                break;
            case 1:
                array = dash;
                break;
            case 2:
                array = dot;
                break;
            case 3:
                array = dashDot;
                break;
            case 4:
                array = dashDotDot;
                break;
            case 5:
                array = pen.getDashPattern();
                break;
            default:
                throw new InvalidOperationException("Unknown dash style.");
        }

        float[] dashArray = TypeCasts.coerce(SystemArray2.wrap(array).deepClone(), float[].class);
        applyDashScale(pen, dashArray, includeGap);
        return dashArray;
    }

    /**
     * Scales by the pen width, but never by less than 1. With includeGap, marks shrink by 1 and
     * gaps grow by 1 before scaling: dash {3, 1} at width 2 becomes {4, 4}, and without includeGap
     * it becomes {6, 2}. A width of 0.5 uses 1, so {3, 1} stays {3, 1}.
     */
    private static void applyDashScale(Pen pen, float[] dashArray, boolean includeGap) {
        float divider = SystemMath.max(pen.getWidth(), 1.0F);

        int i;
        for (i = 0; i < dashArray.length; ++i) {
            if (StreamUtils.isOdd(i)) {
                dashArray[i] = (dashArray[i] + (float) (includeGap ? 1 : 0)) * divider;
            } else {
                dashArray[i] = (dashArray[i] - (float) (includeGap ? 1 : 0)) * divider;
            }
        }

    }
}
