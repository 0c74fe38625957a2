/*
 * Holds a triangle with a color at a and a color at b, and precomputes its medians, median lengths
 * and sides. Gradient code shades inside it using these values. All derived values are computed
 * once in the constructor. The fields are public and not final, so reassigning a, b or c
 * afterwards leaves those values stale. As a Segment, it answers point containment and whether a
 * pixel touches it.
 */
package com.aspose.slides.internal.shading;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.geometry4.Line;

public class Triangle implements Segment
{

    public PointD a;

    public PointD b;

    public PointD c;

    public ArgbColor colorA;

    public ArgbColor colorB;

    /**
     * Each median runs from a vertex to the midpoint of the opposite side.
     */
    public Line medianA;

    public Line medianB;

    public Line medianC;

    /**
     * Median lengths. Example: a=(0,0), b=(4,0), c=(0,4) puts the midpoint of bc at (2,2), so
     * lengthA is the square root of 8, about 2.83.
     */
    public double lengthA;

    public double lengthB;

    public double lengthC;

    /**
     * Sides built from the same points as the medians.
     */
    public Line sideAB;

    public Line sideAC;

    public Line sideBC;

    /**
     * Length of side AB, along which the triangular gradient measures its blend position.
     */
    public double lengthAB;

    public Triangle(PointD a, PointD b, PointD c, ArgbColor colorA, ArgbColor colorB)
    {
        this.a = a;
        this.b = b;
        this.c = c;
        this.colorA = colorA;
        this.colorB = colorB;

        this.medianA = new Line(this.a, GeometryUtil.midpoint(this.b, this.c));
        this.medianB = new Line(this.b, GeometryUtil.midpoint(this.a, this.c));
        this.medianC = new Line(this.c, GeometryUtil.midpoint(this.a, this.b));

        this.lengthA = GeometryUtil.distance(this.a, GeometryUtil.midpoint(this.b, this.c));
        this.lengthB = GeometryUtil.distance(this.b, GeometryUtil.midpoint(this.a, this.c));
        this.lengthC = GeometryUtil.distance(this.c, GeometryUtil.midpoint(this.a, this.b));

        this.sideAB = new Line(this.a, this.b);
        this.sideAC = new Line(this.a, this.c);
        this.sideBC = new Line(this.b, this.c);
        this.lengthAB = GeometryUtil.distance(this.a, this.b);
    }

    @Override
    public boolean contains(double x, double y)
    {
        if (GeometryUtil.triangleContains(a, b, c, x, y)) return true;
        return false;
    }

    // Tests the four corners of the pixel centred on the point.
    @Override
    public boolean touchesPixel(double x, double y)
    {
        // Half a pixel in each direction. A triangle that lies inside one pixel without covering
        // any of its corners reports no contact.
        float offset = 0.5f;

        if (GeometryUtil.triangleContains(a, b, c, x - offset, y - offset)) return true;

        if (GeometryUtil.triangleContains(a, b, c, x + offset, y - offset)) return true;

        if (GeometryUtil.triangleContains(a, b, c, x + offset, y + offset)) return true;

        if (GeometryUtil.triangleContains(a, b, c, x - offset, y + offset)) return true;

        return false;
    }

}
