/*
 * Draws a paint through a clip shape. drawMasked wraps the paint and the clip in a ClipRequest for
 * the inherited renderClip. applyClip, the overridden hook, turns the clip into a path and asks
 * the ClipMask built on the same canvas for a mask shape under the given transform. clipAndDraw
 * then narrows the graphics clip, prepares the mask and lets the painter from PainterFactory
 * render. The clip in force before the call is put back afterwards, also when rendering throws.
 */
package com.aspose.slides.internal.clipping;

import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry3.CurvePath;
import com.aspose.slides.internal.masking.ClipMask;
import com.aspose.slides.internal.masking.ClipMaskBuilder;
import com.aspose.slides.internal.painting.PainterFactory;
import com.aspose.slides.internal.painting.RenderContext;

import java.awt.Shape;
import java.awt.geom.Path2D;

public class ClipRenderer extends AbstractClipRenderer {

    /**
     * Built once over the constructor's canvas and used both to create masks and to convert the
     * current clip.
     */
    private final ClipMask mask;

    public ClipRenderer(Canvas canvas) {
        super(canvas);
        this.mask = new ClipMaskBuilder(canvas);
    }

    public void drawMasked(TransformablePaint paint, CompositeShape clip) {
        renderClip(new ClipRequest(paint, clip));
    }

    @Override
    protected void applyClip(ClipRequest request, Matrix transform, Matrix baseTransform) {
        TransformablePaint paint = request.paint;
        CurvePath path = request.clip.toPath();
        Shape clipMask = mask.createMask(transform, path);
        clipAndDraw(paint, transform, baseTransform, path, clipMask, mask);
    }

    protected void clipAndDraw(
            TransformablePaint paint,
            Matrix transform,
            Matrix baseTransform,
            Shape shape,
            Shape baseClipShape,
            ClipMask clipMask
    ) {
        Shape oldClip = context.getGraphics().getClip();
        try {
            context.getGraphics().setClip(convertClip(oldClip));

            clipMask.prepare();
            // The RenderContext parameters come in a different order from these arguments. Here
            // the shape argument lands in its clipShape field, and baseClipShape (the mask shape
            // from applyClip) lands in its shape field, which the painters fill.
            PainterFactory.createPainter(context, paint).render(
                    new RenderContext(
                            context, transform, paint, baseTransform, shape, baseClipShape, clipMask
                    )
            );
        } finally {
            context.getGraphics().setClip(oldClip);
        }
    }

    private Shape convertClip(Shape areaShape) {
        // A null clip means no clip at all in Java2D, so it is passed on unchanged rather than
        // converted.
        if (areaShape == null)
            return null;
        Path2D.Double path = new Path2D.Double(areaShape);
        return CompositeShape.toShape(mask.convert(path));
    }
}
