/*
 * Splits triangle a-b-c at points ab and ac, moved from a toward b and toward c by a weight
 * applied per axis. It then finds a center where the line from b through ab meets the line from c
 * through ac. The apex triangle a-ab-ac is tested by inFirstTriangle. The remaining quadrilateral
 * ab-b-c-ac is tested by inOtherTriangles as two triangles, and contains joins both tests. All
 * points and lines are fixed at construction.
 */
package com.aspose.slides.internal.shading;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.geometry4.Line;

public class Wedge implements Segment
{

    private final PointD a;

    private final PointD b;

    private final PointD c;

    private final PointD ab;

    private final PointD ac;

    /**
     * True when ab and ac lie within 0.1 of each other, as judged by nearlyEquals.
     */
    public final boolean coincident;

    public final PointD center;

    public final Line bcLine;

    public final Line abacLine;

    public Wedge(PointD a, PointD b, PointD c, PointD weight)
    {
        this.a = a;
        this.b = b;
        this.c = c;
        // The x and y weights apply separately. Example: a=(0,0), b=(10,0) and a weight of (0.5,
        // 0.2) give ab=(5,0).
        this.ab = lerp(a, b, weight);
        this.ac = lerp(a, c, weight);
        this.coincident = GeometryUtil.nearlyEquals(ab, ac, 0.1f);
        // When the two points nearly coincide, ab itself becomes the center instead of
        // intersecting the lines.
        if (coincident)
        {
            this.center = ab;
        }
        else
        {
            Line line1 = new Line(this.b, ab);
            Line line2 = new Line(this.c, ac);
            // Parallel lines have no intersection, so the midpoint of ab and ac is used instead.
            if (line1.isParallel(line2))
            {
                float mx = (ab.getX() + ac.getX()) / 2.0f;
                float my = (ab.getY() + ac.getY()) / 2.0f;
                this.center = new PointD(mx, my);
            }
            else
            {
                this.center = line1.intersection(line2);
            }
        }

        this.bcLine = new Line(this.b, this.c);
        // bcLine is the far edge and abacLine is the cut between the apex triangle and the rest.
        this.abacLine = new Line(ab, ac);
    }

    @Override
    public boolean contains(double x, double y)
    {
        return inFirstTriangle(x, y) || inOtherTriangles(x, y);
    }

    @Override
    public boolean touchesPixel(double x, double y)
    {
        return false;
    }

    public boolean inFirstTriangle(double x, double y)
    {
        return GeometryUtil.triangleContains(a, ab, ac, x, y);
    }

    public boolean inOtherTriangles(double x, double y)
    {
        return GeometryUtil.triangleContains(ab, b, c, x, y) || GeometryUtil.triangleContains(ab, c, ac, x, y);
    }

    private PointD lerp(PointD p, PointD q, PointD w)
    {
        PointD result = new PointD();
        result.setX(lerpComponent(p.getX(), q.getX(), w.getX()));
        result.setY(lerpComponent(p.getY(), q.getY(), w.getY()));
        return result;
    }

    // Moves from "from" towards "to" by the weight clamped to [0, 1].
    private float lerpComponent(float from, float to, float weight)
    {
        // Example: from=10, to=0, weight=0.3 gives 7. A weight of 1.5 clamps to 1 and gives 0, and
        // a negative weight clamps to 0 and returns from.
        float max = Math.max(0, Math.min(weight, 1));
        if (from > to)
        {
            return from - max * (from - to);
        }
        return from + max * (to - from);
    }

}
