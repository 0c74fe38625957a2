package com.aspose.slides.internal.subpaths;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;

import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a path into its figures (subpaths), each closed and filled on its own. Filled one by one
 * and combined by exclusive or, the figures give the even-odd area of the path; where the path
 * uses the non-zero rule and figures overlap, that area differs from the path's own.
 */
public final class ShapeSplitter {
    private ShapeSplitter() {
    }

    /**
     * The figures of the shape as separate shapes; the figures that contain the origin come
     * first, the others follow in path order.
     */
    public static List<Shape> splitSubpaths(CompositeShape shape, PointD origin) {
        return originFirst(figures(shape), origin);
    }

    /**
     * The figures whose exclusive or, together with the shape's own area, tells whether the shape
     * fills as its figures do: empty when it does. Ordered as splitSubpaths orders them.
     */
    public static List<Shape> findHoles(CompositeShape shape, PointD origin) {
        return originFirst(figures(shape), origin);
    }

    private static List<Shape> figures(CompositeShape shape) {
        List<Shape> result = new ArrayList<Shape>();
        PathIterator it = shape.getPath().getPathIterator(null);
        float[] c = new float[6];
        Path2D.Float current = null;
        int segments = 0;
        // Where the last figure started; a segment after a close continues from there.
        float startX = 0;
        float startY = 0;
        while (!it.isDone()) {
            switch (it.currentSegment(c)) {
                case PathIterator.SEG_MOVETO:
                    addFigure(result, current, segments);
                    current = new Path2D.Float(Path2D.WIND_NON_ZERO);
                    current.moveTo(c[0], c[1]);
                    startX = c[0];
                    startY = c[1];
                    segments = 0;
                    break;
                case PathIterator.SEG_LINETO:
                    current = started(current, startX, startY);
                    current.lineTo(c[0], c[1]);
                    segments++;
                    break;
                case PathIterator.SEG_QUADTO:
                    current = started(current, startX, startY);
                    current.quadTo(c[0], c[1], c[2], c[3]);
                    segments++;
                    break;
                case PathIterator.SEG_CUBICTO:
                    current = started(current, startX, startY);
                    current.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]);
                    segments++;
                    break;
                case PathIterator.SEG_CLOSE:
                    addFigure(result, current, segments);
                    current = null;
                    segments = 0;
                    break;
                default:
                    break;
            }
            it.next();
        }
        addFigure(result, current, segments);
        return result;
    }

    /** A segment after a close, without a move of its own, starts a figure where the last one began. */
    private static Path2D.Float started(Path2D.Float current, float startX, float startY) {
        if (current != null) {
            return current;
        }
        Path2D.Float figure = new Path2D.Float(Path2D.WIND_NON_ZERO);
        figure.moveTo(startX, startY);
        return figure;
    }

    /** Figures made of a move alone have no area and are left out; open figures are closed. */
    private static void addFigure(List<Shape> result, Path2D.Float figure, int segments) {
        if (figure == null || segments == 0) {
            return;
        }
        figure.closePath();
        result.add(figure);
    }

    private static List<Shape> originFirst(List<Shape> figures, PointD origin) {
        List<Shape> inside = new ArrayList<Shape>();
        List<Shape> outside = new ArrayList<Shape>();
        for (Shape figure : figures) {
            if (figure.contains(origin.getX(), origin.getY())) {
                inside.add(figure);
            } else {
                outside.add(figure);
            }
        }
        inside.addAll(outside);
        return inside;
    }
}
