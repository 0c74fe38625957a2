/*
 * Builds vector path trees. Most methods create a TextLine, attach one or more GlyphWriter
 * children and fill them with arcs, polylines, straight points or curves, so every figure returned
 * is a child of that one TextLine. The shape helpers for outline, pie, chord and rounded rectangle
 * lay ArcCalculator or ArcBuilder arcs and PolylineElement runs onto a single GlyphWriter in
 * drawing order. smoothCurve, with bezierSegment, turns a point list into cubic Bezier control
 * points and touches no path object. buildPathFromFlags, fed by fromPolygon, splits flagged points
 * into per-figure GlyphWriter children, batching runs of one segment type through addSegment.
 * Every member is static and no state survives between calls.
 */
package com.aspose.slides.internal.path;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ArrayConverter;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.elements.ArcBuilder;
import com.aspose.slides.internal.elements.ArcCalculator;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.PolylineElement;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public class PathBuilder
{
	public static TextLine fromPoints(PointD[] points, boolean close)
	{
		TextLine line = new TextLine();
		line.addChild(GlyphWriter.fromPoints(points, close));
		return line;
	}

	/**
	 * Adds one child per group, each with the same close setting; an empty groups array yields a
	 * TextLine with no children.
	 */
	public static TextLine fromPointGroups(PointD[][] groups, boolean close)
	{
		TextLine line = new TextLine();
		for (PointD[] segment : groups)
		{
			line.addChild(GlyphWriter.fromPoints(segment, close));
		}
		return line;
	}

	/**
	 * Converts the integer points to PointD through ArrayConverter and delegates, so the result is
	 * built as an open figure.
	 */
	public static TextLine fromSegments(IntPoint2[] points)
	{
		return fromPointArray(ArrayConverter.convertToDoubleArrays(points));
	}

	public static TextLine fromPointArray(PointD[] points)
	{
		TextLine line = new TextLine();
		line.addChild(GlyphWriter.fromOpenPoints(points));
		return line;
	}

	public static TextLine shapeOutlinePath(FloatRectangle rect, PointD startPoint, PointD endPoint)
	{
		TextLine line = new TextLine();
		GlyphWriter path = new GlyphWriter();
		line.addChild(path);
		ArcCalculator arcCalculator = new ArcCalculator();
		path.addIndices(arcCalculator.computeArc(rect.copy(), startPoint.clonePoint(), endPoint.clonePoint()));
		return line;
	}

	public static TextLine scaledOutlinePath(FloatRectangle rect, float x, float y)
	{
		TextLine line = new TextLine();
		GlyphWriter path = new GlyphWriter();
		line.addChild(path);
		path.addIndices(new ArcBuilder(rect.copy(), x, y));
		return line;
	}

	public static TextLine outlinePath(FloatRectangle rect)
	{
		TextLine line = new TextLine();
		GlyphWriter path = new GlyphWriter();
		line.addChild(path);
		path.addIndices(new ArcBuilder(rect.copy()));
		return line;
	}

	/**
	 * Computes the arc with direction argument 1, then appends a polyline of the centre and the
	 * arc's start point, so the figure runs from the arc's end to the centre and back to where the
	 * arc began.
	 */
	public static TextLine piePath(FloatRectangle rect, PointD startPoint, PointD endPoint)
	{
		TextLine line = new TextLine();
		GlyphWriter path = new GlyphWriter();
		line.addChild(path);
		ArcBuilder arc = new ArcCalculator().computeArcDirected(rect.copy(), startPoint.clonePoint(), endPoint.clonePoint(), 1);
		path.addIndices(arc);
		PolylineElement polyline = new PolylineElement();
		polyline.getPoints().addItem(arc.getCenter().clonePoint());
		polyline.getPoints().addItem(arc.startPoint().clonePoint());
		path.addPolyline(polyline);
		return line;
	}

	/**
	 * Same wedge as piePath, but the arc comes straight from ArcBuilder with x and y instead of
	 * through ArcCalculator.
	 */
	public static TextLine scaledPiePath(FloatRectangle rect, float x, float y)
	{
		TextLine line = new TextLine();
		GlyphWriter path = new GlyphWriter();
		line.addChild(path);
		ArcBuilder arc = new ArcBuilder(rect.copy(), x, y);
		path.addIndices(arc);
		PolylineElement polyline = new PolylineElement();
		polyline.getPoints().addItem(arc.getCenter().clonePoint());
		polyline.getPoints().addItem(arc.startPoint().clonePoint());
		path.addPolyline(polyline);
		return line;
	}

	/**
	 * Only the arc's start point is appended, so the arc's end joins its start with one straight
	 * chord and no centre point.
	 */
	public static TextLine chordPath(FloatRectangle rect, PointD startPoint, PointD endPoint)
	{
		TextLine line = new TextLine();
		GlyphWriter path = new GlyphWriter();
		line.addChild(path);
		ArcBuilder arc = new ArcCalculator().computeArcDirected(rect.copy(), startPoint.clonePoint(), endPoint.clonePoint(), 1);
		path.addIndices(arc);
		PolylineElement polyline = new PolylineElement();
		polyline.getPoints().addItem(arc.startPoint().clonePoint());
		path.addPolyline(polyline);
		return line;
	}

	/**
	 * Traces the top edge, then the top-right arc, right edge, bottom-right arc, bottom edge,
	 * bottom-left arc, left edge and top-left arc, ending at the top edge's first point. Example:
	 * rectangle (0,0,100,50) with corner (20,10) gives a top edge from (10,0) to (90,0), then an
	 * arc in box (80,0,20,10) from (90,0) to (100,5).
	 */
	public static TextLine roundedRectPath(FloatRectangle rectangle, SizeF cornerSize)
	{
		TextLine line = new TextLine();
		GlyphWriter path = new GlyphWriter();
		line.addChild(path);

		// Half the corner box is the corner radius on each axis, so straight edges stop where the
		// quarter arcs begin.
		SizeF halfSize = new SizeF(cornerSize.getWidth() / 2, cornerSize.getHeight() / 2);

		PolylineElement polyline = new PolylineElement();
		polyline.getPoints().addItem(new PointD(rectangle.getLeft() + halfSize.getWidth(), rectangle.getTop()));
		polyline.getPoints().addItem(new PointD(rectangle.getRight() - halfSize.getWidth(), rectangle.getTop()));
		path.addPolyline(polyline);

		ArcCalculator arcCalculator = new ArcCalculator();

		FloatRectangle rRect =
				new FloatRectangle(rectangle.getRight() - cornerSize.getWidth(), rectangle.getTop(), cornerSize.getWidth(), cornerSize.getHeight());
		PointD from = new PointD(rectangle.getRight() - halfSize.getWidth(), rectangle.getTop());
		PointD to = new PointD(rectangle.getRight(), rectangle.getTop() + halfSize.getHeight());
		ArcBuilder arc = arcCalculator.computeArc(rRect, from, to);
		path.addIndices(arc);

		// One point is enough because the run continues from the arc's end at (right, top + half
		// height).
		polyline = new PolylineElement();
		polyline.getPoints().addItem(new PointD(rectangle.getRight(), rectangle.getBottom() - halfSize.getHeight()));
		path.addPolyline(polyline);

		rRect = new FloatRectangle(rectangle.getRight() - cornerSize.getWidth(),
				rectangle.getBottom() - cornerSize.getHeight(), cornerSize.getWidth(), cornerSize.getHeight());
		from = new PointD(rectangle.getRight(), rectangle.getBottom() - halfSize.getHeight());
		to = new PointD(rectangle.getRight() - halfSize.getWidth(), rectangle.getBottom());
		arc = arcCalculator.computeArc(rRect, from, to);
		path.addIndices(arc);

		polyline = new PolylineElement();
		polyline.getPoints().addItem(new PointD(rectangle.getLeft() + halfSize.getWidth(), rectangle.getBottom()));
		path.addPolyline(polyline);

		rRect = new FloatRectangle(rectangle.getLeft(), rectangle.getBottom() - cornerSize.getHeight(),
				cornerSize.getWidth(), cornerSize.getHeight());
		from = new PointD(rectangle.getLeft() + halfSize.getWidth(), rectangle.getBottom());
		to = new PointD(rectangle.getLeft(), rectangle.getBottom() - halfSize.getHeight());
		arc = arcCalculator.computeArc(rRect, from, to);
		path.addIndices(arc);

		polyline = new PolylineElement();
		polyline.getPoints().addItem(new PointD(rectangle.getLeft(), rectangle.getTop() + halfSize.getHeight()));
		path.addPolyline(polyline);

		// This last arc ends at the top edge's first point, so the outline meets itself without an
		// extra point.
		rRect = new FloatRectangle(rectangle.getLeft(), rectangle.getTop(), cornerSize.getWidth(), cornerSize.getHeight());
		from = new PointD(rectangle.getLeft(), rectangle.getTop() + halfSize.getHeight());
		to = new PointD(rectangle.getLeft() + halfSize.getWidth(), rectangle.getTop());
		arc = arcCalculator.computeArc(rRect, from, to);
		path.addIndices(arc);

		return line;
	}

	// Converts the cardinal spline segment from pnts[pos] to pnts[pos + 1] into four Bezier points.
	private static PointD[] bezierSegment(PointD[] pnts, int pos, float tension)
	{
		PointD[] points = (PointD[]) SystemArray2.unbox(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), 4));

		// For the first segment there is no earlier point, so the start point stands in and the
		// start tangent becomes tension times (end - start).
		int prevIndex = pos - 1;
		if (prevIndex < 0)
		{
			prevIndex = 0;
		}
		int startIndex = pos;
		int endIndex = pos + 1;
		int nextIndex = pos + 2;
		// For the last segment the end point stands in for the missing next point, giving an end
		// tangent of tension times (end - start).
		if (nextIndex > pnts.length - 1)
		{
			nextIndex = endIndex;
		}

		PointD p0 = pnts[startIndex].clonePoint();
		PointD p3 = pnts[endIndex].clonePoint();
		// p1 and p2 are the cardinal tangents at the start and end, each scaled by tension and
		// taken from the neighbours on either side.
		PointD p1 = new PointD(tension * (pnts[endIndex].getX() - pnts[prevIndex].getX()),
				tension * (pnts[endIndex].getY() - pnts[prevIndex].getY()));
		PointD p2 = new PointD(tension * (pnts[nextIndex].getX() - pnts[startIndex].getX()),
				tension * (pnts[nextIndex].getY() - pnts[startIndex].getY()));

		// Hermite-to-Bezier conversion: b1 = p0 + p1/3, b2 = p3 - p2/3. Example: points
		// (0,0),(3,0),(6,0), pos 0, tension 0.5 give p1 (1.5,0) and b1 (0.5,0), and p2 (3,0) and
		// b2 (2,0).
		PointD b1 = new PointD((p1.getX() + 3.0F * p0.getX()) / 3.0F,
				(p1.getY() + 3.0F * p0.getY()) / 3.0F);
		PointD b2 = new PointD((3.0F * p3.getX() - p2.getX()) / 3.0F,
				(3.0F * p3.getY() - p2.getY()) / 3.0F);

		p0.assignTo(points[0]);
		b1.assignTo(points[1]);
		b2.assignTo(points[2]);
		p3.assignTo(points[3]);

		return points;
	}

	public static PointD[] smoothCurve(PointD[] points, boolean closed, float tension)
	{
		PointD[] tmpPoints;
		PointD[] calculatedPoints;

		// Counts segments: n - 1 for an open list, n for a closed one, where the extra segment
		// joins the last point back to the first.
		int length = points.length - 1;
		if (closed)
		{
			length += 1;
		}
		// Adjacent segments share an endpoint, so there are three new points per segment plus the
		// first; 4 open points give 3 segments and 10 points.
		calculatedPoints = (PointD[]) SystemArray2.unbox(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), (length * 3) + 1));

		if (closed)
		{
			// Pads the closed list as [last, p0..pn-1, p0, p1], so every segment has real
			// neighbours on both sides and bezierSegment never clamps.
			tmpPoints = (PointD[]) SystemArray2.unbox(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), points.length + 3));
			SystemArray2.box(points).copyTo(SystemArray2.box(tmpPoints), 1);
			points[points.length - 1].assignTo(tmpPoints[0]);
			tmpPoints[1].assignTo(tmpPoints[points.length + 1]);
			tmpPoints[2].assignTo(tmpPoints[points.length + 2]);
		}
		else
		{
			tmpPoints = points;
		}

		for (int i = 0; i < length; i++)
		{
			// Closed input starts at index 1 to skip the leading pad; segment i then runs from
			// tmpPoints[i + 1] to tmpPoints[i + 2].
			PointD[] calc = bezierSegment(tmpPoints, closed ? i + 1 : i, tension);
			calc[0].assignTo(calculatedPoints[i * 3]);
			calc[1].assignTo(calculatedPoints[(i * 3) + 1]);
			calc[2].assignTo(calculatedPoints[(i * 3) + 2]);
			// The end written here is overwritten by the next segment's start, which is the same
			// point.
			calc[3].assignTo(calculatedPoints[(i * 3) + 3]);
		}

		return calculatedPoints;
	}

	// Flags: 0 starts a figure, the low three bits give the segment type,
	// 0x20 keeps the figure open and 0x80 ends the figure.
	public static TextLine buildPathFromFlags(PointD[] points, int[] flags, boolean closed)
	{
		TextLine line = new TextLine();
		GlyphWriter shape = new GlyphWriter();
		line.addChild(shape);
		shape.setClosed(closed);

		// Stays null until a start flag, so earlier points are only collected if a type change
		// creates a list first.
		List<PointD> shapePoints = null;

		int lastFlags = 0;
		for (int i = 0; i < points.length; i++)
		{
			boolean isLastPoint = i == points.length - 1;

			int flag = flags[i];
			if (flag == 0)
			{
				// The size check skips the flush when a 0x80 end has just emptied the list, so no
				// empty sub-path is added.
				if (shapePoints != null && shapePoints.size() > 0)
				{
					boolean currentClosed = closed;
					if ((lastFlags & 32) == 32)
					{
						currentClosed = false;
					}
					shape.setClosed(currentClosed);
					addSegment(shape, shapePoints, lastFlags);

					// A start flag on the final point opens nothing; its lone point later reaches
					// addSegment with type 0 and is dropped.
					if (!isLastPoint)
					{
						shape = newSubPath(line, closed);
					}
				}

				shapePoints = new List<PointD>();
			}

			int lastType = lastFlags & 7;
			int currentType = flag & 7;

			boolean switchType = lastFlags != 0 && lastType != currentType;
			// On a type change the collected points are flushed with the old type, and the new
			// list is seeded with the previous point so the next run starts where the last ended.
			// Example: flags 0,1,1,3,3,3 give lines p0..p2, then curves p2..p5.
			if (switchType && flag != 0)
			{
				addSegment(shape, shapePoints, lastFlags);
				shapePoints = new List<PointD>();
				shapePoints.addItem(points[i - 1].clonePoint());
			}

			if (shapePoints != null)
			{
				shapePoints.addItem(points[i].clonePoint());
			}

			// 0x80 flushes with this point's own type and starts a fresh list, and a new sub-path
			// unless this is the final point.
			boolean endsSubPath = (flag & 128) == 128;
			if (endsSubPath)
			{
				addSegment(shape, shapePoints, currentType);
				if (!isLastPoint)
				{
					shape = newSubPath(line, closed);
				}
				shapePoints = new List<PointD>();
			}

			// Keeps the full flag, high bits included; the next start flag reads its 0x20 bit and
			// the type checks mask it with 7.
			lastFlags = flag;

			// Flushes whatever is left when the data does not end on a 0x80 flag.
			if (!endsSubPath && isLastPoint)
			{
				addSegment(shape, shapePoints, lastFlags);
			}
		}

		return line;
	}

	/**
	 * Appends a fresh GlyphWriter to the line and returns it, so later segments go to the new
	 * figure.
	 */
	private static GlyphWriter newSubPath(TextLine line, boolean closed)
	{
		GlyphWriter shape = new GlyphWriter();
		line.addChild(shape);
		shape.setClosed(closed);
		return shape;
	}

	public static TextLine fromPolygon(CompositeShape polygonShape, boolean closed)
	{
		// flags[i] is read for each path point, so a flags array shorter than the point array
		// throws ArrayIndexOutOfBoundsException.
		int[] flags = ArrayConverter.toUnsignedBytes(polygonShape);
		return buildPathFromFlags(polygonShape.getPathPoints(), flags, closed);
	}

	/**
	 * Type bits 3 or 7 add the points as curves and 1 or 5 as straight points; 0, 2, 4, 6 and a
	 * null list add nothing.
	 */
	private static void addSegment(GlyphWriter shape, List<PointD> points, int flag)
	{
		if (points != null)
		{
			if ((flag & 3) == 3)
			{
				shape.addCurves(points.toArray(new PointD[0]));
			}
			else if ((flag & 1) == 1)
			{
				shape.addPoints(points.toArray(new PointD[0]));
			}
		}
	}
}
