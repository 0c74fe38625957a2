/*
 * Draws triangular caps from the location and size vectors in ShapeContext. For a GraphicsPath it
 * builds a closed triangle; for a Canvas it adds a single line to the apex point. The reversed
 * methods negate the vectors, which places the cap on the opposite side of the location.
 */
package com.aspose.slides.internal.curves2;

import com.aspose.slides.internal.stroking.Canvas;
import com.aspose.slides.internal.paths.GraphicsPath;
import com.aspose.slides.internal.geometry4.Orientation.TurnDirection;
import com.aspose.slides.internal.outline.ShapeContext;

// Renderer that draws triangular caps from straight lines
public class LinePathWriter implements PathDrawer {
    @Override
    public void drawReversed(GraphicsPath target, ShapeContext shapeInfo, TurnDirection rc) {
        // Reverse direction for cap pointing backward
        float dx = -shapeInfo.size.firstX;
        float dy = -shapeInfo.size.firstY;
        float capW = -shapeInfo.size.secondX;
        float capH = -shapeInfo.size.secondY;
        drawCornerLines(target, shapeInfo.location.getX(), shapeInfo.location.getY(), dx, dy, capW, capH);
    }

    @Override
    public void drawForward(GraphicsPath target, ShapeContext shapeInfo, TurnDirection rc) {
        drawCornerLines(target, shapeInfo.location.getX(), shapeInfo.location.getY(),
                shapeInfo.size.firstX, shapeInfo.size.firstY, shapeInfo.size.secondX, shapeInfo.size.secondY);
    }

    @Override
    public void drawReversedToCanvas(Canvas target, ShapeContext shapeInfo, TurnDirection rc) {
        float dx = -shapeInfo.size.firstX;
        float dy = -shapeInfo.size.firstY;
        drawCornerOutline(target, shapeInfo.location.getX(), shapeInfo.location.getY(), dx, dy, true);
    }

    @Override
    public void drawForwardToCanvas(Canvas target, ShapeContext shapeInfo, TurnDirection rc) {
        drawCornerOutline(target, shapeInfo.location.getX(), shapeInfo.location.getY(),
                shapeInfo.size.firstX, shapeInfo.size.firstY, false);
    }

    // Closed triangle made of two straight segments
    private void drawCornerLines(GraphicsPath target, float originX, float originY, float dx, float dy,
                                 float dockWidth, float dockHeight) {
        // Example with location (0, 0), first vector (2, 0) and second vector (-2, 0): start (2,
        // 0), apex (0, 2), which is the first vector turned a quarter step, then (-2, 0); close
        // adds the base back to (2, 0).
        target.moveTo(originX + dx, originY + dy);
        target.lineTo(originX + (-dy), originY + dx);
        target.lineTo(originX + dockWidth, originY + dockHeight);
        target.close();
    }

    private void drawCornerOutline(Canvas target, float originX, float originY, float dx, float dy,
                                   boolean reverse) {
        // Only the apex O + (-dy, dx) is added, so the second size vector plays no part in canvas
        // output; reverse selects reverseLineTo instead of lineTo.
        if (reverse)
            target.reverseLineTo(originX + (-dy), originY + dx);
        else
            target.lineTo(originX + (-dy), originY + dx);
    }
}
