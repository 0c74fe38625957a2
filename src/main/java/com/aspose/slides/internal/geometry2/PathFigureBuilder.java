package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Geometry path builder
 *
 */
public class PathFigureBuilder
{
    // Top left corner of the bounding box
    private PointD origin = new PointD();

    // Translate vector
    private com.aspose.slides.internal.geometry.PointD startOffset = new com.aspose.slides.internal.geometry.PointD();

    // Scale vector
    private com.aspose.slides.internal.geometry.PointD scale = new com.aspose.slides.internal.geometry.PointD();

    // Rotation angle
    private double angle;

    // Flip flags
    private boolean flipX;
    private boolean flipY;

    // true when subpath was started
    private boolean started;

    // Array of points
    private List<PointD> points = null;

    // Array of point types (0 - start, 1 - line, 3 - bezier, 0x80 - close flag)
    private List<Integer> pointTypes = null;

    // Include-first flag passed to the CurveSegmenter when subdividing curves
    private boolean includeFirst = true;

    /** 
     Initializes a new instance of the @ref PathFigureBuilder class.
    */
    public PathFigureBuilder ()
    {
        initDefaults();
        initLists();
    }

    /** 
     Initializes a new instance of the @ref PathFigureBuilder class.
     
     @param capacity Unused.
    */
    public PathFigureBuilder (int capacity)
    {
        initDefaults();
        initLists();
    }
    
    /** 
     Initializes a new instance of the @ref PathFigureBuilder class.
     
     @param shape Shape geometry.
     @param coordfactor Coordinate factor for convertation.
    */
	public PathFigureBuilder(CompositeShape shape, float coordfactor) {
		initDefaults();
		initLists();

		// Points are copied only when the source path has a current point; otherwise the builder
		// starts empty.
		if (shape.getPath().getCurrentPoint() != null) {
			PointD[] oldPoints = shape.getPoints();
			byte[] oldTypes = shape.getPointTypes();
			for (int i = 0; i < oldPoints.length; i++) {
				PointD pt = oldPoints[i].copy();
				// Masking turns the close flag into 128 rather than -128, so later bit tests on
				// the type still see 0x80.
				pointTypes.addItem((int) oldTypes[i] & 0xFF);
				points.addItem(new PointD((pt.getX() * coordfactor), (pt.getY() * coordfactor)));
			}
		}
	}

    
    /** 
     Reset figure state.
    */
    public final void reset ()
    {
        // Only the point lists are cleared; scale, offset, flip and angle keep their values.
        initLists ();
    }

    /** 
     Initialize point lists.
    */
    public final void initLists ()
    {
        points = new List<PointD>();
        pointTypes = new List<Integer>();
        started = false;
    }

    /** 
     Initialize default builder state.
    */
    public final void initDefaults ()
    {
        this.startOffset = new com.aspose.slides.internal.geometry.PointD(0,0);
        this.scale = new com.aspose.slides.internal.geometry.PointD(1, 1);
        this.angle = 0;
        setFlags (false, false);
        this.origin = new PointD(0, 0);
    }

