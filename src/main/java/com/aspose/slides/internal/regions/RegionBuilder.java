package com.aspose.slides.internal.regions;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a path into its figures and builds the regions a path gradient covers around its centre.
 */
public final class RegionBuilder
{
    private RegionBuilder()
    {
    }

    /**
     * The figures of the path whose area contains the point, in path order. Each figure is taken
     * as closed.
     */
    public static List<Shape> collectSubpaths(CompositeShape source, PointD point)
    {
        List<Shape> result = new ArrayList<Shape>();
        for (Path2D figure : splitFigures(source.getOutline()))
        {
            figure.closePath();
            if (new Area(figure).contains(point.getX(), point.getY()))
            {
                result.add(figure);
            }
        }
        return result;
    }

    /**
     * For every figure of the (flattened) path, the fan of triangles from the origin to each of
     * its edges, the closing edge included. A figure with fewer than two points adds nothing.
     */
    public static List<Shape> buildRegions(CompositeShape flattened, PointD origin)
    {
        List<Shape> result = new ArrayList<Shape>();
        double ox = origin.getX();
        double oy = origin.getY();
        for (List<double[]> points : splitPoints(flattened.getOutline()))
        {
            if (points.size() < 2)
            {
                continue;
            }
            Path2D.Double fan = new Path2D.Double(Path2D.WIND_NON_ZERO);
            for (int i = 0; i < points.size(); i++)
            {
                double[] p = points.get(i);
                double[] q = points.get((i + 1) % points.size());
                fan.moveTo(ox, oy);
                fan.lineTo(p[0], p[1]);
                fan.lineTo(q[0], q[1]);
                fan.closePath();
            }
            result.add(new Area(fan));
        }
        return result;
    }

    private static List<Path2D> splitFigures(Shape shape)
    {
        List<Path2D> figures = new ArrayList<Path2D>();
        Path2D.Double current = null;
        double[] c = new double[6];
        for (PathIterator it = shape.getPathIterator(null); !it.isDone(); it.next())
        {
            int type = it.currentSegment(c);
            if (type == PathIterator.SEG_MOVETO || current == null)
            {
                current = new Path2D.Double(it.getWindingRule());
                figures.add(current);
                if (type != PathIterator.SEG_MOVETO)
                {
                    current.moveTo(c[0], c[1]);
                }
            }
            switch (type)
            {
                case PathIterator.SEG_MOVETO:
                    current.moveTo(c[0], c[1]);
                    break;
                case PathIterator.SEG_LINETO:
                    current.lineTo(c[0], c[1]);
                    break;
                case PathIterator.SEG_QUADTO:
                    current.quadTo(c[0], c[1], c[2], c[3]);
                    break;
                case PathIterator.SEG_CUBICTO:
                    current.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]);
                    break;
                default:
                    current.closePath();
                    current = null;
                    break;
            }
        }
        return figures;
    }

    /**
     * The end points of the segments of each figure; curves are taken by their end points, so the
     * path is expected to be flattened.
     */
    private static List<List<double[]>> splitPoints(Shape shape)
    {
        List<List<double[]>> figures = new ArrayList<List<double[]>>();
        List<double[]> current = null;
        double[] c = new double[6];
        for (PathIterator it = shape.getPathIterator(null); !it.isDone(); it.next())
        {
            int type = it.currentSegment(c);
            if (type == PathIterator.SEG_CLOSE)
            {
                current = null;
                continue;
            }
            if (type == PathIterator.SEG_MOVETO || current == null)
            {
                current = new ArrayList<double[]>();
                figures.add(current);
            }
            int last = type == PathIterator.SEG_QUADTO ? 2 : type == PathIterator.SEG_CUBICTO ? 4 : 0;
            current.add(new double[] { c[last], c[last + 1] });
        }
        return figures;
    }
}
