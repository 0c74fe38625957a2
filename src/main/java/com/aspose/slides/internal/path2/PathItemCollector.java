/*
 * Acts as the GraphicsPath sink that convertPath hands to PathUtils.iterate, turning each drawing
 * event of a CompositeShape into a PathItem in arrival order. A fresh collector per conversion
 * keeps lastPoint and the list from carrying over between shapes.
 */
package com.aspose.slides.internal.path2;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.paths.GraphicsPath;
import com.aspose.slides.internal.paths.PathUtils;
import com.aspose.slides.internal.drawing2d.CompositeShape;

/**
 * Records path events as items in order. lastPoint follows the end point of moveTo, lineTo and
 * curves.
 */
public class PathItemCollector implements GraphicsPath {
    public PathItemCollector() {

    }

    public PathItemList getPath() {
        return path;
    }

    @Override
    public void moveTo(float x, float y) {
        path.addLast(PathItem.moveTo(x, y));
        lastPoint.setX(x);
        lastPoint.setY(y);
    }

    @Override
    public void lineTo(float x, float y) {
        // Drops a line that would end within 1e-6 of the current point, so zero-length segments
        // are not recorded. Since close leaves lastPoint alone, a line right after close is
        // compared with the last drawn end point.
        if (GeometryUtil.pointsEqual(lastPoint, new PointD(x, y), 1e-6f)) {
            return;
        }

        path.addLast(PathItem.lineTo(x, y));
        lastPoint.setX(x);
        lastPoint.setY(y);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        path.addLast(PathItem.quadTo(x1, y1, x2, y2));
        lastPoint.setX(x2);
        lastPoint.setY(y2);
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.addLast(PathItem.cubicTo(x1, y1, x2, y2, x3, y3));
        lastPoint.setX(x3);
        lastPoint.setY(y3);
    }

    @Override
    public void close() {
        path.addLast(PathItem.close());
    }

    @Override
    public void endPath() {

    }

    public static PathItemList convertPath(CompositeShape path) {
        PathItemCollector collector = new PathItemCollector();
        PathUtils.iterate(path, collector);

        return collector.getPath();
    }

    private final PathItemList path = new PathItemList();
    /**
     * Public and mutable, so outside code can move the point that the zero-length check compares
     * against.
     */
    public final PointD lastPoint = new PointD();
}
