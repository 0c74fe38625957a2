/*
 * Appends rounded caps to a GraphicsPath or a Canvas by building circular arcs from two cubic
 * Bezier segments around the location in ShapeContext. The forward methods use the context's two
 * size vectors (firstX, firstY) and (secondX, secondY) as given. The reversed methods negate all
 * four components, which mirrors every cap point through the location onto the opposite side.
 * GraphicsPath output is a self-contained closed figure, while Canvas output adds only the two
 * curves, using curveTo for the forward side and reverseCurveTo for the reversed side.
 */
package com.aspose.slides.internal.curves2;

import com.aspose.slides.internal.stroking.Canvas;
import com.aspose.slides.internal.paths.GraphicsPath;
import com.aspose.slides.internal.geometry4.Orientation.TurnDirection;
import com.aspose.slides.internal.outline.ShapeContext;

// Curve renderer - creates rounded end caps using cubic bezier curves
// Kappa constant (0.5522848) approximates a quarter circle with cubic bezier
public class CurvedPathWriter implements PathDrawer {
    @Override
    public void drawReversed(GraphicsPath target,
                             ShapeContext shapeInfo,
                             TurnDirection rc) {
        // Reverse the offset direction for cap before start point
        float adjustX = -shapeInfo.size.firstX;
        float adjustY = -shapeInfo.size.firstY;
        float capWidth = -shapeInfo.size.secondX;
        float capHeight = -shapeInfo.size.secondY;
        // Negating both vectors maps each point O + v to O - v; with first vector (3, 0) at
        // location (10, 10) the start point moves from (13, 10) to (7, 10).
        drawRoundedPath(target, shapeInfo.location.getX(), shapeInfo.location.getY(),
                adjustX, adjustY, capWidth, capHeight);
    }

    /**
     * Uses both size vectors unchanged, so the path starts at the location plus the first vector.
     */
    @Override
    public void drawForward(GraphicsPath target,
                            ShapeContext shapeInfo,
                            TurnDirection rc) {
        drawRoundedPath(target, shapeInfo.location.getX(), shapeInfo.location.getY(),
                shapeInfo.size.firstX, shapeInfo.size.firstY, shapeInfo.size.secondX, shapeInfo.size.secondY);
    }

    // Start-side outline: offsets negated, drawn with reverseCurveTo
    @Override
    public void drawReversedToCanvas(Canvas target,
                                      ShapeContext shapeInfo,
                                      TurnDirection rc) {
        float adjustX = -shapeInfo.size.firstX;
        float adjustY = -shapeInfo.size.firstY;
        float capWidth = -shapeInfo.size.secondX;
        float capHeight = -shapeInfo.size.secondY;
        drawRoundedOutline(target, shapeInfo.location.getX(), shapeInfo.location.getY(),
                adjustX, adjustY, capWidth, capHeight, true);
    }

    // End-side outline: offsets as given, drawn with curveTo
    @Override
    public void drawForwardToCanvas(Canvas target,
                                     ShapeContext shapeInfo,
                                     TurnDirection rc) {
        drawRoundedOutline(target, shapeInfo.location.getX(), shapeInfo.location.getY(),
                shapeInfo.size.firstX, shapeInfo.size.firstY, shapeInfo.size.secondX, shapeInfo.size.secondY, false);
    }

    // Creates a rounded arc using two cubic bezier curves
    // Kappa = 0.5522848 is the magic number for approximating circular arcs
    // with cubic bezier curves
    private void drawRoundedPath(GraphicsPath target,
                                 float originX, float originY,
                                 float offsetX, float offsetY,
                                 float dimWidth, float dimHeight) {
        // Move to start point
        target.moveTo(originX + offsetX, originY + offsetY);

        // First curve: bulge outward using perpendicular offsets
        target.curveTo(originX + offsetX - 0.5522848f * offsetY, originY + offsetY + 0.5522848f * offsetX,
                originX + (-offsetY) + 0.5522848f * offsetX, originY + offsetX + 0.5522848f * (offsetY),
                originX + (-offsetY), originY + offsetX);

        // Second curve with secondary dimensions
        target.curveTo(originX + dimHeight + 0.5522848f * dimWidth, originY + (-dimWidth) + 0.5522848f * dimHeight,
                originX + dimWidth + 0.5522848f * dimHeight, originY + dimHeight + 0.5522848f * (-dimWidth),
                originX + dimWidth, originY + dimHeight);
        // The first curve runs from O + (offsetX, offsetY) to O + (-offsetY, offsetX), the offset
        // turned a quarter step, and each control point sits 0.5522848 times the perpendicular
        // vector away from its end. For O = (0, 0) and offset (1, 0) the points are (1, 0), (1,
        // 0.552), (0.552, 1), (0, 1), a quarter of the unit circle. The second curve starts where
        // the first ends but takes its controls only from (dimWidth, dimHeight); when that is the
        // offset negated, as (-1, 0) here, it continues the same circle to (-1, 0). close draws
        // the straight chord back to the start.
        target.close();
    }

    /**
     * Emits the same two curves with the same control points as drawRoundedPath but issues no
     * moveTo and no close, so the first curve begins at whatever point the canvas is already at;
     * reverse only picks reverseCurveTo over curveTo and changes no coordinate.
     */
    private void drawRoundedOutline(Canvas target,
                                     float originX, float originY,
                                     float offsetX, float offsetY,
                                     float dimWidth, float dimHeight,
                                     boolean reverse) {
        if (reverse)
        {
            target.reverseCurveTo(
                    originX + offsetX - 0.5522848f * offsetY,
                    originY + offsetY + 0.5522848f * offsetX,
                    originX + (-offsetY) + 0.5522848f * offsetX,
                    originY + offsetX + 0.5522848f * (offsetY),
                    originX + (-offsetY),
                    originY + offsetX);

            // Second curve with secondary dimensions
            target.reverseCurveTo(
                    originX + dimHeight + 0.5522848f * dimWidth,
                    originY + (-dimWidth) + 0.5522848f * dimHeight,
                    originX + dimWidth + 0.5522848f * dimHeight,
                    originY + dimHeight + 0.5522848f * (-dimWidth),
                    originX + dimWidth, originY + dimHeight);
        }
        else
        {
            target.curveTo(
                    originX + offsetX - 0.5522848f * offsetY,
                    originY + offsetY + 0.5522848f * offsetX,
                    originX + (-offsetY) + 0.5522848f * offsetX,
                    originY + offsetX + 0.5522848f * (offsetY),
                    originX + (-offsetY),
                    originY + offsetX);

            // Second curve with secondary dimensions
            target.curveTo(
                    originX + dimHeight + 0.5522848f * dimWidth,
                    originY + (-dimWidth) + 0.5522848f * dimHeight,
                    originX + dimWidth + 0.5522848f * dimHeight,
                    originY + dimHeight + 0.5522848f * (-dimWidth),
                    originX + dimWidth, originY + dimHeight);
        }
    }
}
