/*
 * Adapts PathDrawer calls onto one ScaledCurve built at construction. Each reversed method
 * forwards to drawPath or drawPathToCanvas, and each forward method forwards to fillPath or
 * fillPathToCanvas, passing target, context and direction through unchanged.
 */
package com.aspose.slides.internal.curves2;

import com.aspose.slides.internal.stroking.Canvas;
import com.aspose.slides.internal.linecaps.ScaledCurve;
import com.aspose.slides.internal.paths.GraphicsPath;
import com.aspose.slides.internal.geometry4.Orientation.TurnDirection;
import com.aspose.slides.internal.outline.ShapeContext;

import java.awt.geom.AffineTransform;

// Delegates all drawing to a ScaledCurve built from a scale and a transform
public class TransformedPathWriter implements PathDrawer {
    /**
     * Built once from the constructor's scale and transform and shared by all four drawing
     * methods, so every call uses the same settings.
     */
    private final ScaledCurve writer;

    public TransformedPathWriter(float scale, AffineTransform transformMatrix) {
        writer = new ScaledCurve(scale, transformMatrix);
    }

    @Override
    public void drawReversed(GraphicsPath target, ShapeContext shapeInfo, TurnDirection rc) {
        writer.drawPath(target, shapeInfo, rc);
    }

    @Override
    public void drawForward(GraphicsPath target, ShapeContext shapeInfo, TurnDirection rc) {
        writer.fillPath(target, shapeInfo, rc);
    }

    @Override
    public void drawReversedToCanvas(Canvas target, ShapeContext shapeInfo, TurnDirection rc) {
        writer.drawPathToCanvas(target, shapeInfo, rc);
    }

    @Override
    public void drawForwardToCanvas(Canvas target, ShapeContext shapeInfo, TurnDirection rc) {
        writer.fillPathToCanvas(target, shapeInfo, rc);
    }
}
