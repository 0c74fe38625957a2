/*
 * Renders a custom cap whose geometry is a stroke path. It builds a pen from the cap's own
 * settings, maps the stroke path to the cap location with the same point formula as
 * ScaledShapeRenderer, and strokes the result through OutlineBuilder. The resulting outline pieces
 * are replayed into the target path. A PathBuilder held by the renderer carries shape, style,
 * transform and fill flag into that stroking step.
 */
package com.aspose.slides.internal.outlines;

import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.StrokeFillPaths;
import com.aspose.slides.internal.paths.GraphicsPath;
import com.aspose.slides.internal.stroking.PathBuilder;
import com.aspose.slides.internal.stroking.OutlineBuilder;
import com.aspose.slides.internal.style.PathStyle;
import com.aspose.slides.internal.paths.PathUtils;
import com.aspose.slides.internal.paths.ShapeBuilder;
import com.aspose.slides.internal.scaling.TransformHelper;
import com.aspose.slides.internal.stroking.StrokeOutline;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

// Draws a custom cap's stroke path by stroking it with a pen derived from the cap.
public class StrokeShapeRenderer extends ShapeRendererBase {
    /**
     * Its shape, style, transform and filled flag are overwritten on every drawShape call, so its
     * state reflects only the latest cap drawn.
     */
    private final PathBuilder pathWrapper;
    private final TransformHelper matrixHelper;

    // Initializes the renderer from a copy of the given path context.
    public StrokeShapeRenderer(PathBuilder pathContext) {
        super(pathContext.getStyle());
        this.pathWrapper = new PathBuilder(pathContext);
        this.matrixHelper = new TransformHelper(pathContext.getTransform(), pathContext.getStyle());
    }

    // Strokes the transformed cap path and feeds the resulting outlines into the target.
    @Override
    protected void drawShape(GraphicsPath target, StrokeFillPaths capPath, float originX, float originY, float scaleX, float scaleY) {
        Pen graphicsState = createGraphicsState(capPath);
        // A cap whose doubled pen width is below the style's minimum width is skipped entirely;
        // with width 0.4 and minimum 1, 0.8 < 1 and nothing is added to the target.
        if (2.0f * graphicsState.getWidth() < style.getMinimumWidth())
            return;

        // This factor multiplies the direction vector before buildShape, so the stroke path
        // arrives at the builder already scaled, turned and moved.
        float aggregateScale = matrixHelper.computeScale(capPath);
        CompositeShape resultShape = CompositeShape.fromShape(
                buildShape(capPath.getStrokePath(), originX, originY, aggregateScale * scaleX, aggregateScale * scaleY));

        pathWrapper.setShape(resultShape);
        // The new style keeps the wrapper's current minimum width but swaps in the pen from
        // createGraphicsState.
        pathWrapper.setStyle(new PathStyle(graphicsState, pathWrapper.getStyle().getMinimumWidth()));
        // The points from buildShape are already placed, and the identity transform leaves them as
        // built.
        pathWrapper.setTransform(Matrix.IDENTITY.getTransform());
        pathWrapper.setFilled(false);

        // Each stroked outline contributes three parts, which are sent to the target in the order
        // first, second, third.
        for (StrokeOutline pathShape : new OutlineBuilder(pathWrapper).stroke().getOutlines()) {
            PathUtils.iterate(pathShape.first, target);
            PathUtils.iterate(pathShape.second, target);
            PathUtils.iterate(pathShape.third, target);
        }
    }

    // Constructs a pen from the cap path and the style's pen transform.
    private Pen createGraphicsState(StrokeFillPaths capPath) {
        // The pen starts with the style pen's brush; its transform, width, join and caps are then
        // set from that pen's scale and from the cap path.
        Pen graphicsState = new Pen(style.getPen().getBrush());
        AffineTransform transform = style.getPen().getTransform().getTransform();
        double scaleX = Math.abs(transform.getScaleX());
        double scaleY = Math.abs(transform.getScaleY());
        double shearX = Math.abs(transform.getShearX());
        double shearY = Math.abs(transform.getShearY());

        // Scales below 1 are inverted
        graphicsState.setTransform(Matrix.wrap(new AffineTransform(
                (scaleX < 1) ? 1 / scaleX : scaleX, 0,
                0, (scaleY < 1) ? 1 / scaleY : scaleY, 0, 0
        )));

        // Example: absolute scales 0.5 and 3 give a diagonal of 2 and 3, and because 0.5 < 1 the
        // width stays unset. Scales 2 and 1 stay 2 and 1, and the width becomes the style scale
        // times the cap's miter limit.
        if(scaleX >= 1 && scaleY >= 1)
            graphicsState.setWidth(style.getScale() * capPath.getMiterLimit());

        graphicsState.setLineJoin(capPath.getLineJoin());
        int[] startCap = new int[1];
        int[] endCap = new int[1];
        // getOffset fills the two one-element arrays as out parameters with the start and end cap
        // codes.
        capPath.getOffset(startCap, endCap);
        graphicsState.setStartCap(startCap[0]);
        graphicsState.setEndCap(endCap[0]);
        return graphicsState;
    }

    // Transforms every point of a composite shape and collects the result as a Shape.
    private Shape buildShape(final CompositeShape pathContext, final float originX, final float originY, final float scaleX, final float scaleY) {
        // Collects the transformed cap as a Shape so OutlineBuilder can stroke it. transformX and
        // transformY come from ShapeRendererBase.
        final ShapeBuilder shapeBuilder = new ShapeBuilder();

        // Each segment of the stroke path is rebuilt in shapeBuilder with both coordinates mapped;
        // endPath is left empty and adds nothing.
        PathUtils.iterate(pathContext, new GraphicsPath() {
            @Override
            public void endPath() {
            }

            @Override
            public void moveTo(float xPos, float yPos) {
                shapeBuilder.moveTo(
                        transformX(originX, scaleX, scaleY, xPos, yPos),
                        transformY(originY, scaleX, scaleY, xPos, yPos)
                );
            }

            @Override
            public void lineTo(float xPos, float yPos) {
                shapeBuilder.lineTo(
                        transformX(originX, scaleX, scaleY, xPos, yPos),
                        transformY(originY, scaleX, scaleY, xPos, yPos)
                );
            }

            @Override
            public void quadTo(float xPos, float yPos, float secondXPos, float secondYPos) {
                shapeBuilder.quadTo(
                        transformX(originX, scaleX, scaleY, xPos, yPos),
                        transformY(originY, scaleX, scaleY, xPos, yPos),
                        transformX(originX, scaleX, scaleY, secondXPos, secondYPos),
                        transformY(originY, scaleX, scaleY, secondXPos, secondYPos)
                );
            }

            @Override
            public void curveTo(float xPos, float yPos, float secondXPos, float secondYPos, float thirdXPos, float thirdYPos) {
                shapeBuilder.curveTo(
                        transformX(originX, scaleX, scaleY, xPos, yPos),
                        transformY(originY, scaleX, scaleY, xPos, yPos),
                        transformX(originX, scaleX, scaleY, secondXPos, secondYPos),
                        transformY(originY, scaleX, scaleY, secondXPos, secondYPos),
                        transformX(originX, scaleX, scaleY, thirdXPos, thirdYPos),
                        transformY(originY, scaleX, scaleY, thirdXPos, thirdYPos)
                );
            }

            @Override
            public void close() {
                shapeBuilder.close();
            }
        });

        return shapeBuilder.toShape();
    }
}
