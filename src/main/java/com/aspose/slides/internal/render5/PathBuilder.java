package com.aspose.slides.internal.render5;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.elements.LayoutBoxes;
import com.aspose.slides.internal.elements.LayoutVisitor;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.PolylineElement;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.SystemMath;

/// <summary>
/// Path builder.
/// </summary>
public class PathBuilder extends LayoutVisitor {
    /// <summary>
    /// Gets or sets the active composite path.
    /// </summary>
    private CompositeShape path;

    /// <summary>
    /// Start new path.
    /// </summary>
    /// <param name="line">Path operation meta information.</param>
    @Override
    public void beginPath(TextLine line) {
        // Replaces any current path; GroupRenderer saves the previous one first.
        path = new CompositeShape(line.getLineNumber());
    }


    /// <summary>
    /// Add subpath.
    /// </summary>
    /// <param name="shape">Subpath item.</param>
    @Override
    public void endSubpath(GlyphWriter shape) {
        // beginPath must have run first, or path is null.
        path.endFigure();
    }

    /// <summary>
    /// Close figure.
    /// </summary>
    /// <param name="shape">Shape item.</param>
    @Override
    public void closeFigure(GlyphWriter shape) {
        // Open shapes leave the figure open.
        if (shape.isClosed()) {
            path.close();
        }
    }

    /// <summary>
    /// Add curve to path.
    /// </summary>
    /// <param name="curve">Polyline item.</param>
    @Override
    public void addCurve(PolylineElement curve) {
        PointD[] polygon;
        boolean isValid;
        PointD start;

        // Polylines with fewer than two points are added unchanged.
        polygon = curve.getPoints().toArray(new PointD[0]);
        if (polygon != null && polygon.length > 1) {

            isValid = true;
            start = polygon[0].copy();
            for (int i = 1; i < polygon.length; i++) {
                if (!PointD.isEqual(start, polygon[i])) {
                    isValid = false;
                    break;
                }
            }

            // For example, with the first point at (10,20), the last point becomes (10.5,20).
            if (isValid) {
                // every point equals the first one (a zero-size polygon): shift the last point slightly
                polygon[polygon.length - 1] = new PointD(start.getX() + 0.5f, start.getY());
            }
        }
        this.path.addPoints(polygon);
    }

    /// <summary>
    /// Add rectangle to a path.
    /// </summary>
    /// <param name="boxes">Rectangle item.</param>
    @Override
    public void addRectangle(LayoutBoxes boxes) {
        // Corners are compared after rounding to two decimals, so 1.004 and 1.001 both count as
        // 1.0. The chain holds only when all four corners round to the same point. Such a box is
        // added with addRect; any other box is added as a quad through its four corners.
        if (SystemMath.round(boxes.getStart().getX(), 2) == SystemMath.round(boxes.getControl1().getX(), 2)
                && SystemMath.round(boxes.getStart().getY(), 2) == SystemMath.round(boxes.getControl1().getY(), 2)
                && SystemMath.round(boxes.getControl1().getX(), 2) == SystemMath.round(boxes.getControl2().getX(), 2)
                && SystemMath.round(boxes.getControl1().getY(), 2) == SystemMath.round(boxes.getControl2().getY(), 2)
                && SystemMath.round(boxes.getControl2().getX(), 2) == SystemMath.round(boxes.getEnd().getX(), 2)
                && SystemMath.round(boxes.getControl2().getY(), 2) == SystemMath.round(boxes.getEnd().getY(), 2)) {
            this.path.addLine(boxes.getStart().copy(), boxes.getEnd().copy());
        } else {
            this.path.addBezier(boxes.getStart().copy(), boxes.getControl1().copy(), boxes.getControl2().copy(), boxes.getEnd().copy());
        }
    }

    /// <summary>
    /// Gets the active composite path.
    /// </summary>
    public final CompositeShape getPath() {
        return path;
    }

    /**
     * Sets the active composite path.
     *
     * @param value
     */
    protected final void setPath(CompositeShape value) {
        path = value;
    }
}
