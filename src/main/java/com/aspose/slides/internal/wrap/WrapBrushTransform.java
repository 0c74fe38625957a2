/*
 * Applies a path gradient brush's wrap mode to points. mapPoint moves a point into brush space
 * with the inverse matrix, then maps it into the brush shape's bounding rectangle with a mapper
 * chosen from the wrap mode. Finally, it sends the point back through the brush matrix. An
 * unrecognised wrap mode makes the constructor throw.
 */
package com.aspose.slides.internal.wrap;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry4.GeometryUtil;

import java.awt.geom.Rectangle2D;

public class WrapBrushTransform {
    private FloatRectangle tileBounds;
    private Matrix brushTransform;
    private Matrix inverseTransform;
    private PointTransform mapper;

    public WrapBrushTransform(PathGradientBrush brush, Matrix transform) {
        Rectangle2D bounds = brush.getShape().getBounds2D();

        tileBounds = new FloatRectangle(
                (float) bounds.getX(), (float) bounds.getY(),
                (float) bounds.getWidth(), (float) bounds.getHeight());

        brushTransform = transform;
        inverseTransform = transform.copy();
        inverseTransform.invert();

        // This runs last because the mappers are built from tileBounds.
        mapper = createMapper(brush);
    }

    public PointD mapPoint(PointD source) {
        // Without wrapping, the input object itself is returned rather than a new point.
        if (mapper == null) {
            return source;
        }

        PointD tileSpacePoint = GeometryUtil.transformPoint(source, inverseTransform);
        PointD mappedPoint = new PointD();
        mapper.transform(tileSpacePoint, mappedPoint);
        return GeometryUtil.transformPoint(mappedPoint, brushTransform);
    }

    private PointTransform createMapper(PathGradientBrush brush) {
        // Any mode outside 0 to 4 throws ArgumentOutOfRangeException, so construction fails for
        // it.
        switch (brush.getWrapMode()) {
            case 0: // tile
                return new TileMapper(tileBounds);
            case 1: // tile, flipped along X
                return new MirrorTileMapper(tileBounds, true, false);
            case 2: // tile, flipped along Y
                return new MirrorTileMapper(tileBounds, false, true);
            case 3: // tile, flipped along both axes
                return new MirrorTileMapper(tileBounds, true, true);
            case 4: // no wrapping
                return null;
            default:
                throw new ArgumentOutOfRangeException("brush.WrapMode");
        }
    }
}
