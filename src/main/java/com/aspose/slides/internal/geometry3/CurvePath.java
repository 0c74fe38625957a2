/*
 * Holds a 2D path that turns quadratic segments into cubics when built from another shape and
 * after each append, and exposes it as flat per-point arrays. getPointTypes and getPoints give one
 * entry per point (three for a cubic, two for a quadratic, one for a move or line), so type i
 * matches the coordinate pair at 2*i; a close adds no point but sets bit 0x80 on the previous
 * entry, and flagged points get bit 0x20. renderTo reads these arrays, flattens cubics into lines
 * and rebuilds the path, and computeBounds runs it on a deep clone. Several methods snapshot types
 * and coordinates, reset, and replay the segments.
 */
package com.aspose.slides.internal.geometry3;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.paths.PathShapes;
import com.aspose.slides.ms.System.DeepCloneable;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class CurvePath extends GeneralPathShape implements DeepCloneable, Shape, Cloneable
{
	/**
	 * Point indices, counted the same way as getPointTypes entries, whose type byte gets bit 0x20;
	 * reset empties the set.
	 */
	HashSet<Integer> flaggedIndices = new HashSet<Integer>();
	public CurvePath()
	{

	}

	public CurvePath(GeneralPath path)
	{
		super(path);
		// Runs after the superclass has copied the path, so the quadratics it rewrites are those
		// of the supplied path.
		this.convertQuadsToCubics();
	}

	public CurvePath(java.awt.Shape shape)
	{
		super(shape);
		// The flags go into a new set, so a clone made through deepClone does not share flags with
		// its source.
		if (shape instanceof CurvePath)
			flaggedIndices = new HashSet<Integer>(((CurvePath) shape).flaggedIndices);
		this.convertQuadsToCubics();
	}

	/**
	 * A cubic writes three entries and a quadratic two, so the types array stays aligned with the
	 * points returned by getPoints.
	 */
	public byte[] getPointTypes()
	{
		byte[] types = new byte[20];
		int count = 0;
		PathIterator pathIterator = this.getPathIterator(null);
		while (!pathIterator.isDone())
		{
			byte segType = (byte)pathIterator.currentSegment(new float[6]);
			// Keeps room for the up to three entries one segment can add; growth adds the current
			// length, capped at 500 per step, e.g. 20 becomes 40, then 80.
			if (count + 3 >= types.length)
			{
				int length = types.length;
				if (length > 500)
					length = 500;
				types = Arrays.copyOf(types, types.length + length);
			}
			switch(segType)
			{
				case PathIterator.SEG_CUBICTO:
					types[count++] = segType;
					types[count++] = segType;
					types[count++] = segType;
					break;
				case PathIterator.SEG_QUADTO:
					types[count++] = segType;
					types[count++] = segType;
					break;
				case PathIterator.SEG_CLOSE:
					// A close has no point of its own, so its marker goes onto the last point
					// written, e.g. a line type 1 becomes 0x81.
					types[count - 1] |= (byte) 0x80;
					break;
				case PathIterator.SEG_LINETO:
				case PathIterator.SEG_MOVETO:
					types[count++] = segType;
					break;
			}

			pathIterator.next();
		}

		// Flags are applied after the walk, so an index refers to a point position in the finished
		// array.
		for (Integer index : flaggedIndices)
			types[index] |= (byte) 0x20;

		return Arrays.copyOf(types, count);
	}

	/**
	 * Writes every coordinate a segment carries, two per point, matching the entry counts of
	 * getPointTypes.
	 */
	public float[] getPoints()
	{
		float[] seg = new float[6];
		float[] points = new float[20];
		int count = 0;
		PathIterator pathIterator = this.getPathIterator(null);
		while (!pathIterator.isDone())
		{
			byte segType = (byte)pathIterator.currentSegment(seg);
			if (count + 6 >= points.length)
			{
				int length = points.length;
				if (length > 500)
					length = 500;
				points = Arrays.copyOf(points, points.length + length);
			}

			switch(segType)
			{
				case PathIterator.SEG_CUBICTO:
					points[count++] = seg[0];
					points[count++] = seg[1];
					points[count++] = seg[2];
					points[count++] = seg[3];
					points[count++] = seg[4];
					points[count++] = seg[5];
					break;
				case PathIterator.SEG_QUADTO:
					points[count++] = seg[0];
					points[count++] = seg[1];
					points[count++] = seg[2];
					points[count++] = seg[3];
					break;
				case PathIterator.SEG_LINETO:
				case PathIterator.SEG_MOVETO:
					points[count++] = seg[0];
					points[count++] = seg[1];
					break;
			}

			pathIterator.next();
		}

		return Arrays.copyOf(points, count);
	}

	/**
	 * Counts points the same way as getPointTypes, so getPointCount() - 1 is the index of the last
	 * point.
	 */
	public int getPointCount()
	{
		int count = 0;
		PathIterator pathIterator = this.getPathIterator(null);
		while (!pathIterator.isDone())
		{
			byte segType = (byte)pathIterator.currentSegment(new float[6]);
			switch(segType)
			{
				case PathIterator.SEG_CUBICTO:
					count += 3;
					break;
				case PathIterator.SEG_QUADTO:
					count += 2;
					break;
				case PathIterator.SEG_LINETO:
				case PathIterator.SEG_MOVETO:
					count += 1;
					break;
			}

			pathIterator.next();
		}
		return count;
	}

	public int getCoordinateCount()
	{
		return this.getPoints().length;
	}

	public boolean isClosed()
	{
		byte segType = -1;
		PathIterator pathIterator = this.getPathIterator(null);
		while (!pathIterator.isDone())
		{
			segType = (byte)pathIterator.currentSegment(new float[6]);
			pathIterator.next();
		}

		// An empty path has no last segment and is reported as closed.
		if (segType == -1)
			return true;

		return segType == PathIterator.SEG_CLOSE;
	}

	public int getPointPairCount()
	{
		return this.getCoordinateCount() / 2;
	}

	public void appendShape(java.awt.Shape shape)
	{
		// An empty or closed path gets the new shape as a separate subpath; an open one connects
		// to it.
		this.appendShape(shape, !isClosed());
	}

	@Override
	public void appendShape(java.awt.Shape shape, boolean connect)
	{
		super.appendShape(shape, connect);
		this.convertQuadsToCubics();
	}

	@Override
	public Object deepClone()
	{
		return new CurvePath(this);
	}

	/**
	 * Flattens the cubic p1..p4 by recursive halving and appends the end point of each piece to
	 * points, in curve order, without p1. A piece is taken as a straight line only when the
	 * squared distances from p1 to p2, p3 and p4 are all below toleranceSq; anything larger is
	 * split again, and reaching depth 15 makes the whole call return false.
	 */
	static boolean flattenCubic(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, float toleranceSq, int depth, List<PointD> points)
	{
		// a = p2 - p1
		// b = p3 - p1
		// c = p4 - p1
		// d = p4 - p3
		float ax = x2 - x1;
		float ay = y2 - y1;
		float bx = x3 - x1;
		float by = y3 - y1;
		float cx = x4 - x1;
		float cy = y4 - y1;
		float dx = x4 - x3;
		float dy = y4 - y3;

		boolean reachedEnd = false;
		boolean needsSplit = false;
		float l2 = cx * cx + cy * cy;
		// The chord p1 to p4 being short is not enough: the control points may still pull the
		// curve far out, so those are tested as well.
		if (l2 < toleranceSq)
		{
			if (ax * ax + ay * ay < toleranceSq && bx * bx + by * by < toleranceSq)
			{
				// everything is smaller than tolerance, use straight line
				reachedEnd = true;
			}
			else
			{
				needsSplit = true;
			}
		}
		if (!reachedEnd && !needsSplit)
		{
			float length2 = toleranceSq * l2;
			float ca = ax * cx + ay * cy; // dot product of a and c
			float cb = ay * cx - ax * cy; // cross product of a and c
			float cc = bx * cx + by * cy; // dot product of b and c
			float cd = by * cx - bx * cy; // cross product of b and c
			float ce = dx * cx + dy * cy; // dot product of d and c
			// the outcome of these checks is not used further
			boolean farFromLine = false;
			if (cb * cb > length2)
			{
				farFromLine = true;
			}
			else if (cd * cd > length2)
			{
				farFromLine = true;
			}
			else if (ca < 0f && ca * ca > length2)
			{
				farFromLine = true;
			}
			else if (ce < 0f && ce * ce > length2)
			{
				farFromLine = true;
			}
			else if (ca >= cc)
			{
				farFromLine = true;
			}
		}

		if (reachedEnd)
		{
			points.add(new PointD(x4, y4));
			return true;
		}

		// The limit bounds the recursion at 2^15 pieces per curve; failure propagates up through
		// every caller.
		if (depth >= 15)
			return false;

		// de Casteljau split
		float abx = (x1 + x2) * 0.5f;
		float aby = (y1 + y2) * 0.5f;
		// These are the de Casteljau points at t = 0.5; fa is the curve point there, (p1 + 3*p2 +
		// 3*p3 + p4)/8. For (0,0),(0,8),(8,8),(8,0) it gives (4,6).
		float bcx = (x1 + 2.0f * x2 + x3) * 0.25f;
		float bcy = (y1 + 2.0f * y2 + y3) * 0.25f;
		float cdx = (x2 + 2.0f * x3 + x4) * 0.25f;
		float cdy = (y2 + 2.0f * y3 + y4) * 0.25f;
		float eax = (x3 + x4) * 0.5f;
		float eay = (y3 + y4) * 0.5f;
		float fax = (bcx + cdx) * 0.5f;
		float fay = (bcy + cdy) * 0.5f;
		// The left half runs first, so points from it are appended before those of the right half.
		if (!flattenCubic(x1, y1, abx, aby, bcx, bcy, fax, fay, toleranceSq, depth + 1, points))
			return false;
		if (!flattenCubic(fax, fay, cdx, cdy, eax, eay, x4, y4, toleranceSq, depth + 1, points))
			return false;
		return true;
	}

	/**
	 * Index is the position of the first control point of a cubic; the start point is the point
	 * before it and the end point is two after it. Every point produced is added as a line-to.
	 */
	private static boolean flattenSegment(float[] coords, int index, float tolerance, List<PointD> points, List<Byte> types)
	{
		// Requires a start point before index and both remaining cubic points after it in coords.
		if (index > 0 && (index + 2) < coords.length / 2)
		{
			final PointD p0 = new PointD(coords[(index - 1) * 2], coords[(index - 1) * 2 + 1]);
			final PointD p1 = new PointD(coords[index * 2], coords[index * 2 + 1]);
			final PointD p2 = new PointD(coords[(index + 1) * 2], coords[(index + 1) * 2 + 1]);
			final PointD p3 = new PointD(coords[(index + 2) * 2], coords[(index + 2) * 2 + 1]);
			List<PointD> segmentPoints = new ArrayList<PointD>();
			// The tolerance value is passed as the squared threshold, so renderTo's 25 from
			// computeBounds lets pieces stop once offsets are under 5 units.
			if (!flattenCubic(p0.getX(), p0.getY(), p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY(), tolerance, 0, segmentPoints))
			{
				segmentPoints.clear();
				return false;
			}

			if (segmentPoints.size() > 0)
			{
				points.add(segmentPoints.get(0));
				types.add((byte) PathIterator.SEG_LINETO);
			}

			int start = 1;
			for (int i = start; i < segmentPoints.size(); i++)
			{
				final PointD p = segmentPoints.get(i);
				points.add(p);
				types.add((byte) PathIterator.SEG_LINETO);
			}

			segmentPoints.clear();
			return true;
		}

		return false;
	}

	/**
	 * Replaces every cubic with line segments and rebuilds the path from the result; it returns
	 * true or throws.
	 */
	public boolean renderTo(Matrix matrix, float flatness)
	{
		List<PointD> points = new ArrayList<PointD>();
		List<Byte> pointTypes = new ArrayList<Byte>();
		// With a matrix, the path is replaced by its bounding rectangle mapped through the
		// matrix's transform, and the remaining steps work on that shape.
		if (matrix != null)
		{
			Rectangle2D bounds2D = this.getBounds2D();
			this.reset();
			this.appendShape(matrix.getTransform().createTransformedShape(bounds2D));
		}

		// A path without cubics is left as it is.
		if (!hasCubic())
			return true;

		float[] coords = this.getPoints();
		byte[] types = this.getPointTypes();
		for (int i = 0; i < coords.length / 2; i++)
		{
			PointD pt = new PointD(coords[i * 2], coords[i * 2 + 1]);
			byte type = types[i];
			if ((type & 3) == 3)
			{
				if (!flattenSegment(coords, i, Math.abs(flatness), points, pointTypes))
				{
					// When a curve cannot be flattened, the whole output becomes a degenerate
					// figure of four points at the origin and the loop stops.
					final PointD zero = new PointD(0f, 0f);
					points = new ArrayList<PointD>();
					pointTypes = new ArrayList<Byte>();
					points.add(zero);
					pointTypes.add((byte) PathIterator.SEG_MOVETO);
					points.add(zero);
					pointTypes.add((byte) PathIterator.SEG_LINETO);
					points.add(zero);
					pointTypes.add((byte) PathIterator.SEG_LINETO);
					points.add(zero);
					pointTypes.add((byte) PathIterator.SEG_LINETO);
					break;
				}

				// The third entry of the cubic is its end point, so a close that followed the
				// curve moves onto the last line emitted.
				if ((types[i + 2] & 0x80) != 0)
					pointTypes.set(pointTypes.size() - 1, (byte) (PathIterator.SEG_LINETO | 0x80));

				// Together with the loop's own increment this skips past the three entries of the
				// cubic.
				i += 2;
			}
			else
			{
				// Other points keep their type byte with any 0x80 or 0x20 bits, which the rebuild
				// loop below reads.
				points.add(pt);
				pointTypes.add(type);
			}

		}

		// The old segments were captured in coords and types above, so the path can be rebuilt
		// from scratch.
		this.reset();
		for (int i = 0; i < pointTypes.size(); i++)
		{
			// Masking with 0xdf undoes byte sign extension and drops the 0x20 flag, so 0x81
			// compares as 129 and not -127. A flagged point is handled like an unflagged one.
			int type = pointTypes.get(i) & 0xdf;
			if ((type == PathIterator.SEG_MOVETO))
				this.moveTo(points.get(i).getX(), points.get(i).getY());
			else if (type == PathIterator.SEG_LINETO)
				this.lineTo(points.get(i).getX(), points.get(i).getY());
			else if (type == PathIterator.SEG_CLOSE)
				this.closePath();
			else if (type == (PathIterator.SEG_LINETO | 0x80) || type == (PathIterator.SEG_LINETO | 0x20 | 0x80))
			{
				this.lineTo(points.get(i).getX(), points.get(i).getY());
				this.closePath();
			}
			else
				throw new IllegalStateException("Invalid path point type=" + type);
		}

		return true;
	}

	public boolean hasCubic()
	{
		PathIterator pathIterator = this.getPathIterator(null);
		while (!pathIterator.isDone())
		{
			byte segType = (byte)pathIterator.currentSegment(new float[6]);
			if ((segType == PathIterator.SEG_CUBICTO))
				return true;

			pathIterator.next();
		}

		return false;
	}

	/**
	 * Measures the path as flattened by renderTo and writes the result into bounds.value; returns
	 * false only when bounds.value is null.
	 */
	public boolean computeBounds(com.aspose.slides.internal.xmlnames.Ref<FloatRectangle> bounds, Matrix matrix, Pen pen)
	{
		final FloatRectangle rect = bounds.value;
		CurvePath copy = null;
		if ((rect == null))
			return false;
		if (this.getPathIterator(null).isDone())
		{
			rect.setX(0f);
			rect.setY(0f);
			rect.setWidth(0f);
			rect.setHeight(0f);
			return true;
		}

		// renderTo resets and rebuilds the path it runs on, so it runs on a copy and this path
		// stays unchanged.
		copy = (CurvePath)this.deepClone();
		if (copy.renderTo(matrix, 25.0f))
		{
			float[] coords = copy.getPoints();
			PointD first = new PointD(coords[0], coords[1]);
			rect.setX(first.getX());
			rect.setY(first.getY());
			if (copy.getPointPairCount() == 1)
			{
				rect.setWidth(0f);
				rect.setHeight(0f);
				return true;
			}
			// Width and height hold the maximum x and y until the loop ends and are then turned
			// into extents. For points (2,3),(10,1),(5,9) the result is x 2, y 1, width 8, height
			// 8.
			rect.setWidth(first.getX());
			rect.setHeight(first.getY());
			for (int i = 1; i < coords.length / 2; i++)
			{
				PointD pt = new PointD(coords[i * 2], coords[i * 2 + 1]);
				if (pt.getX() < rect.getX())
					rect.setX(pt.getX());

				if (pt.getY() < rect.getY())
					rect.setY(pt.getY());

				if (pt.getX() > rect.getWidth())
					rect.setWidth(pt.getX());

				if (pt.getY() > rect.getHeight())
					rect.setHeight(pt.getY());
			}
			rect.setWidth(rect.getWidth() - rect.getX());
			rect.setHeight(rect.getHeight() - rect.getY());

			if (pen != null)
			{
				// Pen widths under 1 count as 1, and half the width is added on each side, e.g.
				// width 0.5 moves x by -0.5 and grows width by 1.
				float penWidth = (pen.getWidth() < 1.0f) ? 1.0f : pen.getWidth();
				float halfWidth = penWidth / 2.0f;
				rect.setX(rect.getX() - halfWidth);
				rect.setY(rect.getY() - halfWidth);
				rect.setWidth(rect.getWidth() + penWidth);
				rect.setHeight(rect.getHeight() + penWidth);
			}
		}

		return true;
	}

	/**
	 * Casting truncates toward zero, so float bounds x -1.7 and width 3.9 become -1 and 3.
	 */
	public boolean getBounds2(com.aspose.slides.internal.xmlnames.Ref<IntRectangle> bounds, Matrix matrix, Pen pen)
	{
		FloatRectangle floatRect = new FloatRectangle();
		CurvePath self = this;
		final IntRectangle rect = bounds.value;

		if ((self == null) || rect == null)
			return false;

		if (!self.computeBounds(new com.aspose.slides.internal.xmlnames.Ref<>(floatRect), matrix, pen))
			return false;


		rect.setX((int)floatRect.getX());
		rect.setY((int)floatRect.getY());
		rect.setWidth((int)floatRect.getWidth());
		rect.setHeight((int)floatRect.getHeight());

		return true;
	}

	@Override
	public PathIterator getPathIterator(AffineTransform at, double flatness)
	{
		// The transform is applied by the first iterator, so the flattened result is iterated with
		// no transform.
		java.awt.Shape potentialCurve = PathShapes.toShape(this.getPathIterator(at), flatness);
		potentialCurve = PathShapes.toFlatShape( new FlatnessPathIterator(potentialCurve.getPathIterator(null), flatness), flatness);
		return potentialCurve.getPathIterator(null);
	}

	@Override
	public void reset()
	{
		// Every method that rebuilds the path goes through this, so the rebuilt path gets even-odd
		// winding and loses all point flags.
		super.reset();
		this.setWindingRule(normalizeRule(Path2D.WIND_EVEN_ODD));
		flaggedIndices.clear();
	}

	/**
	 * Returns the given rule unchanged in every case.
	 */
	public static int normalizeRule(int rule)
	{
		if (rule == Path2D.WIND_NON_ZERO)
			return Path2D.WIND_NON_ZERO;
		else if (rule == Path2D.WIND_EVEN_ODD)
			return Path2D.WIND_EVEN_ODD;

		return rule;
	}

	/**
	 * Offset is an index into the coordinate array and length a count of coordinates, so offset 4
	 * and length 4 move the third and fourth points only.
	 */
	public void transform(AffineTransform transform, int offset, int length)
	{
		float[] coords = this.getPoints();
		List<Byte> types = new ArrayList<Byte>();
		PathIterator pathIterator = this.getPathIterator(null);
		while (!pathIterator.isDone())
		{
			types.add((byte)pathIterator.currentSegment(new float[6]));
			pathIterator.next();
		}

		transform.transform(coords, offset, coords, offset, length / 2);
		// The path is rebuilt from the snapshot taken above; reset drops any point flags.
		this.reset();
		int index = 0;
		for (byte type : types)
		{
			switch(type)
			{
				case PathIterator.SEG_CUBICTO:
					curveTo(coords[index++], coords[index++], coords[index++], coords[index++], coords[index++], coords[index++]);
					break;
				case PathIterator.SEG_QUADTO:
					quadTo(coords[index++], coords[index++], coords[index++], coords[index++]);
					break;
				case PathIterator.SEG_CLOSE:
					closePath();
					break;
				case PathIterator.SEG_LINETO:
					lineTo(coords[index++], coords[index++]);
					break;
				case PathIterator.SEG_MOVETO:
					moveTo(coords[index++], coords[index++]);
					break;
				default:
					throw new IllegalStateException("Invalid path point type=" + type);
			}

		}
	}

	/**
	 * Flags the last point currently in the path, as numbered by getPointTypes.
	 */
	public void markLastSegment()
	{
		markIndex(this.getPointCount());
	}

	/**
	 * Stores index - 1, so an index of 0 or less flags nothing and a point count flags the final
	 * point.
	 */
	public void markIndex(int index)
	{
		if (index > 0)
		{
			flaggedIndices.add(index - 1);
		}
	}

	/**
	 * Adds a close before each move that does not already follow one, e.g. move, line, line, move,
	 * line becomes move, line, line, close, move, line; the last subpath stays open.
	 */
	public void closeOpenSubpaths()
	{
		float[] coords = this.getPoints();
		List<Byte> types = new ArrayList<Byte>();
		PathIterator pathIterator = this.getPathIterator(null);
		while (!pathIterator.isDone())
		{
			types.add((byte)pathIterator.currentSegment(new float[6]));
			pathIterator.next();
		}

		// After an insert the move sits at i + 1 behind the new close, so it is not closed twice,
		// and a close takes no coordinates, so coords stays aligned.
		for (int i = 1; i < types.size(); i++)
		{
			if (types.get(i) == PathIterator.SEG_MOVETO && types.get(i - 1) != PathIterator.SEG_CLOSE)
				types.add(i, (byte) PathIterator.SEG_CLOSE);
		}

		this.reset();
		int c = 0;
		for (int t = 0; t < types.size(); t++)
		{
			switch(types.get(t))
			{
				case PathIterator.SEG_CUBICTO:
					curveTo(coords[c++], coords[c++], coords[c++], coords[c++], coords[c++], coords[c++]);
					break;
				case PathIterator.SEG_QUADTO:
					quadTo(coords[c++], coords[c++], coords[c++], coords[c++]);
					break;
				case PathIterator.SEG_CLOSE:
					closePath();
					break;
				case PathIterator.SEG_LINETO:
					lineTo(coords[c++], coords[c++]);
					break;
				case PathIterator.SEG_MOVETO:
					moveTo(coords[c++], coords[c++]);
					break;
			}

		}
	}

	/**
	 * Throws for an empty path, since there is no coordinate pair to return.
	 */
	public PointD getLastPoint()
	{
		float[] coords = this.getPoints();
		if (coords.length == 0)
			throw new ArgumentException("Invalid parameter used.");

		return new PointD(coords[coords.length - 2], coords[coords.length - 1]);
	}

	private void convertQuadsToCubics()
	{
		List<Byte> types = new ArrayList<Byte>();
		boolean noQuads = true;
		PathIterator pathIterator = this.getPathIterator(null);
		while (!pathIterator.isDone())
		{
			byte segType = (byte)pathIterator.currentSegment(new float[6]);
			types.add(segType);
			if (segType == PathIterator.SEG_QUADTO)
				noQuads = false;
			pathIterator.next();
		}

		// With no quadratic present the path is left untouched, including its point flags.
		if (noQuads)
			return;

		float[] coords = this.getPoints();
		this.reset();
		float startX = 0;
		float startY = 0;
		int c = 0;
		for (int t = 0; t < types.size(); t++)
		{
			switch(types.get(t))
			{
				case PathIterator.SEG_CUBICTO:
					curveTo(coords[c++], coords[c++], coords[c++], coords[c++], coords[c++], coords[c++]);
					break;
				case PathIterator.SEG_QUADTO:
					// The start of a quadratic is the last point already read, i.e. the previous
					// coordinate pair.
					float x1 = coords[c - 2];
					float y1 = coords[c - 1];
					float x2 = coords[c++];
					float y2 = coords[c++];
					float x3 = coords[c++];
					float y3 = coords[c++];
					// Control points are p0 + 2/3(q - p0) and 2/3 q + 1/3 p3; for p0 (0,0), q
					// (3,3), end (6,0) they are (2,2) and (4,2).
					curveTo(x1 + (2.0f / 3.0f) * (x2 - x1), y1 + (2.0f / 3.0f) * (y2 - y1), x1 + (2.0f / 3.0f) * (x2 - x1) + (1.0f / 3.0f) * (x3 - x1), y1 + (2.0f / 3.0f) * (y2 - y1) + (1.0f / 3.0f) * (y3 - y1), x3, y3);
					break;
				case PathIterator.SEG_CLOSE:
					closePath();
					break;
				case PathIterator.SEG_LINETO:
					float x = coords[c++];
					float y = coords[c++];
					// A line back to the subpath start is dropped; a close is emitted unless the
					// line directly follows the move or a close comes next.
					if (x == startX && y == startY)
					{
						if (t > 0 && (types.get(t - 1) != PathIterator.SEG_MOVETO))
						{
							if ((t + 1) >= types.size() || (types.get(t + 1) != PathIterator.SEG_CLOSE))
								closePath();
						}

						break;
					}

					lineTo(x, y);
					break;
				case PathIterator.SEG_MOVETO:
					startX = coords[c++];
					startY = coords[c++];
					moveTo(startX, startY);
					break;
			}

		}
	}

	/**
	 * Returns the live set, so changes made through it affect later getPointTypes results.
	 */
	public HashSet<Integer> getFlaggedIndices()
	{
		return flaggedIndices;
	}
}
