package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.SystemMath;

/**
 Geometric utility functions for Delaunay triangulation.
 
 
*/
final class Geometry
{
    /**
     Checks if the value is within the epsilon range.
     
    */
    public static boolean isWithin(double value, double eps)
    {
        // Inclusive: a value exactly equal to eps counts as within.
        double absValue = SystemMath.abs(value);
        return absValue <= eps;
    }

    
    /**
     Compares double values within a relative epsilon.
     
    */
    public static boolean isEqualRelative(double a, double b, double eps)
    {
        double absA = SystemMath.abs(a);
        double absB = SystemMath.abs(b);
        // Tolerance scales with the larger magnitude. For a=100, b=100.00001 and eps=1e-7, the
        // tolerance is about 1e-5, so they are equal. Zero equals only zero.
        double relativeEps = SystemMath.max(absA, absB) * eps;
        double diff = SystemMath.abs(a - b);
        return diff <= relativeEps;
    }

    
    /**
     Compares two 2D points within a relative epsilon.
     
    */
    public static boolean isEqualPoint(PointD p1, PointD p2, double eps)
    {
        double absX1 = SystemMath.abs(p1.getX());
        double absX2 = SystemMath.abs(p2.getX());
        double absY1 = SystemMath.abs(p1.getY());
        double absY2 = SystemMath.abs(p2.getY());
        // Each axis is checked on its own, so a zero coordinate never matches a nonzero one.
        double relativeEpsX = SystemMath.max(absX1, absX2) * eps;
        double relativeEpsY = SystemMath.max(absY1, absY2) * eps;
        double diffX = SystemMath.abs(p1.getX() - p2.getX());
        double diffY = SystemMath.abs(p1.getY() - p2.getY());
        return diffX <= relativeEpsX && diffY <= relativeEpsY;
    }

    
    
    
    /**
     Determines on which side of the line through p1 and p2 the point p4 lies, relative to p3.
     Returns 1 if p4 is on the same side as p3, -1 if on the opposite side, and 0 if p4 is on the line.
     
     
    */
    public static int orientation(PointD p1, PointD p2, PointD p3, PointD p4)
    {
        // a and b are twice the signed areas of (p1,p2,p3) and (p1,p2,p4); the same sign means the
        // same side.
        double a = (p1.getX() - p3.getX()) * (p2.getY() - p3.getY()) - (p2.getX() - p3.getX()) * (p1.getY() - p3.getY());
        double b = (p1.getX() - p4.getX()) * (p2.getY() - p4.getY()) - (p2.getX() - p4.getX()) * (p1.getY() - p4.getY());

        // This tolerance is absolute, so near-line points count as on the line whatever the
        // coordinate scale.
        if (isWithin(b, 0.0000001))
        {
            return 0;
        }
        else if (b * a > 0)
        {
            return 1;
        }
        else if (b * a < 0)
        {
            return -1;
        }
        else
        {
            // Reached when a is zero, meaning p3 itself is on the line.
            return 0;
        }
    }

    
    
    
    /**
     Checks whether a point lies inside the triangle or on its boundary.
     
 On success oppositeVertex[0] receives 3 minus the sum of the three edge orientations; otherwise it is -1.
 
     */
    public static boolean locateInTriangle(Point2D2 p, Triangle triangle, int[] oppositeVertex)
    {
        oppositeVertex[0] = - 1;
        int o1 = orientation(triangle.getEdges()[0].getVertices()[0].getVector().copy(), triangle.getEdges()[0].getVertices()[1].getVector().copy(), triangle.getOppositeVertex(0).getVector().copy(), p.getVector().copy());
        int o2 = orientation(triangle.getEdges()[1].getVertices()[0].getVector().copy(), triangle.getEdges()[1].getVertices()[1].getVector().copy(), triangle.getOppositeVertex(1).getVector().copy(), p.getVector().copy());
        int o3 = orientation(triangle.getEdges()[2].getVertices()[0].getVector().copy(), triangle.getEdges()[2].getVertices()[1].getVector().copy(), triangle.getOppositeVertex(2).getVector().copy(), p.getVector().copy());

        // Any -1 means the point is outside past that edge.
        if (! (o1 == 0 || o1 == 1) || !(o2 == 0 || o2 == 1) || !(o3 == 0 || o3 == 1))
        {
            return false;
        }

        // A strictly interior point gives 3-3=0; on one edge 1; at a vertex 2.
        oppositeVertex[0] = 3 - (o1 + o2 + o3);
        return true;
    }

    
    
    
    /**
     Calculates the intersection point between two line segments.
     Returns 0 for parallel segments, 1 with the point set if they intersect, and -1 otherwise.
     
    */
    public static int intersectSegments(Point2D2 p1, Point2D2 p2, Point2D2 p3, Point2D2 p4, Point2D2[] point)
    {
        // t1 is the parameter along p1-p2 and t2 along p3-p4. Parallel and collinear segments both
        // give a near-zero denominator and return 0.
        double denominator = (p1.getX() - p2.getX()) * (p4.getY() - p3.getY()) - (p1.getY() - p2.getY()) * (p4.getX() - p3.getX());
        double numerator1 = (p1.getX() - p3.getX()) * (p4.getY() - p3.getY()) - (p1.getY() - p3.getY()) * (p4.getX() - p3.getX());
        double numerator2 = (p1.getX() - p2.getX()) * (p1.getY() - p3.getY()) - (p1.getY() - p2.getY()) * (p1.getX() - p3.getX());
        point[0] = null;

        if (SystemMath.abs(denominator) < 0.0000001)
        {
            return 0;
        }

        double t1 = numerator1 / denominator;
        double t2 = numerator2 / denominator;

        // The slack of 1e-7 lets segments that touch at endpoints count as intersecting.
        if (! (- 0.0000001 <= t1 && t1 <= 1.0000001 && - 0.0000001 <= t2 && t2 <= 1.0000001))
        {
            return -1;
        }

        point[0] = new Point2D2(p1.getX() + t1 * (p2.getX() - p1.getX()), p1.getY() + t1 * (p2.getY() - p1.getY()));
        return 1;
    }

    
    
    
    /**
     Returns true when the angles at a and c of the quadrilateral a-b-c-d sum to at most 180 degrees,
     within a relative tolerance.
     
    */
    public static boolean isCocircular(Point2D2 a, Point2D2 b, Point2D2 c, Point2D2 d)
    {
        double er = 0.0000000000001;
        double value1 = SystemMath.abs((a.getX() - b.getX()) * (a.getY() - d.getY()) - (a.getX() - d.getX()) * (a.getY() - b.getY())) * ((c.getX() - b.getX()) * (c.getX() - d.getX()) + (c.getY() - b.getY()) * (c.getY() - d.getY()));
        double value2 = ((a.getX() - b.getX()) * (a.getX() - d.getX()) + (a.getY() - b.getY()) * (a.getY() - d.getY())) * SystemMath.abs((c.getX() - b.getX()) * (c.getY() - d.getY()) - (c.getX() - d.getX()) * (c.getY() - b.getY()));

        // value1+value2 is proportional to sin(A+C), which is non-negative when A+C <= 180. The
        // 1e-13 relative slack absorbs rounding.
        return value1 + value2 >= -(SystemMath.max(SystemMath.abs(value1), SystemMath.abs(value2)) * er);
    }
}
