/*
 * Builds the coverage bitmap for a PathGradientBrush pattern, limited to the context shape. With
 * fill type 4, the coverage is the brush shape taken into document space by the pattern transform,
 * masked, and intersected with the shape. Otherwise the flattened brush shape is rendered once
 * into a tile sized from its on-page area, then wrapped in a TextureBrush whose transform undoes
 * the tile mapping, and that brush fills the shape. needsComplexArea decides, in both branches,
 * whether the brush shape is split into subpaths around the brush origin and united, or used by
 * its outline.
 */
package com.aspose.slides.internal.painting;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry3.MatrixUtil;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.subpaths.ShapeSplitter;
import com.aspose.slides.internal.outlines.ShapeOps;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.List;

public class PatternRenderer extends BrushRenderer {

    @Override
    protected ArcPath renderFillLayer(RenderContext ctx, IntRectangle bounds) {
        ArcPath bitmap = newBitmap(bounds);
        Canvas canvas = Canvas.create(bitmap);
        try {
            Graphics2D graphics = canvas.getGraphics();
            graphics.setRenderingHints(ctx.graphics.getRenderingHints());
            graphics.setPaint(new Color(0xFF000000, true));
            // The cast requires the paint to be a PathGradientBrush.
            if (((PathGradientBrush) ctx.paint).getFillType() == 4) {
                Shape area = getPatternArea(ctx);
                Area shapeArea = new Area(area);
                shapeArea.intersect(new Area(ctx.shape));
                graphics.fill(shapeArea);
            } else {
                TextureBrush texture = createPatternBrush(ctx);
                graphics.setPaint(texture);
                graphics.fill(ctx.shape);
            }
            return bitmap;
        } finally {
            canvas.dispose();
        }
    }

    private TextureBrush createPatternBrush(RenderContext ctx) {
        PathGradientBrush brush = (PathGradientBrush) ctx.paint;
        Matrix matrix = brush.getPatternTransform();
        CompositeShape brushShape = brush.getShape();
        Shape shape = flattenPatternShape(ctx);

        Rectangle2D b1 = brushShape.getBounds2D();
        Area brushArea = new Area(b1);
        // Only the part of the flattened shape inside the brush shape's bounds counts toward the
        // on-page size b2.
        brushArea.intersect(new Area(shape));
        Rectangle2D b2 = MatrixUtil.transformShape(matrix, brushArea).getBounds2D();
        Size size = computeTileSize(b1, b2, matrix);
        Matrix baseMatrix = computeTransform(b1, size);
        Shape finalShape = MatrixUtil.transformShape(baseMatrix, shape);
        ArcPath tile = renderTile(ctx, size, finalShape);
        return transformPattern(brush.getFillType(), tile, baseMatrix, matrix);
    }

    private TextureBrush transformPattern(
            int fillType, ArcPath tile, Matrix baseMatrix, Matrix matrix
    ) {
        Matrix absoluteMatrix = baseMatrix.copy();
        // Starts from the inverse of the tile mapping and combines it with the pattern transform,
        // giving the texture's transform.
        absoluteMatrix.invert();
        absoluteMatrix.multiplyInOrder(matrix, 1);

        TextureBrush texture = new TextureBrush(tile, fillType);
        texture.setTransform3(absoluteMatrix);
        return texture;
    }

    private Size computeTileSize(Rectangle2D b1, Rectangle2D b2, Matrix matrix) {
        double tileWidth = 512, tileHeight = 512;
        // The long side is 512 and the aspect ratio of b1 is kept; for example, 200x100 gives
        // ratio 2, so the tile is 512x256.
        double ratio = b1.getWidth() / b1.getHeight();
        if (ratio > 1)
            tileHeight /= ratio;
        else
            tileWidth *= ratio;
        double tileArea = tileWidth * tileHeight;
        double areaInDocument = 0;
        // Without shear, the transformed bounding box gives the on-page area. With shear, the area
        // is the product of two side lengths measured between transformed corners of b1.
        if (matrix.getTransform().getShearX() == 0 && matrix.getTransform().getShearY() == 0) {
            areaInDocument = b2.getWidth() * b2.getHeight();
        } else {
            PointD shapeTopLeft = GeometryUtil.transformPoint(
                    new PointD((float) b1.getMinX(), (float) b1.getMaxY()), matrix
            );
            PointD shapeTopRight = GeometryUtil.transformPoint(
                    new PointD((float) b1.getMaxX(), (float) b1.getMaxY()), matrix
            );
            PointD shapeBottomLeft = GeometryUtil.transformPoint(
                    new PointD((float) b1.getMinX(), (float) b1.getMinY()), matrix
            );
            areaInDocument = GeometryUtil.distance(shapeTopLeft, shapeTopRight)
                    * GeometryUtil.distance(shapeTopLeft, shapeBottomLeft);
        }
        // The tile never holds more pixels than the on-page area. For example, 512x256 (131072)
        // against an area of 5000 gives ratio 26.2144, and dividing both sides by its root 5.12
        // gives 100x50. An area of 0 makes the ratio infinite, so the size rounds to 0 and is
        // raised to 1x1.
        if (tileArea > areaInDocument) {
            ratio = tileArea / areaInDocument;
            tileWidth /= Math.sqrt(ratio);
            tileHeight /= Math.sqrt(ratio);
        }
        return new Size(Math.max(1, (int) Math.round(tileWidth)), Math.max(1, (int) Math.round(tileHeight)));
    }

