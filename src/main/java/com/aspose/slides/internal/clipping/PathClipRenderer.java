/*
 * Draws a pen along a composite shape through a clip renderer, choosing a route by how wide the
 * pen is on the device. A pen of at most about 1.5 device units wide, with no dashes, no caps and
 * an identity pen transform, is drawn by filling the shape directly. Otherwise an OutlineBuilder
 * turns the stroke into outline parts, each with body, head and tail shapes. These are filled, or
 * passed through renderPath to the ClipRenderer with the fill or stroke path renderer.
 * buildClipOutline is a separate static helper that rewrites a shape in place into its stroke
 * outline.
 */
package com.aspose.slides.internal.clipping;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.geometry3.MatrixUtil;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.outline.Outline;
import com.aspose.slides.internal.outline.OutlinePart;
import com.aspose.slides.internal.pathrender.FillPathRenderer;
import com.aspose.slides.internal.pathrender.PathRenderer;
import com.aspose.slides.internal.pathrender.StrokePathRenderer;
import com.aspose.slides.internal.rendering.Renderer;
import com.aspose.slides.internal.stroking.OutlineBuilder;
import com.aspose.slides.internal.stroking.PathBuilder;
import com.aspose.slides.internal.style.PathStyle;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.PathIterator;
import java.util.List;

public class PathClipRenderer extends AbstractClipRenderer {
    private final boolean enabled = false;
    private final ClipRenderer clipRenderer;
    private final PathRenderer fillRenderer;
    private final PathRenderer strokeRenderer;
    private static int debugCounter = 0;
    private static String debugPath = "c:/tmp/drawPath-debug.java";

    public PathClipRenderer(Canvas context, ClipRenderer clipRenderer) {
        super(context);
        this.clipRenderer = clipRenderer;
        this.fillRenderer = new FillPathRenderer(context);
        this.strokeRenderer = new StrokePathRenderer(context);
    }

    /**
     * Wraps the pen and shape in a PenClipRequest and runs the base-class sequence, which calls
     * applyClip with the prepared device matrix.
     */
    public void drawMasked(Pen pen, CompositeShape shape) {
        renderClip(new PenClipRequest(pen, shape));
    }

    @Override
    protected void applyClip(ClipRequest clip, Matrix clipMatrix, Matrix savedTransform) {
        Pen pen = ((PenClipRequest) clip).pen;
        TransformablePaint target = clip.target;
        Shape clipShape = clip.shape.getOutline();
        AffineTransform transform = clipMatrix.getTransform();
        // flat means the pen is thin at device scale, and with dashing it picks the route. Thin
        // and dashed draws the outline with the fill renderer; thin and solid fills the bodies;
        // anything wider uses the stroke renderer.
        boolean flat = isFlatEnough(pen, transform);
        boolean dashFlag = pen.getDashStyle() != 0;
        boolean drawDirect = flat && dashFlag;
        boolean useFill = flat && !dashFlag;
        // A thin solid pen reduces to filling the clip shape itself, mapped to device space only
        // when the prepared transform is not the identity.
        if (isSimpleFill(pen, useFill)) {
            Shape shape = clipShape;
            if (!transform.isIdentity()) {
                shape = transform.createTransformedShape(clipShape);
            }
            drawShape(target, shape);
            return;
        }
        drawPaths(
                target,
                buildPaths(pen, clipShape, transform, useFill),
                clipMatrix,
                savedTransform,
                useFill,
                drawDirect);
    }

    private Outline buildPaths(Pen pen, Shape shape, AffineTransform transform, boolean fill) {
        // The style scale is 1 divided by the transform's stretch from computeScale, so a uniform
        // scale of 2 gives 0.5. The device transform, fill flag and simplification go to the
        // builder before OutlineBuilder produces the parts.
        PathStyle style = new PathStyle(pen, computeScale(transform, 1f));
        PathBuilder builder = new PathBuilder();
        builder.setShape(shape);
        builder.setStyle(style);
        builder.setTransform(transform);
        builder.setFill(fill);
        builder.setSimplify(true);
        return new OutlineBuilder(builder).build();
    }

    private void drawPaths(
            TransformablePaint target,
            Outline paths,
            Matrix clipMatrix,
            Matrix savedTransform,
            boolean useFill,
            boolean drawDirect) {
        if (paths.getParts().isEmpty()) {
            return;
        }
        if (useFill) {
            fillEachPath(target, paths, clipMatrix, savedTransform);
            return;
        }
        if (isMultiShape(paths)) {
            fillCombined(
                    target,
                    paths,
                    clipMatrix,
                    savedTransform,
                    selectRenderer(drawDirect));
            return;
        }
        renderShapes(target, paths, clipMatrix, savedTransform, selectRenderer(drawDirect));
    }

