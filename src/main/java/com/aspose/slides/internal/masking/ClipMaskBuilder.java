package com.aspose.slides.internal.masking;

import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.Canvas;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;

/**
 * Builds clip masks for a render target: a mask is the transformed shape, cut to the clip that
 * the target's graphics had when prepare was last called.
 */
public class ClipMaskBuilder implements ClipMask {
    private final Canvas canvas;
    private Shape clip;

    public ClipMaskBuilder(Canvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public void prepare() {
        clip = canvas.getGraphics().getClip();
    }

    @Override
    public Shape createMask(Matrix transform, Shape shape) {
        Shape mask = shape;
        AffineTransform t = Matrix.unwrap(transform);
        if (t != null && !t.isIdentity()) {
            mask = t.createTransformedShape(shape);
        }
        if (clip == null) {
            return mask;
        }
        Area area = new Area(mask);
        area.intersect(new Area(clip));
        return area;
    }

    @Override
    public CompositeShape convert(Shape path) {
        return CompositeShape.fromShape(path);
    }
}