    private Matrix computeTransform(Rectangle2D bounds, Size tileSize) {
        // One uniform scale, the longer tile side over the longer bounds side, fits b1 into the
        // tile without distortion; a 100x50 tile for a 200x100 box gives 0.5. The offsets are the
        // negated corner of b1.
        double scaleX = Math.max(tileSize.getWidth(), tileSize.getHeight()) / Math.max(bounds.getWidth(), bounds.getHeight());
        double offsetX = -bounds.getX();
        double offsetY = -bounds.getY();
        Matrix baseMatrix = new Matrix();
        baseMatrix.scale(((float) scaleX), ((float) scaleX));
        baseMatrix.translate2(((float) offsetX), ((float) offsetY));
        return baseMatrix;
    }

    private ArcPath renderTile(RenderContext ctx, Size size, Shape shape) {
        ArcPath out = new ArcPath(size.getWidth(), size.getHeight(), 2498570);
        Canvas canvas = Canvas.create(out);
        try {
            canvas.getGraphics().setRenderingHints(ctx.graphics.getRenderingHints());
            canvas.getGraphics().setPaint(new Color(0xFF000000, true));
            // No transform is passed to the mask, since the shape has already been mapped into
            // tile pixels.
            canvas.getGraphics().fill(ctx.mask.createMask(null, shape));
        } finally {
            canvas.dispose();
        }
        return out;
    }

    private Shape flattenPatternShape(RenderContext ctx) {
        PathGradientBrush brush = (PathGradientBrush) ctx.paint;
        Matrix m = brush.getPatternTransform();
        CompositeShape shape = brush.getShape();
        boolean complexShape = needsComplexArea(shape, brush.getOrigin());
        float scale = (float) Math.max(m.getTransform().getScaleX(), m.getTransform().getScaleY());
        // A zero or negative scale would make the tolerance infinite or negative, so 1 is used
        // instead.
        if (scale <= 0)
            scale = 1;
        // Flatness tolerance scaled into pattern space
        float flatness = 0.25f;
        // The tolerance is a quarter unit after the pattern transform; a scale of 4 gives 0.0625
        // in pattern space.
        float precision = flatness / scale;
        shape = ShapeOps.flattenedOutline(shape, null, precision);
        if (complexShape) {
            // Each subpath found around the origin is united into one Area.
            List<Shape> holes = ShapeSplitter.splitSubpaths(shape, brush.getOrigin());
            Area area = new Area();
            for (Shape hole : holes)
                area.add(new Area(hole));
            return area;
        }
        return shape.getOutline();
    }

    private Shape getPatternArea(RenderContext ctx) {
        PathGradientBrush brush = (PathGradientBrush) ctx.paint;
        Matrix ctm = brush.getPatternTransform();
        CompositeShape patternShape = brush.getShape();
        boolean complexShape = needsComplexArea(patternShape, brush.getOrigin());

        CompositeShape shape = ShapeOps.transformed(patternShape, ctm);
        // The origin is moved with the shape, so the split around it happens in the same document
        // space.
        PointD newOrigin = GeometryUtil.transformPoint(brush.getOrigin(), ctm);

        if (complexShape) {
            List<Shape> holes = ShapeSplitter.splitSubpaths(shape, newOrigin);
            Area area = new Area();
            for (Shape hole : holes) {
                Shape mask = ctx.mask.createMask(null, hole);
                // A single subpath returns its mask shape directly, with no Area conversion.
                if (holes.size() == 1)
                    return mask;
                area.add(new Area(mask));
            }
            return area;
        } else {
            return ctx.mask.createMask(null, shape.getOutline());
        }
    }

    private boolean needsComplexArea(CompositeShape shape, PointD origin) {
        // An origin outside the shape always needs the split.
        if (!shape.contains(origin.getX(), origin.getY()))
            return true;
        // The shape's area is XORed with each hole found around the origin; the split is needed
        // unless what remains is degenerate.
        Area area = new Area(shape.toPath());
        for (Shape hole : ShapeSplitter.findHoles(shape, origin))
            area.exclusiveOr(new Area(hole));
        if (!isDegenerate(area))
            return true;
        return false;
    }

    private boolean isDegenerate(Area area) {
        final double EPS = 1e-5;
        Rectangle2D bounds = area.getBounds2D();
        // An empty area, or one with either bounds side below 1e-5, counts as degenerate.
        return area.isEmpty()
                || bounds.getWidth() < EPS
                || bounds.getHeight() < EPS;
    }
}
