package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.text.CancelToken;

/**
*  Defines a path that consists of a sequence of polyline and/or Bezier curve elements.
*/                                     
public class GlyphWriter extends NodeContainer {

	private boolean closed;
	public final boolean isClosed()
	{
		return closed;
	}

	public final void setClosed(boolean value)
	{
		closed = value;
	}

	@Override
	public void accept(LayoutVisitor visitor, CancelToken cancelToken)
	{
		visitor.visitBegin(this);
		super.accept(visitor, cancelToken);
		visitor.visitEnd(this);
	}

	public static GlyphWriter fromPoints(PointD[] points, boolean closed)
	{
		GlyphWriter path = new GlyphWriter();
		path.setClosed(closed);
		path.addPoints(points);
		return path;
	}

	public static GlyphWriter fromSegment(PointD p1, PointD p2)
	{
		GlyphWriter path = new GlyphWriter();
		// The endpoints are copied, so later changes to p1 or p2 do not alter the segment.
		path.addLine(p1.copy(), p2.copy());
		return path;
	}

	public static GlyphWriter fromRectangle(FloatRectangle rectangle)
	{
		GlyphWriter path = new GlyphWriter();
		path.setClosed(true);
		path.addRectangle(rectangle.copy());
		return path;
	}

	/** 
	 Creates a new unclosed path of Bezier curves from an array of endpoints.
	 The array size must be 3n + 1 for some n; the endpoints of individual curves will be the [3i + 0] and [3i + 3] members, while
	 [3i + 1] and [3i + 2] define control points which have to be taken in the correct order. 
	 
	*/
	public static GlyphWriter fromOpenPoints(PointD[] points)
	{
		GlyphWriter path = new GlyphWriter();
		path.setClosed(false);
		path.addCurves(points);
		return path;
	}

	/** 
	 Adds a polyline constructed from a given sequence of points.
	 
	*/
	public final void addPoints(PointD[] vertices)
	{
		addChild(new PolylineElement(vertices));
	}

	/** 
	 Appends a line segment to the current path.
	 
	 <param name="lineBegin">The starting point.</param>
	 <param name="lineEnd">The end point.</param>
	*/
	public final void addLine(PointD lineBegin, PointD lineEnd)
	{
		PolylineElement e = new PolylineElement();

		e.getPoints().addItem(lineBegin.copy());
		e.getPoints().addItem(lineEnd.copy());

		addChild(e);
	}

	/** 
	 Appends a rectangle to the current path.
	 
	*/
	public final void addRectangle(FloatRectangle rectangle)
	{
		// The corners go clockwise from top-left in screen coordinates. The closing edge is not
		// repeated, so closure comes from the closed flag set in fromRectangle.
		PolylineElement e = new PolylineElement();

		e.getPoints().addItem(new PointD(rectangle.getLeft(), rectangle.getTop()));
		e.getPoints().addItem(new PointD(rectangle.getRight(), rectangle.getTop()));
		e.getPoints().addItem(new PointD(rectangle.getRight(), rectangle.getBottom()));
		e.getPoints().addItem(new PointD(rectangle.getLeft(), rectangle.getBottom()));

		addChild(e);
	}

	/** 
	 Creates a path from Bezier segments specified by points.
	 Specified points array should have 3n + 1 size for some n. First point is the starting point of the first curve, last point is the endpoint of the last curve;
	 given x, y points define n Bezier curves, each one defined by four points: starting point, 2 control points, end point.
	 Examples: for 7 points [p0..p6], we build curves p0-p1-p2-p3, p3-p4-p5-p6;
	 for 10 points we build curves p0-p1-p2-p3, p3-p4-p5-p6, p6-p7-p8-p9 and so on.
	 
	*/
	public final void addCurves(PointD[] points)
	{
		int length = points.length;
		// Consecutive curves share an endpoint. Seven points give curves at i = 0 and 3. Fewer
		// than four points add nothing. Points beyond the last full 3n + 1 are ignored, so with
		// eight points p7 is dropped.
		for (int i = 0; i < length - 3; i += 3)
		{
			LayoutBoxes part = new LayoutBoxes(points[i].copy(), points[i + 1].copy(), points[i + 2].copy(), points[i + 3].copy());
			addChild(part);
		}
	}

	/** 
	 Appends a sequence of Bezier curves as specified by the given arc builder.
	 
	*/
	public final void addIndices(ArcBuilder arcBuilder)
	{
		for (CubicCurve curve : arcBuilder.buildCurves())
		{
			addChild(new LayoutBoxes(curve));
		}
	}

	/** 
	 Applies a new path style to every element of the path.
	 
	*/
	public final void applyStyle(Matrix newStyle)
	{
		// Every child must be Transformable, otherwise this throws ClassCastException.
		for (int i = 0; i < getChildCount(); i++)
		{
			((Transformable)getChild(i)).transform(newStyle);
		}
	}

	/**
	 * Copies the closed flag and each child through Copyable.copy, so every child must be
	 * Copyable.
	 */
	public final GlyphWriter copy()
	{
		GlyphWriter result = new GlyphWriter();
		result.closed = closed;
		for (int i = 0; i < getChildCount(); i++)
		{
			result.addChild(((Copyable)getChild(i)).copy());
		}
		return result;
	}

	/** 
	 Appends a segment (a polyline or a Bezier curve) to the path.
	 
	*/
	public final void addSegment(Node2 segment)
	{
		addChild(segment);
	}

	/** 
	 Appends an element (a polyline or a Bezier curve) to the path.
	 
	*/
	public final void addElement(Node2 element)
	{
		addChild(element);
	}

	/** 
	 Appends a polyline to the path.
	 
	*/
	public final void addPolyline(PolylineElement polyline)
	{
		addChild(polyline);
	}

	/** 
	 Appends a polyline through the given points.
	 
	*/
	public final void addLines(PointD[] points)
	{
		addPoints(points);
	}

	/** 
	 Appends Bezier curves from 3n + 1 points, as addCurves does.
	 
	*/
	public final void addBeziers(PointD[] points)
	{
		addCurves(points);
	}

	/**
	 * The number of segments of the path.
	 */
	public final int getCount()
	{
		return getChildCount();
	}

	/**
	 * The segment at the given index.
	 */
	public final Node2 get(int index)
	{
		return getChild(index);
	}

	public final int getSegmentCount()
	{
		return getChildCount();
	}

	public final Node2 getSegment(int index)
	{
		return getChild(index);
	}
}