    private void fillEachPath(
            TransformablePaint target,
            Outline paths,
            Matrix clipMatrix,
            Matrix savedTransform) {
        // Each body is filled directly through drawShape, while head and tail go through the clip
        // renderer with the stroke renderer.
        for (OutlinePart path : paths.getParts()) {
            drawShape(target, path.body);
            renderPath(target, path.head, clipMatrix, savedTransform, strokeRenderer);
            renderPath(target, path.tail, clipMatrix, savedTransform, strokeRenderer);
        }
    }

    private void fillCombined(
            TransformablePaint target,
            Outline paths,
            Matrix clipMatrix,
            Matrix savedTransform,
            PathRenderer renderer) {
        List list = paths.getParts();
        // Uniting every part into one Area means overlapping parts cover each pixel once, and
        // renderPath is called a single time.
        Area area = new Area();
        for (OutlinePart path : (List<OutlinePart>) list) {
            area.add(combine(path));
        }
        renderPath(target, area, clipMatrix, savedTransform, renderer);
    }

    private void renderShapes(
            TransformablePaint target,
            Outline paths,
            Matrix clipMatrix,
            Matrix savedTransform,
            PathRenderer renderer) {
        for (OutlinePart path : paths.getParts()) {
            // Complex parts are united and drawn once. Other parts draw head, body and tail
            // separately, skipping an empty head or tail.
            if (isComplex(path)) {
                renderPath(target, combine(path), clipMatrix, savedTransform, renderer);
                continue;
            }
            if (!isEmptyShape(path.head)) {
                renderPath(target, path.head, clipMatrix, savedTransform, renderer);
            }
            renderPath(target, path.body, clipMatrix, savedTransform, renderer);
            if (!isEmptyShape(path.tail)) {
                renderPath(target, path.tail, clipMatrix, savedTransform, renderer);
            }
        }
    }

    // Always false: the combined area path is never selected.
    private boolean isMultiShape(Outline paths) {
        if (paths.getParts().size() > 1) {
        }
        return false;
    }

    /**
     * Returns true only when a head or tail has segments and none of head, tail or body has more
     * than 500 path segments. A part with both head and tail empty is never complex.
     */
    private boolean isComplex(OutlinePart path) {
        if (isEmptyShape(path.head) && isEmptyShape(path.tail)) {
            return false;
        }
        int limit = 500;
        if (exceedsPoints(path.head, limit)
                || exceedsPoints(path.tail, limit)
                || exceedsPoints(path.body, limit)) {
            return false;
        }
        return true;
    }

    private PathRenderer selectRenderer(boolean direct) {
        return direct ? fillRenderer : strokeRenderer;
    }

    private Area combine(OutlinePart path) {
        // Unites body, head and tail into one Area so that their overlaps are not drawn twice.
        Area area = new Area(path.body);
        area.add(new Area(path.head));
        area.add(new Area(path.tail));
        return area;
    }

    private void drawShape(TransformablePaint target, Shape shape) {
        // RenderState saves the canvas state here and restoreTo puts it back in finally. The page
        // scale, page unit and identity transform set by configureCanvas therefore last only for
        // this fill.
        RenderState state = new RenderState(context, null, false);
        try {
            configureCanvas(context);
            // The fill renderer is shared with renderPath, so it is reset before each
            // prepareShape.
            fillRenderer.reset();
            Shape filled = fillRenderer.prepareShape(null, shape);
            rendererFor(target).render(filled);
        } finally {
            state.restoreTo(context);
        }
    }

    private Renderer rendererFor(TransformablePaint target) {
        return target instanceof SolidBrush
                ? Renderer.createRenderer(context, target)
                : Renderer.createFill(context, target);
    }

    private void renderPath(
            TransformablePaint target,
            Shape shape,
            Matrix clipMatrix,
            Matrix savedTransform,
            PathRenderer renderer) {
        // The clip renderer receives two forms of the shape, both matrices and the path renderer.
        // One form is mapped by a copy of clipMatrix; the other is prepared by the renderer from
        // the untransformed shape.
        Shape transformed = MatrixUtil.transformShape(MatrixUtil.copyTransform(clipMatrix), shape);
        renderer.reset();
        Shape clipped = renderer.prepareShape(null, shape);
        clipRenderer.clipAndDraw(target, clipMatrix, savedTransform, transformed, clipped, renderer);
    }

