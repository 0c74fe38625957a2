/*
 * Rasterizes a path-gradient brush into a small image and returns it as a texture brush whose
 * transform maps that image back into device space. The constructor combines the caller's device
 * transform with the brush's own transform. render then builds a clip shape from the brush path
 * and sizes a raster whose longer side is at most 256 pixels. It maps the clip shape, path and
 * center into that raster and fills the raster through a Paint backed by a BrushPaintContext.
 * Finally it masks the fill with the clip mask and wraps the image. The gradient is drawn from a
 * deep copy of the brush, so the brush passed in is only read.
 */
package com.aspose.slides.internal.rendering2;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.masking.ClipMask;
import com.aspose.slides.internal.outlines.ShapeOps;
import com.aspose.slides.internal.geometry3.MatrixUtil;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.regions.RegionBuilder;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.util.List;

public class PaintRenderer
{

    /**
     * Source brush, read for its path, center point, wrap mode and transform; render draws from a
     * deep copy of it instead.
     */
    private final PathGradientBrush brush;

    /**
     * Device transform combined with the brush transform. It drives the flattening tolerance, the
     * raster size and the transform of the returned texture.
     */
    private final Matrix transform;

    /**
     * Used only in createMask, to turn the raster-space clip shape into the shape that is filled
     * as the mask.
     */
    private final ClipMask clipSource;

    private final RenderingHints hints;

    PaintRenderer(PathGradientBrush brush, ClipMask clipSource, AffineTransform transform,
            RenderingHints hints)
    {
        this.brush = brush;
        this.clipSource = clipSource;
        // Wraps a fresh copy of the caller's transform, so the multiply below cannot change the
        // caller's AffineTransform object.
        this.transform = Matrix.wrap(new AffineTransform(transform));
        this.transform.multiply(brush.getTransform());
        this.hints = hints;
    }

    public TextureBrush render()
    {
        CompositeShape source = brush.getPath();
        PointD origin = brush.getCenterPoint();

        // Clip shape in brush space. Its bounds decide both the raster size and the mapping into
        // the raster.
        Shape shape = clipToBounds(source);
        Rectangle2D bounds2D = shape.getBounds2D();

        Size size = computeTargetSize(bounds2D, transformedBounds(shape), transform);
        Matrix matrix = createViewTransform(bounds2D, size);

        // The path, the center and the clip shape all go through the same matrix so that they line
        // up pixel for pixel in the raster.
        CompositeShape clipped = ShapeOps.transformed(source, matrix);
        PointD transformedOrigin = GeometryUtil.transformPoint(origin, matrix);
        Shape transformedShape = MatrixUtil.transformShape(matrix, shape);

        // The clone gets an identity transform because its path is already in raster coordinates.
        // Its center is moved there too, leaving the original brush untouched.
        PathGradientBrush brushCopy = (PathGradientBrush) brush.deepClone();
        brushCopy.setTransform(new Matrix());
        brushCopy.setCenterPoint(transformedOrigin);

        com.aspose.slides.internal.drawing2.ArcPath image = fillWithPaint(size, brushCopy, clipped, hints);
        // The mask is built at the same size as the fill, so the DstIn composite lines the two
        // images up at the origin.
        compositeImage(image, createMask(size, transformedShape, hints));
        return createResult(image, matrix, transform);
    }

    private Shape clipToBounds(CompositeShape source)
    {
        Shape shape = buildClipShape();
        // Unless the wrap mode is 4, the clip shape is cut down to the path's bounding box. With
        // mode 4 the clip shape is returned as built.
        if (brush.getWrapMode() != 4)
        {
            Rectangle2D bounds2D = source.getBounds2D();
            Area area = new Area(shape);
            area.intersect(new Area(bounds2D));
            return area;
        }
        return shape;
    }

    private Rectangle2D transformedBounds(Shape shape)
    {
        return MatrixUtil.transformShape(transform, shape).getBounds2D();
    }

    // Keeps only the pixels of the target that are covered by the overlay.
    private void compositeImage(com.aspose.slides.internal.drawing2.ArcPath target,
            com.aspose.slides.internal.drawing2.ArcPath overlay)
    {
        Canvas canvas = Canvas.fromImage(target);
        try
        {
            canvas.getGraphics().setComposite(AlphaComposite.DstIn);
            canvas.getGraphics().drawImage(overlay.getImage(), 0, 0, null);
        }
        finally
        {
            canvas.dispose();
        }
    }

