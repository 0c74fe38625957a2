/*
 * Holds a glyph outline as parallel point arrays with per-point on-curve flags and contour end
 * indices, and converts it to a path of move, line, cubic and close segments. Runs of off-curve
 * points become cubic segments, and runs of three or more are joined through the midpoints between
 * neighbours. create leaves every array null, so the arrays must be filled before copy or toPath;
 * createEmpty gives zero-length arrays instead.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.ms.System.SystemArray2;

public class GlyphOutline extends OutlineBase
{
	private GlyphOutline()
	{}

	public int pointCount;
	public int[] contourEnds;
	public byte[] onCurve;
	public int contourCount;

	public double[] xs;
	public double[] ys;
	public boolean[] marked;
	public boolean[] visited;
	public byte[] tags;

	public static GlyphOutline createEmpty()
	{
		GlyphOutline outline = new GlyphOutline();
		outline.pointCount = 0;
		outline.contourEnds = new int[outline.pointCount];
		outline.onCurve = new byte[outline.pointCount];
		outline.contourCount = 0;
		outline.xs = new double[outline.pointCount];
		outline.ys = new double[outline.pointCount];
		outline.marked = new boolean[outline.pointCount];
		outline.visited = new boolean[outline.pointCount];
		outline.tags = new byte[outline.pointCount];
		return outline;
	}

	public static GlyphOutline create()
	{
		return new GlyphOutline();
	}

	/**
	 * Builds a copy with newly allocated arrays of the same lengths. For example, 5 xs values are
	 * copied as 40 bytes.
	 */
	public final GlyphOutline copy()
	{
		GlyphOutline outline = new GlyphOutline();
		outline.contourEnds = new int[contourEnds.length];
		outline.onCurve = new byte[onCurve.length];
		outline.xs = new double[xs.length];
		outline.ys = new double[ys.length];
		outline.tags = new byte[tags.length];
		outline.marked = new boolean[marked.length];
		outline.visited = new boolean[visited.length];
		// Lengths are passed as byte counts.
		com.aspose.slides.ms.System.ArrayCopier.copyArrays(SystemArray2.wrap(contourEnds), 0, SystemArray2.wrap(outline.contourEnds), 0, contourEnds.length * 4);
		com.aspose.slides.ms.System.ArrayCopier.copyArrays(SystemArray2.wrap(onCurve), 0, SystemArray2.wrap(outline.onCurve), 0, onCurve.length);
		com.aspose.slides.ms.System.ArrayCopier.copyArrays(SystemArray2.wrap(xs), 0, SystemArray2.wrap(outline.xs), 0, xs.length * 8);
		com.aspose.slides.ms.System.ArrayCopier.copyArrays(SystemArray2.wrap(ys), 0, SystemArray2.wrap(outline.ys), 0, ys.length * 8);
		com.aspose.slides.ms.System.ArrayCopier.copyArrays(SystemArray2.wrap(marked), 0, SystemArray2.wrap(outline.marked), 0, marked.length);
		com.aspose.slides.ms.System.ArrayCopier.copyArrays(SystemArray2.wrap(visited), 0, SystemArray2.wrap(outline.visited), 0, visited.length);
		outline.contourCount = contourCount;
		outline.pointCount = pointCount;
		return outline;
	}

	@Override
	public SegmentList toPath()
	{
		SegmentList path = super.toPath();
		double currentX = 0.0;
		double currentY = 0.0;
		int previousEnd = -1;
		for (int index = 0; index < contourCount; index++)
		{
			// Masks the first contourCount flags down to bit 0, which changes this outline's own
			// array.
			onCurve[index] = (byte)(onCurve[index] & 0xFF & 1);
		}
		for (int index = 0; index < contourEnds.length; index++)
		{
			double startX = 0.0;
			double startY = 0.0;
			int state = 0;
		outer:
			for (int point = previousEnd + 1; point <= (contourEnds[index] & 0xFFFF); point++)
			{
				if (point == previousEnd + 1 && state == 0)
				{
					// When a contour starts off-curve but ends on-curve, the last point becomes
					// the start, and point is stepped back so the first point is handled again as
					// the start of a curve run. For points 0..4 with 0 off and 4 on, the path
					// moves to point 4 and then processes point 0.
					if ((onCurve[point] & 0xFF & 1) == 0 && (onCurve[contourEnds[index] & 0xFFFF] & 0xFF & 1) != 0)
					{
						double x = xs[contourEnds[index] & 0xFFFF];
						double y = ys[contourEnds[index] & 0xFFFF];
						startX = x;
						startY = y;
						path.getSegments().add(new MoveSegment(x, y));
						point--;
					}
					else
					{
						double x = xs[point];
						double y = ys[point];
						startX = x;
						startY = y;
						path.getSegments().add(new MoveSegment(x, y));
					}
					state = 1;
				}
				else
				{
					if ((onCurve[point] & 0xFF & 1) == 0)
					{
						// A run of off-curve points is turned into cubic curve segments.
						int prev = point - 1;
						// The run starts from the point before it, wrapping to the contour's last
						// point when the run begins at the contour's first point.
						int startIndex = prev == previousEnd ? contourEnds[index] & 0xFFFF : prev;
						int pending = 0;
						int offCurveCount = 0;
						while (true)
						{
							int endIndex;
							// A run that passes the contour end finishes at the contour's first
							// point.
							if (point == (contourEnds[index] & 0xFFFF) + 1)
							{
								endIndex = previousEnd + 1;
							}
							else
							{
								if ((onCurve[point] & 0xFF & 1) == 0)
								{
									point++;
									offCurveCount++;
									continue;
								}
								endIndex = point;
							}
							// After a curve, continue outer steps past endIndex, so the end point
							// is not emitted again as a line.
							switch (offCurveCount)
							{
								case 0:
									{
										double x = xs[endIndex];
										double y = ys[endIndex];
										path.getSegments().add(new LineSegment(x, y));
										continue outer;
									}
								// One off-curve point gives one cubic with controls at one third
								// and two thirds of the way through it. Start (0,0), control (3,3)
								// and end (6,0) yield controls (2,2) and (4,2).
								case 1:
									{
										double x = xs[endIndex];
										double y = ys[endIndex];
										path.getSegments().add(new AffineMatrix((xs[startIndex] + 2.0 * xs[prev + 1]) / 3.0, (ys[startIndex] + 2.0 * ys[prev + 1]) / 3.0, (2.0 * xs[prev + 1] + xs[endIndex]) / 3.0, (2.0 * ys[prev + 1] + ys[endIndex]) / 3.0, x, y));
										continue outer;
									}
								// Two off-curve points give a single cubic whose controls are (4
								// times the first minus the start)/3 and (4 times the second minus
								// the end)/3.
								case 2:
									{
										double x = xs[endIndex];
										double y = ys[endIndex];
										path.getSegments().add(new AffineMatrix((-xs[startIndex] + 4.0 * xs[prev + 1]) / 3.0, (-ys[startIndex] + 4.0 * ys[prev + 1]) / 3.0, (4.0 * xs[prev + 2] - xs[endIndex]) / 3.0, (4.0 * ys[prev + 2] - ys[endIndex]) / 3.0, xs[endIndex], ys[endIndex]));
										continue outer;
									}
								// Three or more off-curve points give one cubic per gap: start to
								// the midpoint of the first two, midpoint to midpoint for each
								// inner pair, and the last midpoint to the end. This case is that
								// pattern written out for exactly three points.
								case 3:
									{
										path.getSegments().add(new AffineMatrix((xs[startIndex] + 2.0 * xs[prev + 1]) / 3.0, (ys[startIndex] + 2.0 * ys[prev + 1]) / 3.0, (5.0 * xs[prev + 1] + xs[prev + 2]) / 6.0, (5.0 * ys[prev + 1] + ys[prev + 2]) / 6.0, (xs[prev + 1] + xs[prev + 2]) / 2.0, (ys[prev + 1] + ys[prev + 2]) / 2.0));
										path.getSegments().add(new AffineMatrix((xs[prev + 1] + 5.0 * xs[prev + 2]) / 6.0, (ys[prev + 1] + 5.0 * ys[prev + 2]) / 6.0, (5.0 * xs[prev + 2] + xs[prev + 3]) / 6.0, (5.0 * ys[prev + 2] + ys[prev + 3]) / 6.0, (xs[prev + 3] + xs[prev + 2]) / 2.0, (ys[prev + 3] + ys[prev + 2]) / 2.0));
										double x = xs[endIndex];
										double y = ys[endIndex];
										path.getSegments().add(new AffineMatrix((xs[prev + 2] + 5.0 * xs[prev + 3]) / 6.0, (ys[prev + 2] + 5.0 * ys[prev + 3]) / 6.0, (2.0 * xs[prev + 3] + xs[endIndex]) / 3.0, (2.0 * ys[prev + 3] + ys[endIndex]) / 3.0, x, y));
										continue outer;
									}
								default:
									{
										int lastIndex = prev + offCurveCount;
										path.getSegments().add(new AffineMatrix((xs[startIndex] + 2.0 * xs[prev + 1]) / 3.0, (ys[startIndex] + 2.0 * ys[prev + 1]) / 3.0, (5.0 * xs[prev + 1] + xs[prev + 2]) / 6.0, (5.0 * ys[prev + 1] + ys[prev + 2]) / 6.0, (xs[prev + 1] + xs[prev + 2]) / 2.0, (ys[prev + 1] + ys[prev + 2]) / 2.0));
										for (int k = prev + 2; k <= lastIndex - 1; k++)
										{
											path.getSegments().add(new AffineMatrix((xs[k - 1] + 5.0 * xs[k]) / 6.0, (ys[k - 1] + 5.0 * ys[k]) / 6.0, (5.0 * xs[k] + xs[k + 1]) / 6.0, (5.0 * ys[k] + ys[k + 1]) / 6.0, (xs[k] + xs[k + 1]) / 2.0, (ys[k] + ys[k + 1]) / 2.0));
										}
										double x = xs[endIndex];
										double y = ys[endIndex];
										path.getSegments().add(new AffineMatrix((xs[lastIndex - 1] + 5.0 * xs[lastIndex]) / 6.0, (ys[lastIndex - 1] + 5.0 * ys[lastIndex]) / 6.0, (2.0 * xs[lastIndex] + xs[endIndex]) / 3.0, (2.0 * ys[lastIndex] + ys[endIndex]) / 3.0, x, y));
										continue outer;
									}
							}
						}
					}
					// An on-curve point that follows another on-curve point is joined by a
					// straight line.
					double x = xs[point];
					double y = ys[point];
					path.getSegments().add(new LineSegment(x, y));
				}
			}
			previousEnd = contourEnds[index] & 0xFFFF;
			// Each contour is closed with a segment that carries its starting coordinates.
			path.getSegments().add(new CloseSegment(startX, startY));
		}
		return path;
	}
}
