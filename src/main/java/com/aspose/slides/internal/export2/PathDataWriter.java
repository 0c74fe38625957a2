package com.aspose.slides.internal.export2;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.elements.LayoutBoxes;
import com.aspose.slides.internal.elements.LayoutVisitor;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.PolylineElement;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.format.NumberFormatter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public class PathDataWriter extends LayoutVisitor {
    /**
     * Set by visitPathStart and cleared by the first element that writes a move, so each sub-path
     * gets exactly one M.
     */
    private boolean atPathStart;
    private MutableString pathBuilder;

    public final String toPathData(TextLine line) {
        // A fresh builder per call keeps output from earlier lines out of this one.
        pathBuilder = new MutableString();
        if (line.getLineNumber() == 1) {
            pathBuilder.appendString("F 1 ");
        }

        line.accept(this);
        return pathBuilder.toString();
    }

    @Override
    public void visitPathStart(GlyphWriter shape) {
        atPathStart = true;
    }

    @Override
    public void visitPathEnd(GlyphWriter shape) {
        if (shape.isClosed()) {
            pathBuilder.appendString("Z");
        }
    }

    @Override
    public void visitPolyline(PolylineElement element) {
        int position = 0;
        if (element.getPoints().size() <= 0) {
            // An empty polyline writes nothing and leaves atPathStart set, so the next element
            // still writes the move.
            return;
        }

        if (atPathStart) {
            writeMoveTo(element.getPoints().get_Item(position).getPoint());
            position++;
            atPathStart = false;
        }

        for (int i = position; i < element.getPoints().size(); i++) {
            // When the path start was consumed above, the loop begins at the second point, so a
            // 3-point polyline gives one M and two L segments.
            writeLineTo(element.getPoints().get_Item(i).getPoint().getPoint());
        }
    }

    @Override
    public void visitLayoutBoxes(LayoutBoxes element) {
        if (atPathStart) {
            writeMoveTo(element.getCurve().getStart().getPoint());
            atPathStart = false;
        } else {
            // Outside a path start, a straight segment joins the current point to the curve's
            // start before the curve is drawn.
            writeLineTo(element.getCurve().getStart().getPoint());
        }

        PointD[] points = (PointD[]) SystemArray2.unwrap(SystemArray2.createInstance(TypeCasts.fromClass(PointD.class), 3));
        // The two control points and the end point are copied into a new array, in the order that
        // the C segment needs.
        element.getCurve().getControl1().copyTo(points[0]);
        element.getCurve().getControl2().copyTo(points[1]);
        element.getCurve().getEnd().copyTo(points[2]);
        writeCurveTo(points);
    }

    private void writeMoveTo(PointD point) {
        pathBuilder.appendString("M");
        writePoint(point.getPoint());
    }

    private void writeLineTo(PointD point) {
        pathBuilder.appendString("L");
        writePoint(point.getPoint());
    }

    private void writeCurveTo(PointD[] points) {
        pathBuilder.appendString("C");

        for (int i = 0; i < points.length; i++) {
            writePoint(points[i].getPoint());
        }
    }

    /**
     * For example, a point at x 3 and y 4 gives "3,4 " (the numbers written as NumberFormatter
     * prints them), so the tokens of each segment are separated by spaces.
     */
    private void writePoint(PointD point) {
        pathBuilder.appendString(NumberFormatter.formatDouble(point.getX()));
        pathBuilder.appendString(",");
        pathBuilder.appendString(NumberFormatter.formatDouble(point.getY()));
        pathBuilder.appendString(" ");
    }
}