    // Fits the raster into 256 pixels on the longer side, shrinking it further when the
    // transformed area on the device is smaller than that.
    private Size computeTargetSize(Rectangle2D bounds, Rectangle2D transformedBounds, Matrix matrix)
    {
        double w = 256;
        double h = 256;
        // Example: bounds of 200 by 100 give an aspect of 2, so w stays 256 and h becomes 128.
        double aspect = bounds.getWidth() / bounds.getHeight();
        if (aspect > 1)
        {
            h /= aspect;
        }
        else
        {
            w *= aspect;
        }
        double area = w * h;
        double zero = 0.0d;
        double transformedArea;
        // With no shear, the transformed bounding box has the same area as the transformed bounds.
        // Otherwise three mapped corners are used, and the two edges meeting at the min-x, max-y
        // corner are multiplied.
        if (matrix.getTransform().getShearX() == zero && matrix.getTransform().getShearY() == zero)
        {
            transformedArea = transformedBounds.getWidth() * transformedBounds.getHeight();
        }
        else
        {
            PointD corner1 = GeometryUtil.transformPoint(
                    new PointD((float) bounds.getMinX(), (float) bounds.getMaxY()), matrix);
            PointD corner2 = GeometryUtil.transformPoint(
                    new PointD((float) bounds.getMaxX(), (float) bounds.getMaxY()), matrix);
            PointD corner3 = GeometryUtil.transformPoint(
                    new PointD((float) bounds.getMinX(), (float) bounds.getMinY()), matrix);
            transformedArea = GeometryUtil.distance(corner1, corner2) * GeometryUtil.distance(corner1, corner3);
        }
        // Example: an area of 32768 (256 by 128) against a device area of 8192 gives a ratio of 4.
        // Both sides are divided by 2, giving 128 by 64.
        if (area > transformedArea)
        {
            double ratio = area / transformedArea;
            w /= Math.sqrt(ratio);
            h /= Math.sqrt(ratio);
        }
        // Rounding can reach zero for very thin shapes, so each side is kept at least one pixel.
        return new Size(Math.max(1, (int) Math.round(w)), Math.max(1, (int) Math.round(h)));
    }

    private Matrix createViewTransform(Rectangle2D bounds, Size size)
    {
        // Uniform scale from the longest bounds side to the longest raster side. Example: bounds
        // of 200 by 100 with a 256 by 128 raster give 1.28.
        double scale = Math.max(size.getWidth(), size.getHeight()) / Math.max(bounds.getWidth(), bounds.getHeight());
        // The offsets are the negated bounds origin, passed to translate2 after the scale.
        double offsetX = -bounds.getX();
        double offsetY = -bounds.getY();
        Matrix matrix = new Matrix();
        matrix.scale((float) scale, (float) scale);
        matrix.translate2((float) offsetX, (float) offsetY);
        return matrix;
    }

    private com.aspose.slides.internal.drawing2.ArcPath fillWithPaint(Size size, PathGradientBrush brush, CompositeShape source,
            RenderingHints hints)
    {
        com.aspose.slides.internal.drawing2.ArcPath image = new com.aspose.slides.internal.drawing2.ArcPath(size.getWidth(),
                size.getHeight(), 0x26200A);
        Canvas canvas = Canvas.fromImage(image);
        try
        {
            // ShaderPaint ignores the device bounds and transform it is given, so the gradient is
            // evaluated directly in raster pixel coordinates across the whole rectangle.
            canvas.getGraphics().setPaint(new ShaderPaint(brush, source));
            canvas.getGraphics().fill(new Rectangle(0, 0, size.getWidth(), size.getHeight()));
        }
        finally
        {
            canvas.dispose();
        }
        return image;
    }