    private void configureCanvas(Canvas canvas) {
        canvas.setPageScale(1.0f);
        canvas.setPageUnit(2);
        canvas.setTransform(Matrix.IDENTITY);
    }

    /**
     * Combines the pen transform with the device transform and compares the pen width with 1.5
     * divided by the largest stretch. For example, at a uniform scale of 3 the limit is 0.5, so a
     * pen 0.4 wide is flat. A NaN limit also counts as flat, and vector output never does.
     */
    private boolean isFlatEnough(Pen pen, AffineTransform transform) {
        if (context.isVectorOutput()) {
            return false;
        }
        float minWidth = 1.5f;
        AffineTransform combined = new AffineTransform(pen.getTransform().getTransform());
        combined.concatenate(transform);
        float scale = computeScale(combined, minWidth);
        return pen.getWidth() <= scale || Float.isNaN(scale);
    }

    private boolean isSimpleFill(Pen pen, boolean useFill) {
        if (!useFill) {
            return false;
        }
        return !pen.isDashed()
                && pen.getDashStyle() == 0
                && pen.getStartCap() == 0
                && pen.getEndCap() == 0
                && pen.getTransform().isIdentity();
    }

    /**
     * Divides scale by the transform's largest stretch. When either diagonal entry is exactly 1,
     * scale is returned unchanged even if the other axis stretches. Otherwise it uses the root of
     * a non-negative determinant when the type mask matches, else the largest singular value. With
     * no shear and both scales at 2, each branch gives 2, so 1 becomes 0.5.
     */
    private float computeScale(AffineTransform transform, float scale) {
        double scaleX = transform.getScaleX();
        double scaleY = transform.getScaleY();
        if (scaleX == 1.0 || scaleY == 1.0) {
            return scale;
        }
        double determinant = transform.getDeterminant();
        double sqrt;
        if ((transform.getType() & 0x24) != 0 && determinant >= 0.0) {
            sqrt = Math.sqrt(determinant);
        } else {
            double shearX = transform.getShearX();
            double shearY = transform.getShearY();
            // Largest singular value of the linear part
            double a = scaleX * scaleX + shearY * shearY;
            double b = 2.0 * (scaleX * shearX + shearY * scaleY);
            double c = shearX * shearX + scaleY * scaleY;
            sqrt = Math.sqrt((a + c + Math.sqrt(b * b + (a - c) * (a - c))) / 2.0);
        }
        return (float) (scale / sqrt);
    }

    private boolean isEmptyShape(Shape shape) {
        // A shape counts as empty when its path iterator has no segment at all.
        return shape.getPathIterator(null).isDone();
    }

    /**
     * Counts path segments, not coordinates, and stops as soon as the count passes the limit: with
     * a limit of 500, a 501-segment shape returns true on the 501st step.
     */
    private boolean exceedsPoints(Shape shape, int limit) {
        PathIterator pathIterator = shape.getPathIterator(null);
        int count = 0;
        while (!pathIterator.isDone()) {
            count++;
            if (count > limit) {
                return true;
            }
            pathIterator.next();
        }
        return false;
    }

    /**
     * Flattens in the matrix's space with width as the flatness, then maps back through an inverse
     * computed on a copy of matrix, so curve tolerance is measured after transformation. A null
     * matrix skips both transforms and gives the builder an identity transform.
     */
    public static void buildClipOutline(
            CompositeShape shape,
            Pen pen,
            Matrix matrix,
            float width) {
        if (matrix != null) {
            shape.transform(matrix);
        }
        shape.flatten(null, width);
        if (matrix != null) {
            Matrix inverse = matrix.copy();
            inverse.invert();
            shape.transform(inverse);
        }
        PathStyle style = new PathStyle(pen, 1f);
        PathBuilder builder = new PathBuilder();
        builder.setShape(shape);
        builder.setStyle(style);
        builder.setTransform(matrix != null ? matrix.getTransform() : new AffineTransform());
        builder.setFill(false);
        builder.setSimplify(false);
        // Body, head and tail of every part are appended in order, skipping a null head or tail.
        // The shape's own path and fill mode are then replaced.
        List list = new OutlineBuilder(builder).build().getParts();
        CompositeShape result = new CompositeShape();
        for (OutlinePart path : (List<OutlinePart>) list) {
            result.getPath().append(path.body, false);
            if (path.head != null) {
                result.getPath().append(path.head, false);
            }
            if (path.tail != null) {
                result.getPath().append(path.tail, false);
            }
        }
        shape.setPath(result.getPath());
        shape.setFillMode(1);
    }
}
