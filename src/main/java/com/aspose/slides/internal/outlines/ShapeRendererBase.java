package com.aspose.slides.internal.outlines;

import com.aspose.slides.internal.fills.ShapeFillRenderer;
import com.aspose.slides.internal.drawing2d.StrokeFillPaths;
import com.aspose.slides.internal.paths.GraphicsPath;
import com.aspose.slides.internal.style.PathStyle;
import com.aspose.slides.internal.geometry4.Orientation.TurnDirection;
import com.aspose.slides.internal.outline.ShapeContext;

// Custom shape renderer that transforms and draws custom end cap paths.
// Abstract base class for rendering custom line end caps.
// Applies the path scale and position to End cap geometry.
public abstract class ShapeRendererBase implements ShapeFillRenderer {
    protected final PathStyle style;

    // Creates a new custom shape renderer
    protected ShapeRendererBase(PathStyle style) {
        this.style = style;
    }

    // Draws the pen's custom start cap with the offsets negated.
    @Override
    public void drawPath(GraphicsPath target, ShapeContext shapeInfo, TurnDirection rc) {
        StrokeFillPaths capPath = style.getPen().getCustomStartCap();
        // The offsets are negated so the start cap's local x axis points back along the line. The
        // cap geometry itself is shared with the end cap.
        drawShape(target, capPath, shapeInfo.location.getX(), shapeInfo.location.getY(),
                -shapeInfo.size.firstX, -shapeInfo.size.firstY);
    }

    // Draws the pen's custom end cap with the offsets as given.
    @Override
    public void fillPath(GraphicsPath target, ShapeContext shapeInfo, TurnDirection rc) {
        StrokeFillPaths capPath = style.getPen().getCustomEndCap();
        drawShape(target, capPath, shapeInfo.location.getX(), shapeInfo.location.getY(),
                shapeInfo.size.firstX, shapeInfo.size.firstY);
    }

    // Rendering dispatch. Subclasses implement the actual path transformation logic.
    protected abstract void drawShape(GraphicsPath target, StrokeFillPaths capPath,
                                       float originX, float originY, float dx, float dy);

    // Transforms x-coordinate: applies rotation matrix and translation.
    protected float transformX(float origin, float dx, float dy, float x, float n) {
        // Maps local point (x,n) into a frame whose x axis is (dx,dy) and whose n axis is
        // (-dy,dx). With origin (10,10), (dx,dy) = (0,1) and point (1,0), the result is (10,11),
        // turned 90 degrees. The length of (dx,dy) acts as the scale.
        return (origin + x * dx) - n * dy;
    }

    // Transforms y-coordinate: applies rotation matrix and translation.
    protected float transformY(float origin, float dx, float dy, float x, float n) {
        // Must stay paired with transformX. Both use the same (dx,dy) vector, or points would be
        // sheared.
        return (origin + x * dy) + n * dx;
    }
}