    private com.aspose.slides.internal.drawing2.ArcPath createMask(Size size, Shape shape, RenderingHints hints)
    {
        com.aspose.slides.internal.drawing2.ArcPath image = new com.aspose.slides.internal.drawing2.ArcPath(size.getWidth(),
                size.getHeight(), 0x26200A);
        Canvas canvas = Canvas.fromImage(image);
        try
        {
            canvas.getGraphics().setRenderingHints(hints);
            // Opaque black. Only the alpha matters, because compositeImage uses DstIn, which keeps
            // the target where the mask alpha is set.
            canvas.getGraphics().setPaint(new Color(0, 0, 0, 255));
            Shape maskShape = clipSource.createMask(null, shape);
            canvas.getGraphics().fill(maskShape);
        }
        finally
        {
            canvas.dispose();
        }
        return image;
    }

    private TextureBrush createResult(com.aspose.slides.internal.drawing2.ArcPath image, Matrix matrix,
            Matrix transform)
    {
        // Works on a copy so the view matrix is left as is. Its inverse maps raster pixels back to
        // brush space, and the combined transform is then applied with order flag 1.
        Matrix copy = matrix.copy();
        copy.invert();
        copy.multiplyInOrder(transform, 1);
        // The brush's wrap mode is carried over, so the texture repeats the way the gradient brush
        // would.
        TextureBrush texture = new TextureBrush(image, brush.getWrapMode());
        texture.setTransform3(copy);
        return texture;
    }

    /**
     * Returns true when the center lies outside the path. Otherwise the outline is XORed with the
     * subpaths collected around the center, and the result is checked with hasArea.
     */
    private boolean isMultiPart(CompositeShape source, PointD point)
    {
        if (!source.contains(point.getX(), point.getY()))
        {
            return true;
        }
        Area area = new Area(source.getOutline());
        for (Shape shape : RegionBuilder.collectSubpaths(source, point))
        {
            area.exclusiveOr(new Area(shape));
        }
        if (!hasArea(area))
        {
            return true;
        }
        return false;
    }

    /**
     * True when the area is empty, or when its bounds are narrower than 0.00001 in width or
     * height.
     */
    private boolean hasArea(Area area)
    {
        double epsilon = 0.00001d;
        Rectangle2D bounds2D = area.getBounds2D();
        return area.isEmpty() || bounds2D.getWidth() < epsilon || bounds2D.getHeight() < epsilon;
    }

    private Shape buildClipShape()
    {
        CompositeShape source = brush.getPath();
        // A copy of the center is handed to the region helpers, so the brush's own point object is
        // not passed to them.
        PointD origin = brush.getCenterPoint().copy();
        boolean multiPart = isMultiPart(source, origin);
        // The path is flattened with a tolerance tied to the device scale before regions or an
        // outline are taken from it.
        CompositeShape clipped = ShapeOps.flattenedOutline(source, null, getFlatness());
        if (multiPart)
        {
            // In the multi-part case, the regions built around the center are unioned into one
            // Area.
            List parts = RegionBuilder.buildRegions(clipped, origin);
            Area area = new Area();
            for (Shape shape : (List<Shape>) parts)
            {
                area.add(new Area(shape));
            }
            return area;
        }
        return clipped.getOutline();
    }

    private float getFlatness()
    {
        // The largest axis scale decides how fine the flattening has to be in brush space.
        float scale = (float) Math.max(transform.getTransform().getScaleX(), transform.getTransform().getScaleY());
        // A zero or negative scale, for example from mirroring, falls back to 1.
        if (scale <= 0)
        {
            scale = 1;
        }
        // Example: a scale of 2 gives a flatness of 0.125, which is about a quarter of a device
        // pixel.
        return 0.25f / scale;
    }

    /**
     * Adapts the brush to java.awt.Paint so a Graphics fill can drive the gradient context over
     * the raster.
     */
    private static class ShaderPaint implements Paint
    {

        private PathGradientBrush brush;

        private CompositeShape source;

        ShaderPaint(PathGradientBrush brush, CompositeShape source)
        {
            this.brush = brush;
            this.source = source;
        }

        @Override
        public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
                AffineTransform xform, RenderingHints hints)
        {
            // Every argument is ignored. Each call builds a context with an identity matrix over
            // the raster-space path.
            return new BrushPaintContext(brush, new Matrix(), source);
        }

        @Override
        public int getTransparency()
        {
            // TRANSLUCENT tells Java2D the paint may produce partial alpha, so alpha is kept when
            // filling.
            return Transparency.TRANSLUCENT;
        }
    }

}
