/*
 * Feeds outline commands from a PathSink producer into a PathFigureBuilder, which takes each line
 * and curve with explicit start coordinates. The sink therefore keeps the current point itself.
 * Moves only reset it, while lines and cubics draw from it and then advance it to their end point.
 * All coordinates are narrowed from double to float.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.font2.AffineMatrix;
import com.aspose.slides.internal.font2.LineSegment;
import com.aspose.slides.internal.font2.MoveSegment;
import com.aspose.slides.internal.font2.PathSink;

final class PathSegmentSink implements PathSink {
    private final PathFigureBuilder path;
    private PointD current = new PointD();

    public PathSegmentSink(PathFigureBuilder target) {
        this.path = target;
    }

    @Override
    public final void moveTo(MoveSegment args) {
        path.closeFigure();
        this.current.setX((float) args.getX());
        this.current.setY((float) args.getY());
    }

    @Override
    public final void lineTo(LineSegment args) {
        float x = (float) args.getX();
        float y = (float) args.getY();
        path.addLineCoords(this.current.getX(), this.current.getY(), x, y);
        this.current.setX(x);
        this.current.setY(y);
    }

    @Override
    public final void cubicTo(AffineMatrix args) {
        // The six matrix elements carry the cubic in order: A and B are the first control point, C
        // and D the second, E and F the end point, which becomes the new current point.
        float controlPoint1X = (float) args.getElementA();
        float controlPoint1Y = (float) args.getElementB();
        float controlPoint2X = (float) args.getElementC();
        float controlPoint2Y = (float) args.getElementD();
        float finalX = (float) args.getElementE();
        float finalY = (float) args.getElementF();
        path.addBezierCoords(this.current.getX(), this.current.getY(), controlPoint1X,
                controlPoint1Y, controlPoint2X, controlPoint2Y, finalX, finalY);
        this.current.setX(finalX);
        this.current.setY(finalY);
    }

    @Override
    public final void close() {
        path.closeFigure();
    }
}
