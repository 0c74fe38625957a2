package com.aspose.slides.internal.pathrender;

import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.Canvas;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;

/**
 * Draws outline pieces by filling them: a piece covers its interior after the transform, cut to
 * the clip the canvas had when prepare was last called.
 */
public class FillPathRenderer implements PathRenderer {
    protected final Canvas context;
    private Shape clip;

    public FillPathRenderer(Canvas context) {
        this.context = context;
    }

    @Override
    public void reset() {
        clip = null;
    }

    @Override
    public void prepare() {
        clip = context.getGraphics().getClip();
    }

    @Override
    public Shape prepareShape(Matrix transform, Shape shape) {
        return cover(transform(transform, shape));
    }

    @Override
    public Shape createMask(Matrix transform, Shape shape) {
        Shape mask = cover(transform(transform, shape));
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

    /**
     * The area a piece covers, given in device space; here its interior.
     */
    protected Shape cover(Shape deviceShape) {
        return deviceShape;
    }

    private static Shape transform(Matrix transform, Shape shape) {
        AffineTransform t = Matrix.unwrap(transform);
        if (t == null || t.isIdentity()) {
            return shape;
        }
        return t.createTransformedShape(shape);
    }
}
