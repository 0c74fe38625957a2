/*
 * Draws a custom cap by mapping every point of its fill path into the target path. drawShape
 * scales the direction vector by a factor that TransformHelper computes for the cap. transformPath
 * then replays the fill path through an adapter that passes each coordinate pair through
 * transformX and transformY, inherited from ShapeRendererBase, before forwarding it.
 */
package com.aspose.slides.internal.outlines;

import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.StrokeFillPaths;
import com.aspose.slides.internal.paths.GraphicsPath;
import com.aspose.slides.internal.style.PathStyle;
import com.aspose.slides.internal.paths.PathUtils;
import com.aspose.slides.internal.scaling.TransformHelper;

import java.awt.geom.AffineTransform;

public class ScaledShapeRenderer extends ShapeRendererBase {
    /**
     * Built from the constructor's matrix and style, and asked for a scale factor on every
     * drawShape call.
     */
    private final TransformHelper transformer;

    // Initializes the helper used to scale the cap path
    public ScaledShapeRenderer(AffineTransform matrix, PathStyle style) {
        super(style);
        this.transformer = new TransformHelper(matrix, style);
    }

    @Override
    protected void drawShape(GraphicsPath target, StrokeFillPaths capPath, float originX, float originY, float dx, float dy) {
        float scale = transformer.computeScale(capPath);
        // A cap point (x, n) lands at origin + x * (scaleX, scaleY) + n * (-scaleY, scaleX), so x
        // runs along the scaled direction and n across it. With origin (10, 10), direction (0, 1)
        // and scale 1, point (1, 0) maps to (10, 11) and point (0, 1) maps to (9, 10).
        transformPath(capPath.getFillPath(), target, originX, originY, scale * dx, scale * dy);
    }

    // Transforms a compositeshape path and draws it into the target graphicspath. Applies
    // rotation, scaling, and translation to each point.
    private void transformPath(final CompositeShape shape, final GraphicsPath path, final float originX, final float originY, final float scaleX, final float scaleY) {
        // The anonymous GraphicsPath is only a relay: each segment call is rebuilt on path with
        // transformed coordinates, in the order PathUtils.iterate delivers them.
        PathUtils.iterate(shape, new GraphicsPath() {
            @Override
            public void moveTo(float x, float n) {
                path.moveTo(
                        ScaledShapeRenderer.this.transformX(originX, scaleX, scaleY, x, n),
                        ScaledShapeRenderer.this.transformY(originY, scaleX, scaleY, x, n)
                );
            }

            @Override
            public void lineTo(float x, float n) {
                path.lineTo(
                        ScaledShapeRenderer.this.transformX(originX, scaleX, scaleY, x, n),
                        ScaledShapeRenderer.this.transformY(originY, scaleX, scaleY, x, n)
                );
            }

            @Override
            public void quadTo(float x1, float n1, float x2, float n2) {
                path.quadTo(
                        ScaledShapeRenderer.this.transformX(originX, scaleX, scaleY, x1, n1),
                        ScaledShapeRenderer.this.transformY(originY, scaleX, scaleY, x1, n1),
                        ScaledShapeRenderer.this.transformX(originX, scaleX, scaleY, x2, n2),
                        ScaledShapeRenderer.this.transformY(originY, scaleX, scaleY, x2, n2)
                );
            }

            @Override
            public void curveTo(float x1, float n1, float x2, float n2, float x3, float n3) {
                path.curveTo(
                        ScaledShapeRenderer.this.transformX(originX, scaleX, scaleY, x1, n1),
                        ScaledShapeRenderer.this.transformY(originY, scaleX, scaleY, x1, n1),
                        ScaledShapeRenderer.this.transformX(originX, scaleX, scaleY, x2, n2),
                        ScaledShapeRenderer.this.transformY(originY, scaleX, scaleY, x2, n2),
                        ScaledShapeRenderer.this.transformX(originX, scaleX, scaleY, x3, n3),
                        ScaledShapeRenderer.this.transformY(originY, scaleX, scaleY, x3, n3)
                );
            }

            @Override
            public void close() {
                path.close();
            }

            // An endPath call is dropped here and never reaches the target.
            @Override
            public void endPath() {
            }
        });
    }
}