    /** 
     Add line segment.
     
     @param p1 Start point.
     @param p2 End point.
    */
    public final void addLine (PointD p1, PointD p2)
    {
        addLineCoords (p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }

    /** 
     Add line segment.
     
     @param x1 Start point X.
     @param y1 Start point Y.
     @param x2 End point X.
     @param y2 End point Y.
    */
    public final void addLineCoords (double x1, double y1, double x2, double y2)
    {
        points.addItem(new PointD((float) x1, (float) y1));
        points.addItem(new PointD((float) x2, (float) y2));
 
        // Every segment stores its own start point, so consecutive segments repeat the joint.
        // markSegmentStart types that point, which keeps the type list exactly as long as the
        // point list.
        markSegmentStart();

        pointTypes.addItem(1);
    }

    /** 
     Add bezier curve segment.
     
     @param p1 Start point.
     @param p2 Control point 1.
     @param p3 Control point 2.
     @param p4 End point.
    */
    public final void addBezier (PointD p1, PointD p2, PointD p3, PointD p4)
    {
        addBezierCoords (p1.getX(), p1.getY(),
                         p2.getX(), p2.getY(),
                         p3.getX(), p3.getY(),
                         p4.getX(), p4.getY());
    }

    /** 
     Add bezier curve segment.
     
     @param x1 Start point X.
     @param y1 Start point Y.
     @param x2 Control point 1 X.
     @param y2 Control point 1 Y.
     @param x3 Control point 2 X.
     @param y3 Control point 2 Y.
     @param x4 End point X.
     @param y4 End point Y.
    */
    public final void addBezierCoords (double x1, double y1,
                        double x2, double y2,
                        double x3, double y3,
                        double x4, double y4)
    {
        points.addItem(new PointD((float)x1, (float)y1));
        points.addItem(new PointD((float)x2, (float)y2));
        points.addItem(new PointD((float)x3, (float)y3));
        points.addItem(new PointD((float)x4, (float)y4));
 
        markSegmentStart();

        // The start point was typed above. The two control points and the end point each take type
        // 3.
        pointTypes.addItem(3);
        pointTypes.addItem(3);
        pointTypes.addItem(3);
    }
    
    /** 
     Add arc segment.
     
     @param x X-coordinate of current pen position.
     @param y Y-coordinate of current pen position.
     @param wr Width radius.
     @param hr Height radius.
     @param startAngle Start angle.
     @param sweepAngle Sweep angle.
     
     @return The <see cref="PointD"/>
    */
    public final PointD computeArcEnd(double x, double y, double wr, double hr,
                              double startAngle, double sweepAngle)
    {
        // With radius 10, start 0 and sweep 90, the curve runs from (10, 0) to (0, 10) about the
        // centre. It is shifted to start at (x, y), so it ends at (x - 10, y + 10), which is
        // returned.
        return addArc(x, y, wr, hr, startAngle, sweepAngle, (byte)2);
    }

    /** 
     Close current figure.
    */
    public final void closeFigure ()
    {
        // Clearing started makes the next segment open a new subpath with type 0. On an empty
        // figure only this flag changes.
        started = false;
        if (pointTypes.size() > 0)

        	 pointTypes.set_Item((pointTypes.size() - 1),pointTypes.get_Item((pointTypes.size() - 1)) | 0x80);
    }

    /** 
    Translate all figure points using current transformation parameters.
    */
    public final void transformPoints ()
    {
        PointD realOrigin = new PointD ((float)(origin.getX() * scale.getX()), (float)(origin.getY() * scale.getY()));
        byte fFlipX = (byte)(flipX ? -1 : 1);
        byte fFlipY = (byte)(flipY ? -1 : 1);
        // angle is in degrees.
        double cos_a = SystemMath.cos (angle * Math.PI / 180);
        double sin_a = SystemMath.sin (angle * Math.PI / 180);
        PointD tp=new PointD();

        // Scale and flip act about origin, then rotation about origin, then translation. Origin is
        // only ever (0, 0) in this class, so the last step shifts by startOffset alone.
        for (int i = 0; i < points.size() ; i++)
        {
            points.get_Item(i).copyTo(tp);

            tp.setX((float)(origin.getX() + (tp.getX() - origin.getX()) * scale.getX() * fFlipX));
            tp.setY((float)(origin.getY() + (tp.getY() - origin.getY()) * scale.getY() * fFlipY));

            // Rotation is skipped when the angle is within 1e-6 of zero.
            if (SystemMath.abs (angle) > 0.000001)
            {
                float dx = tp.getX() - origin.getX();
                float dy = tp.getY() - origin.getY();

                tp.setX((float)(origin.getX() + dx * cos_a - dy * sin_a));
                tp.setY((float)(origin.getY() + dx * sin_a + dy * cos_a));
            }

            tp.setX(tp.getX() + (float)(startOffset.getX() + (realOrigin.getX() - origin.getX())));
            tp.setY(tp.getY() + (float)(startOffset.getY() + (realOrigin.getY() - origin.getY())));

            // tp is reused for every point, so each entry gets its own copy.
            points.set_Item(i, tp.copy());
        }        
    }

    /** 
    Does nothing.
    */
    public final void placeholder ()
    {
    }

    /** 
    Optimize figure by replacing every bezier segment with polyline.
    */
    public final void optimizeSegments ()
    {
        int pointCount = points.size ();
        if (pointCount < 1) return;

        List<PointD> newPoints = new List<PointD> ();
        List<Integer> newPointTypes = new List<Integer> ();
        boolean optimized = false;
        PointD previousPoint = new PointD (0, 0);

        for (int i = 0; i < pointCount;)
        {
            // The low two bits give the kind. Starts, lines and their closed forms pass through
            // unchanged, while 3 begins a group of two control points and an end point.
            if ((pointTypes.get_Item(i) & 0x03) < 0x03)
            {
                newPoints.addItem(points.get_Item(i).copy());
                newPointTypes.addItem(pointTypes.get_Item(i));
                points.get_Item(i).copyTo(previousPoint);
                i++;
            }
            else
            {
                optimized = true;
                // The curve starts at the last point kept, or at (0, 0) if the figure opens with a
                // curve. A group cut short at the end of the list is dropped.
                if (i + 2 < pointCount)
                {
                    CurveSegmenter segmenter = new CurveSegmenter ();
                    segmenter.setIncludeFirst(includeFirst);
                    
                    // The one-element array lets subdivide hand back a replaced list.
                    List[] buffers = new List[1];
                    buffers[0] = newPoints;
                    segmenter.subdivide(previousPoint.copy(), points.get_Item(i).copy(), points
                        .get_Item(i + 1).copy(), points.get_Item(i + 2).copy(), buffers);
                    newPoints = buffers[0];
                    
                    points.get_Item(i + 2).copyTo(previousPoint);
                    // Points added by the subdivision get type 1, keeping both lists the same
                    // length.
                    while (newPointTypes.size() < newPoints.size())
                        newPointTypes.addItem(1);

                    // A closed curve end keeps its close flag as a closed line point, 0x81.
                    if ((pointTypes.get_Item(i + 2) & 0x80) == 0x80) 
                    	
                    	newPointTypes.set_Item((newPointTypes.size() - 1), 0x81);
                }
                i += 3;
            }
        }
        // The lists are swapped only when a curve was seen; otherwise the originals stay.
        if (optimized)
        {
            points.clear ();
            pointTypes.clear ();
            points = newPoints;
            pointTypes = newPointTypes;
        }
    }

    /** 
    Set start offset relative to top left bounding box corner.
    
    @param x Horizontal left offset.
    @param y Vertival top offset.
@param relative if true the offset will be added to the previous value.
    */
    public final void setOrigin (double x, double y, boolean relative)
    {
        if (relative)
        	com.aspose.slides.internal.geometry.PointD.add(startOffset, (new com.aspose.slides.internal.geometry.PointD (x, y))).copyTo(startOffset);
        else
        	startOffset = new com.aspose.slides.internal.geometry.PointD (x, y);
    }

    /** 
    Set figure scale.
    
    @param sx Horizontal factor.
    @param sy Vertival factor.
@param relative if true the factor will be multiplied by previous value.
    */
    public final void setScale (double sx, double sy, boolean relative)
    {
        // Relative mode multiplies: scale (2, 1) followed by (0.5, 3) gives (1, 3).
        if (relative)
        	scale = new com.aspose.slides.internal.geometry.PointD (scale.getX() * sx, scale.getY() * sy);
        else
        	scale = new com.aspose.slides.internal.geometry.PointD (sx, sy);
    }

    /** 
    Set flip flags.
    
    @param flipX Flip horizontally flag.
    @param flipY Flip vertically flag.
    */
    public final void setFlags (boolean flipX, boolean flipY)
    {
        this.flipX = flipX;
        this.flipY = flipY;
    }

    /** 
    Search intersection point of two segments.
    
    @param p1 Start point of the first segment.
    @param x1 Relative "end" of the first segment X.
    @param y1 Relative "end" of the first segment Y.
    @param p2 Start point of the second segment.
    @param x2 Relative "end" of the second segment X.
    @param y2 Relative "end" of the second segment Y.
    
    @return Intersection point.
    */
    private PointD intersectLines (PointD p1, double x1, double y1, PointD p2, double x2, double y2)
    {
        double l1, l2;

        // Each branch divides by a direction component that its condition proves larger than
        // another magnitude, so the divisor is never zero. When no branch applies, the midpoint
        // fallback is used.
        if (SystemMath.abs (y1) <= SystemMath.abs (x1) && SystemMath.abs (y1) < SystemMath.abs (y2))
        {
            l1 = (x1 * y2 * p1.getY() - x2 * y1 * p2.getY() + y1 * y2 * (p2.getX() - p1.getX ()))/(x1 * y2 - x2 * y1);
            return new PointD ((float)(x2 * (l1 - p2.getY()) / y2 + p2.getX()), (float)l1);
        }
        else if (SystemMath.abs (y2) <= SystemMath.abs (x2) && SystemMath.abs (y2) < SystemMath.abs (y1))
        {
            l1 = (x1 * y2 * p1.getY() - x2 * y1 * p2.getY() + y1 * y2 * (p2.getX() - p1.getX ()))/(x1 * y2 - x2 * y1);
            return new PointD ((float)(x1 * (l1 - p1.getY()) / y1 + p1.getX()), (float)l1);
        }
        else if (SystemMath.abs (x1) <= SystemMath.abs (y1) && SystemMath.abs (x1) < SystemMath.abs (x2))
        {
            l2 = (x1 * y2 * p2.getX() - x2 * y1 * p1.getX() + x2 * x1 * (p1.getY() - p2.getY ()))/(x1 * y2 - x2 * y1);
            return new PointD ((float)l2, (float)(y2 * (l2 - p2.getX()) / x2 + p2.getY()));
        }
        else if (SystemMath.abs (x2) <= SystemMath.abs (y2) && SystemMath.abs (x2) < SystemMath.abs (x1))
        {
            l2 = (x1 * y2 * p2.getX() - x2 * y1 * p1.getX() + x2 * x1 * (p1.getY() - p2.getY ()))/(x1 * y2 - x2 * y1);
            return new PointD ((float)l2, (float)(y1 * (l2 - p1.getX()) / x1 + p1.getY()));
        }

        // Fallback: midpoint of the two start points
        return new PointD ((p1.getX() + p2.getX ()) / 2, (p1.getY() + p2.getY ()) / 2);
    }

    /** 
    Subdivide simple arc (no more that 90 angle) to one cubic bezier curve.
    
    @param wr Ellipse width radius.
    @param hr Ellipse height radius.
    @param startAngle Start angle.
    @param sweepAngle Sweep angle.
    @return Next cubic bezier curve control points.
    */
    private PointD[] ellipseArcCurves (double wr, double hr, double startAngle, double sweepAngle)
    {
        // pts[1] and pts[2] are written by copyTo below, so they must already hold instances here.
        PointD[] pts = (PointD[]) com.aspose.slides.ms.System.SystemArray2.unwrap(com.aspose.slides.ms.System.SystemArray2.newArray(TypeCasts.getTypeInfo(PointD.class), 4));

        double alpha = startAngle * Math.PI / 180;
        double betta = (startAngle + sweepAngle) * Math.PI / 180;

        double a2 = wr * wr;
        double b2 = hr * hr;
        double e = 1.0 - b2 / a2 ; // square eccentric

        // Start curve point
        double alphaCos = SystemMath.cos (alpha);
        // This is the polar radius of the ellipse, with e as the squared eccentricity. For wr 2
        // and hr 1, e is 0.75, so angle 0 gives radius 2 and angle 90 gives radius 1. The angles
        // are polar, not parametric.
        double alphaR = SystemMath.sqrt (b2 / (1 - e * alphaCos * alphaCos));
        pts[0] = new PointD ((float)(alphaR * alphaCos), (float)(alphaR * SystemMath.sin (alpha)));

        // End curve point
        double bettaCos = SystemMath.cos (betta);
        double bettaR = SystemMath.sqrt (b2 / (1 - e * bettaCos * bettaCos));
        pts[3] = new PointD ((float)(bettaR * bettaCos), (float)(bettaR * SystemMath.sin (betta)));

        // Middle curve point
        PointD p = new PointD (
            (pts[0].getX() + pts [3].getX ()) / 2, (pts[0].getY() + pts [3].getY ()) / 2);
        // D maps the chord midpoint onto the circle of radius hr, so hr / D would push it onto the
        // arc. Moving 4/3 of that distance puts pe on the line that holds both control points of a
        // symmetric cubic.
        double D = SystemMath.sqrt (SystemMath.pow (hr * p.getX () / wr, 2) + p.getY() * p.getY());
        PointD pe = new PointD ();
        // D is near zero only when the chord passes through the centre, a 180 degree span.
        // arcToBeziers never passes spans above 90 degrees.
        if (SystemMath.abs (D) < 0.0000000001)
            pe = new PointD (0 , 0);
        else
            pe = new PointD (
                (float)(p.getX () + 4.0 * (p.getX () * hr / D - p.getX ()) / 3), 
                (float)(p.getY() + 4.0 * (p.getY() * hr / D - p.getY()) / 3));

        // R1 - Ray which goes through start point, tangent to ellipse
        PointD pe1 = new PointD (
            (float)(pts [0].getX () - pts [0].getY() * wr / hr),
            (float)(pts [0].getY() + pts [0].getX () * hr / wr));

        // R2 - Ray which goes through end point, tangent to ellipse
        PointD pe2 = new PointD (
            (float)(pts [3].getX () + pts [3].getY() * wr / hr),
            (float)(pts [3].getY() - pts [3].getX () * hr / wr));

        // Control point 1 is where the tangent at the start point meets the line through pe
        // parallel to the chord. Control point 2 below uses the end tangent the same way.
        intersectLines (pts [0].copy(), pe1.getX () - pts [0].getX (), pe1.getY() - pts [0].getY(),
                                 pe.copy(), pts [3].getX () - pts [0].getX(), pts [3].getY() - pts [0].getY ()).copyTo(pts[1]);

        intersectLines (pts [3].copy(), pe2.getX () - pts [3].getX (), pe2.getY() - pts [3].getY (),
                                 pe.copy(), pts [3].getX () - pts [0].getX (), pts [3].getY() - pts [0].getY ()).copyTo(pts[2]);

        return pts;
    }


    /** 
    Mark first segment as started.
    */
    private void markSegmentStart ()
    {
        // Type 0 is used only for the first segment after construction, reset or closeFigure.
        // Later segments give their repeated start point type 1.
        if (started)
            pointTypes.addItem(1);
        else
        {
            started = true;
            pointTypes.addItem(0);
        }
    }

    /** 
    Subdivide arc into bezier curves of at most 90 degrees each.
    
    @param wr Width radius.
    @param hr Height radius.
    @param startAngle Start angle.
@param sweepAngle Sweep angle.
    
    @return Next bezier curve sequence of control points.
    */
    private PointD[] arcToBeziers (double wr, double hr, double startAngle, double sweepAngle)
    {
        // Bring start angle to the -/+360 range
        while (startAngle > 360) startAngle -= 360;
        while (startAngle < -360) startAngle += 360;

        boolean first = true;
        List<PointD> beziers = new List<PointD> ();

        // Required segments count
        int segments = TypeCasts.toInt32(SystemMath.abs (sweepAngle), 14) / 90;
        // This rounds up: a sweep of 200 gives 2, then 3 segments of about 66.7 degrees each. A
        // zero sweep gives no segments and an empty result.
        if (segments * 90 < SystemMath.abs (sweepAngle)) segments++;
        double partial = sweepAngle / segments;

        // Consecutive pieces share endpoints, so only the first piece contributes its start; the
        // result holds 1 + 3 * segments points.
        for (int i = 0; i < segments; i++)
        {
            PointD[] pts = ellipseArcCurves (wr, hr, startAngle + i * partial, partial);
            if (first)
            {
                first = false;
                beziers.addItem(pts[0].copy());
            }

            for (byte j = 1; (j & 0xff) < 4; j++)
                beziers.addItem(pts[j & 0xff].copy());
        }

        return beziers.toArray(new PointD[0]);
    }

    /** 
    Add arc simplified by using beziers.
    
    @param x X-coordinate of current pen position.
    @param y Y-coordinate of current pen position.
    @param wr Width radius.
    @param hr Height radius.
    @param startAngle Start angle.
    @param sweepAngle Sweep angle.
    @param joinType Join type to current position.
    
    @return The <see cref="PointD"/>
    */
    private PointD addArc (double x, double y, double wr, double hr,
                     double startAngle, double sweepAngle, byte joinType)
    {
        PointD ret = new PointD ((float)x, (float)y);
        PointD[] pts = arcToBeziers (SystemMath.abs (wr), SystemMath.abs (hr), startAngle, sweepAngle);
        // Fewer than four points means a zero sweep, so nothing is added and the pen position is
        // returned unchanged.
        if (pts.length < 4) return ret;

        PointD firstPoint = new PointD (pts [0].getX (), pts [0].getY ());
        PointD lastPoint = new PointD (pts [pts.length - 1].getX (), pts [pts.length - 1].getY ());

        double offsetX = x + wr;
        double offsetY = y + hr;

        // Ellipse points are relative to its centre. Join type 1 shifts the arc so its end lands
        // on (x, y) and returns the shifted start. Join type 2 puts its start on (x, y) and
        // returns the shifted end. Any other value centres it at (x + wr, y + hr) and returns (x,
        // y).
        switch (joinType)
        {
            case 1:
                offsetX = x - lastPoint.getX();
                offsetY = y - lastPoint.getY();
                ret = new PointD ((float)(firstPoint.getX () + offsetX), (float)(firstPoint.getY () + offsetY));
                break;
            case 2:
                offsetX = x - firstPoint.getX();
                offsetY = y - firstPoint.getY();
                ret = new PointD ((float)(lastPoint.getX () + offsetX), (float)(lastPoint.getY () + offsetY));
                break;
        }

        points.addItem(new PointD(
                    (float)(firstPoint.getX () + offsetX),
                    (float)(firstPoint.getY () + offsetY)));

        markSegmentStart ();

        // Interior points are control points and shared joints, all typed 3, so types and points
        // stay the same length.
        for (int i = 1; i + 1 < pts.length; i++)
        {
            points.addItem(new PointD (
                    (float)(pts [i].getX () + offsetX),
                    (float)(pts [i].getY () + offsetY)));

            pointTypes.addItem(3);
        }

        // The last point gets the 0x80 close flag when the sweep is a full turn or more.
        points.addItem(new PointD (
                    (float)(lastPoint.getX () + offsetX),
                    (float)(lastPoint.getY () + offsetY)));

        // Mark segment end
        if (SystemMath.abs (sweepAngle) >= 360)
            pointTypes.addItem((3 | 0x80));
        else
            pointTypes.addItem(3);
        return ret;
    }

    /** 
     Gets the array of points in this instance.
     
     @value The array of points.
    */
    public final PointD[] getPoints ()
    {
        return points.toArray(new PointD[0]);
    }

    /** 
     Gets the array of point types in this instance.
     
     @value The array of point types.
    */
    public final int[] getPointTypes()
    {
        return ExceptionLogger.toIntArray(pointTypes);
    }

    /** 
     Gets the number of points in this path.
     
     @value The number of points in this path.
    */
    public final int getPointCount ()
    {
        return points.size ();
    }
	
}
