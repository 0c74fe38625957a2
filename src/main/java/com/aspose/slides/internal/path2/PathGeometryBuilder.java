/*
 * Converts a CompositeShape into a PathGeometry. For simple shapes, PathItemCollector gathers the
 * segments and passes them with the style to PathBuilder.buildOutline. Complex shapes get a bare
 * PathGeometry holding only a path. That path comes from plain collection or, when the style's
 * fill paths include a stroke path, from SubpathNormalizer, which rewrites it as one closed loop.
 */
package com.aspose.slides.internal.path2;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.path4.PathBuilder;
import com.aspose.slides.internal.paths.GraphicsPath;
import com.aspose.slides.internal.paths.PathUtils;
import com.aspose.slides.internal.style.PathStyle;
import com.aspose.slides.internal.drawing2d.CompositeShape;

import java.util.Iterator;

public class PathGeometryBuilder {

    private static class SubpathNormalizer implements GraphicsPath {
        public SubpathNormalizer() {
        }

        /**
         * Only the last moveTo survives as start, and close events are dropped. The final segment
         * is removed, and the one before it too when the final segment ends back at start (within
         * 1e-4). The end point of the earliest removed segment, snapped to start if close to it,
         * becomes the move point, followed by a line to start, the kept segments and a close.
         * Example: start (0,0) with lines to (10,0), (10,10), (0,0) gives moveTo(10,10),
         * lineTo(0,0), lineTo(10,0), close. A shape with no drawn segments makes the first
         * itr.next() throw NoSuchElementException.
         */
        public PathItemList buildPath(CompositeShape geometryParam) {
            this.items = new PathItemList();
            this.start = null;

            PathUtils.iterate(geometryParam, this);
            // A path without any moveTo is anchored at the origin.
            if (this.start == null) {
                this.start = new PointD(0.0F, 0.0F);
            }

            Iterator<PathItem> itr = items.descendingIterator();
            int trim = 1;
            PointD lastPoint = itr.next().getEndPoint();
            float epsilon = 1E-4F;
            if (itr.hasNext() && GeometryUtil.pointsEqual(lastPoint, start, epsilon)) {
                ++trim;
                lastPoint = itr.next().getEndPoint();
            }

            lastPoint = GeometryUtil.pointsEqual(lastPoint, start, epsilon) ? start : lastPoint;

            Iterator<PathItem> trimIterator = items.descendingIterator();
            int i = 0;
            while (i < trim) {
                trimIterator.next();
                trimIterator.remove();
                ++i;
            }

            items.addFirst(PathItem.lineTo(start.getX(), start.getY()));
            items.addFirst(PathItem.moveTo(lastPoint.getX(), lastPoint.getY()));
            items.addLast(PathItem.close());

            return items;
        }

        @Override
        public void moveTo(float x, float y) {
            this.start = new PointD(x, y);
        }

        @Override
        public void lineTo(float x, float y) {
            items.addLast(PathItem.lineTo(x, y));
        }

        @Override
        public void quadTo(float x1, float y1, float x2, float y2) {
            items.addLast(PathItem.quadTo(x1, y1, x2, y2));
        }

        @Override
        public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
            items.addLast(PathItem.cubicTo(x1, y1, x2, y2, x3, y3));
        }

        @Override
        public void close() {
        }

        @Override
        public void endPath() {
        }

        private PathItemList items;
        private PointD start;
    }

    public PathGeometryBuilder(PathStyle options, boolean outlineMode) {
        this.options = options;
        this.closed = outlineMode;
    }

    public PathGeometry toGeometry(CompositeShape path) {
        if (path.isComplex()) {
            return buildComplex(path);
        } else {
            return buildSimple(path);
        }
    }

    private PathGeometry buildSimple(CompositeShape path) {
        return new PathBuilder().buildOutline(options, flattenPath(path));
    }

    private PathGeometry buildComplex(CompositeShape path) {
        PathGeometry pg = null;
        PathItemList pathItems;

        // Without a stroke path, the segments are kept as collected, moves and closes included.
        if (!options.getFillPaths().hasStrokePath()) {
            pathItems = flattenPath(path);
        } else {
            pathItems = new SubpathNormalizer().buildPath(path);
        }

        pg = new PathGeometry();
        pg.setPath(pathItems);
        pg.setEnd(null);
        pg.setEndTangent(null);

        return pg;
    }

    private PathItemList flattenPath(CompositeShape path) {
        return PathItemCollector.convertPath(path);
    }

    private PathStyle options;
    private boolean closed;
}
