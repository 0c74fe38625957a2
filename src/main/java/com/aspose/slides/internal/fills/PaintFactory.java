/*
 * Chooses a cap renderer for one end of a stroked path from the pen's start or end cap code, and
 * returns null when no renderer applies. Codes 1 to 3 get an unscaled cap when the pen transform
 * is the identity and a scaled variant otherwise. Codes 17 to 20 get fixed renderer types. Code
 * 255 picks a renderer from the pen's custom cap paths.
 */
package com.aspose.slides.internal.fills;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2d.StrokeFillPaths;
import com.aspose.slides.internal.linecaps.ArrowAnchorCap;
import com.aspose.slides.internal.linecaps.DiamondAnchorCap;
import com.aspose.slides.internal.linecaps.RoundAnchorCap;
import com.aspose.slides.internal.linecaps.RoundCap;
import com.aspose.slides.internal.linecaps.ScaledCurve;
import com.aspose.slides.internal.linecaps.ScaledRoundCap;
import com.aspose.slides.internal.linecaps.ScaledSquareCap;
import com.aspose.slides.internal.linecaps.SquareAnchorCap;
import com.aspose.slides.internal.linecaps.SquareCap;
import com.aspose.slides.internal.linecaps.TriangleCap;
import com.aspose.slides.internal.outlines.ScaledShapeRenderer;
import com.aspose.slides.internal.outlines.StrokeShapeRenderer;
import com.aspose.slides.internal.stroking.PathBuilder;

public class PaintFactory {
    // Factory for creating LineEnd renderers based on line cap type
    // Returns the appropriate LineEnd implementation that can paint
    // the specified line endpoint decoration.
    public static ShapeFillRenderer createPaint(PathBuilder pathContext, boolean hasTwoPaths, boolean isStartEnd) {
        // With two paths no cap renderer is made at all, before the pen is even read.
        if (hasTwoPaths)
            return null;

        Pen pen = pathContext.getStyle().getPen();
        int lineEndType = isStartEnd ? pen.getStartCap() : pen.getEndCap();

        switch (lineEndType) {
            case 0:
                return null;

            case 1:
                // A non-identity pen transform switches to the scaled class, which is given half
                // the pen width; a pen of width 4 yields ScaledSquareCap(2, transform).
                return pen.getTransform().isIdentity()
                        ? new SquareCap()
                        : new ScaledSquareCap(pen.getWidth() / 2, pen.getTransform().getTransform());

            case 2:
                return pen.getTransform().isIdentity()
                        ? new RoundCap()
                        : new ScaledRoundCap(pen.getWidth() / 2, pen.getTransform().getTransform());

            case 3:
                // Unlike codes 1 and 2, the scaled form here is a ScaledCurve and not a dedicated
                // cap class.
                return pen.getTransform().isIdentity()
                        ? new TriangleCap()
                        : new ScaledCurve(pen.getWidth() / 2, pen.getTransform().getTransform());

            case 17:
                return new SquareAnchorCap();

            case 18:
                return new RoundAnchorCap(pen.getWidth());

            case 19:
                return new DiamondAnchorCap(pathContext.getTransform(), pathContext.getStyle());

            case 20:
                return new ArrowAnchorCap();

            case 255:
                try {
                    StrokeFillPaths path = isStartEnd ?
                            pen.getCustomStartCap() : pen.getCustomEndCap();
                    // A custom cap that has a stroke path is stroked by StrokeShapeRenderer;
                    // otherwise its fill path is mapped by ScaledShapeRenderer. An
                    // ArgumentException while reading the cap yields null.
                    if (path.hasStrokePath())
                        return new StrokeShapeRenderer(pathContext);

                    return new ScaledShapeRenderer(pathContext.getTransform(), pathContext.getStyle());
                } catch (ArgumentException e) {
                    return null;
                }
        }
        // Any code without a case, like code 0, produces no renderer.
        return null;
    }
}
