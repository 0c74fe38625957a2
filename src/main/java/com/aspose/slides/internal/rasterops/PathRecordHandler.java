/*
 * Fills gradient records whose extent selects the shape. For extent 0 or 1 it walks index pairs in
 * the path data and fills the rectangle between two colored vertices with a linear gradient. For
 * extent 2 it walks index triples and fills each triangle with a solid or path-gradient brush.
 * Positions come from each point's getAlpha and getRed values, and colors from its 16-bit channels
 * through toColor. Any other extent draws nothing, and a Rop2Renderer bound to this handler wraps
 * the drawing with ROP2 handling.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.graphics.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.metafile2.BitmapRecord;
import com.aspose.slides.internal.metafile2.PathData;
import com.aspose.slides.internal.emf.DimensionKey;
import com.aspose.slides.internal.emf.LocationKey;
import com.aspose.slides.internal.emf.StyleKey;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.emfplus.shape.LineHandler;
import com.aspose.slides.internal.blending.GraphicsContext;

public class PathRecordHandler extends LineHandler {
    private final DrawRecordDelegates renderer = new Rop2Renderer(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates() {
        return renderer;
    }

    @Override
    protected void drawLine(BitmapRecord record, GraphicsContext context) {
        Canvas canvas = (Canvas) (context.getSurface());
        PathData pathData = record.getData();


        // Rectangle gradients
        if (record.getExtent() == 0 || record.getExtent() == 1) {
            // Each segment's width and height are used as indices into the point array, so an
            // index outside it throws ArrayIndexOutOfBoundsException.
            for (DimensionKey segment : record.getData().getSegments()) {
                StyleKey p1Point = pathData.getPoints()[(int) segment.getWidth()];
                StyleKey p2Point = pathData.getPoints()[(int) segment.getHeight()];

                // The two vertices are opposite corners, with x from getAlpha and y from getRed;
                // points (10,20) and (50,60) give left 10, top 20, right 50, bottom 60.
                IntRectangle rect = IntRectangle.fromLTRB(p1Point.getAlpha(), p1Point.getRed(), p2Point.getAlpha(),
                        p2Point.getRed()).copy();

                // if the Mode is Horizontal
                Object brush = null;
                LinearGradientBrush endpointXY;
                // Extent 0 runs the gradient left to right through the vertical middle, from the
                // first vertex's color to the second's; for (10,20) and (50,60) it goes from
                // (10,40) to (50,40).
                if (record.getExtent() == 0) {
                    float avgHeight = (p1Point.getRed() + p2Point.getRed()) / 2.0f;

                    PointD gradientStartPoint = new PointD(p1Point.getAlpha(), avgHeight);
                    PointD gradientEndPoint = new PointD(p2Point.getAlpha(), avgHeight);
                    ArgbColor p1Color = toColor(p1Point).copy();
                    ArgbColor p2Color = toColor(p2Point).copy();
                    endpointXY = new LinearGradientBrush(gradientStartPoint.toIntPoint(),
                            gradientEndPoint.toIntPoint(), p1Color.copy(), p2Color.copy());
                } else {
                    // Extent 1 runs it top to bottom, and avgHeight here holds the mean x, so the
                    // same points give a gradient from (30,20) to (30,60).
                    float avgHeight = (p1Point.getAlpha() + p2Point.getAlpha()) / 2.0f;
                    PointD gradientStartPoint = new PointD(avgHeight, p1Point.getRed());
                    PointD gradientEndPoint = new PointD(avgHeight, p2Point.getRed());
                    ArgbColor p1Color = toColor(p1Point).copy();
                    ArgbColor p2Color = toColor(p2Point).copy();
                    endpointXY = new LinearGradientBrush(gradientStartPoint.toIntPoint(),
                            gradientEndPoint.toIntPoint(), p1Color.copy(), p2Color.copy());
                }

                // Fill the rectangle with the gradient
                canvas.fillGradient(endpointXY, rect.copy());
            }
        }

        // Triangle gradients
        else if (record.getExtent() == 2) {
            int surfaceBrush = 0;
            // Each tag's x, y and z select the triangle's three vertices from the point array,
            // using the same position and color mapping as the rectangle case.
            for (LocationKey pathPoint : pathData.getTags()) {
                // Obtain P1, P2 and P3
                StyleKey p1Point = pathData.getPoints()[(int) pathPoint.getX()];
                StyleKey p2Point = pathData.getPoints()[(int) pathPoint.getY()];
                StyleKey p3Point = pathData.getPoints()[(int) pathPoint.getZ()];

                PointD[] pathPoints = {
                        new PointD(p1Point.getAlpha(), p1Point.getRed()),
                        new PointD(p2Point.getAlpha(), p2Point.getRed()),
                        new PointD(p3Point.getAlpha(), p3Point.getRed())
                };
                ArgbColor[] colors = {toColor(p1Point), toColor(p2Point), toColor(p3Point)};

                // Build the triangle path
                CompositeShape curve = new CompositeShape();
                curve.setPoints(pathPoints);

                // A triangle whose built geometry is empty is skipped without drawing.
                if (!curve.getGeometry().isEmpty()) {
                    // Solid brush when all three colors match, otherwise a path gradient
                    TransformablePaint brush = null;
                    // When all three corner colors are equal there is nothing to interpolate, so a
                    // plain SolidBrush fills the triangle.
                    if (colors[0].equals(colors[1].copy()) && colors[0].equals(colors[2].copy())) {
                        brush = new SolidBrush(colors[0].copy());
                    } else {
                        // Otherwise the gradient follows the triangle path, with the first
                        // vertex's color as fore color and its position as origin, and setColors
                        // gives one color per vertex in path order.
                        PathGradientBrush gBrush = new PathGradientBrush(curve);
                        gBrush.setForeColor(colors[0].copy());
                        gBrush.setOrigin(pathPoints[0].toIntPoint());
                        gBrush.setColors(colors);
                        brush = gBrush;
                    }
                    // Apply it
                    canvas.fillShape(brush, curve);
                }
            }
        }
    }

    /**
     * Reduces each 16-bit channel to 8 bits: the 0xffff mask keeps the low 16 bits as a
     * non-negative value, values up to 255 pass through, and larger ones keep only their high
     * byte, so 0xFF00 becomes 0xFF and 0x1234 becomes 0x12.
     */
    private ArgbColor toColor(StyleKey point) {
        int g = point.getGreen() & 0xffff;
        int b = point.getBlue() & 0xffff;
        int r = point.getPen() & 0xffff;
        int a = point.getBrush() & 0xffff;

        g = (g > 0xFF) ? (g >> 8) : g;
        b = (b > 0xFF) ? (b >> 8) : b;
        r = (r > 0xFF) ? (r >> 8) : r;

        // Alpha is always fully opaque; the reduced channels go to fromArgb in the order g, b, r.
        return ArgbColor.fromArgb(0xFF, g, b, r);
    }


}
