/*
 * Carries everything a painter needs for one draw in final fields: the target canvas and its
 * graphics, the transforms, the paint, the two shapes and the clip mask.
 */
package com.aspose.slides.internal.painting;

import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.masking.ClipMask;

import java.awt.Graphics2D;
import java.awt.Shape;

public class RenderContext {
    public final Canvas canvas;
    public final Graphics2D graphics;
    public final Matrix transform;
    public final TransformablePaint paint;
    public final Matrix baseTransform;
    public final Shape clipShape;
    /**
     * BrushRenderer and its subclasses fill this shape, while clipShape is only passed along
     * unchanged.
     */
    public final Shape shape;
    public final ClipMask mask;

    public RenderContext(
            Canvas canvas,
            Matrix transform,
            TransformablePaint paint,
            Matrix baseTransform,
            Shape clipShape,
            Shape shape,
            ClipMask mask
    ) {
        this.canvas = canvas;
        // The graphics is fetched from the canvas once, here, and painters draw through this
        // reference.
        this.graphics = canvas.getGraphics();
        this.transform = transform;
        this.paint = paint;
        this.baseTransform = baseTransform;
        this.clipShape = clipShape;
        this.shape = shape;
        this.mask = mask;
    }

}
