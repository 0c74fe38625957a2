/*
 * Collects seven relative points for a pair of curves and turns them into two CurveSegments
 * through PathOperators.relCurveTo. Call begin, then addPoint for each point, then finish; pending
 * is true between begin and finish.
 */
package com.aspose.slides.internal.font2;

class GlyphPathState
{
	private boolean pending = false;
	private CurveSegment[] segments;

	public GlyphPathState(CffContext context)
	{
		this.context = context;
	}

	public final boolean isPending()
	{
		return pending;
	}

	public final CurveSegment[] getSegments()
	{
		return segments;
	}
	private CffContext context;
	private int pointIndex;
	private double startX, startY;
	private double[] xs, ys, nextXs, nextYs;


	public final void begin()
	{
		pending = true;
		pointIndex = 0;
		segments = new CurveSegment[2];
		ys = new double[3];
		xs = new double[3];
		nextYs = new double[3];
		nextXs = new double[3];
	}


	public final void finish()
	{
		segments[0] = PathOperators.relCurveTo(context, xs[0], ys[0], xs[1], ys[1], xs[2], ys[2]);
		segments[1] = PathOperators.relCurveTo(context, nextXs[0], nextYs[0], nextXs[1], nextYs[1], nextXs[2], nextYs[2]);
		pending = false;
	}



	public final void addPoint(double x, double y)
	{
		double px = x;
		double py = y;
		switch (pointIndex)
		{
			case 0:
				startX = px;
				startY = py;
				break;

			case 1:
				// Point 1 is offset by point 0, folding the starting move into the first control
				// point; points 2 and 3 are stored as given.
				xs[pointIndex - 1] = px + startX;
				ys[pointIndex - 1] = py + startY;
				break;
			case 2:
			case 3:
				xs[pointIndex - 1] = px;
				ys[pointIndex - 1] = py;
				break;

			case 4:
			case 5:
			case 6:
				nextXs[pointIndex - 4] = px;
				nextYs[pointIndex - 4] = py;
				break;
		}

		// The index keeps growing past 6, but later points match no case and are dropped.
		pointIndex++;
	}
}
