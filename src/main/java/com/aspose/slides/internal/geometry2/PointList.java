package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * Ordered point list with a fixed mode and a fixed closed flag. The parameterless-closed
 * constructor defaults to closed.
 */
public final class PointList implements IGenericEnumerable<PointD>
{
	private final List<PointD> points;
	private final int mode;
	private final boolean closed;
	private boolean finished;

	public final PointD getPoint(int index) { return points.get_Item(index); }
	public final void setPoint(int index, PointD p) { points.set_Item(index, p.copy()); }

	public PointList(int mode)
	{
		this.mode = mode;
		this.points = new List<PointD>();
		this.finished = false;
		this.closed = true;
	}
	public PointList(int mode, boolean closed)
	{
		this.mode = mode;
		this.points = new List();
		this.finished = false;
		this.closed = closed;
	}

	public final int size() { return points.size(); }
	public final boolean isFinished() { return finished; }
	public final int getMode() { return mode; }
	public final boolean isClosed() { return closed; }

	public final void addPoint(PointD point) { points.addItem(point.copy()); }
	/**
	 * finished is only a flag. addPoint does not check it, so points can still be added
	 * afterwards.
	 */
	public final void finish()
	{
		finished = true;
		points.trimExcess();
	}

	public final int getPointCount() { return points.size(); }
	/** The closed flag given at construction. */
	public final boolean getFlag() { return closed; }
	/** Ends the figure; same as finish. */
	public final void close() { finish(); }
	/** The figure's points as one curve; the list itself, whose getBounds covers every point. */
	public final PointList getCurve() { return this; }

	/** A deep copy: same mode, closed flag and finished state, copied points. */
	public final PointList copy()
	{
		PointList result = new PointList(mode, closed);
		for (int i = 0; i < points.size(); i++)
		{
			result.points.addItem(points.get_Item(i).copy());
		}
		result.finished = finished;
		return result;
	}

	public final RectD getBounds()
	{
		// With no points, a default RectD is returned instead of the extreme sentinels.
		if (points.size() == 0)
		{
			return new RectD();
		}

		double xMin = Double.MAX_VALUE;
		// The maximums start at -Double.MAX_VALUE, not Double.MIN_VALUE, because MIN_VALUE is the
		// smallest positive double. Starting there would make an all-negative list report a
		// maximum of MIN_VALUE.
		double xMax = -Double.MAX_VALUE;
		double yMin = Double.MAX_VALUE;
		double yMax = -Double.MAX_VALUE;

		int count = points.size();

		// A single point gives a zero-size rectangle at that point. NaN coordinates fail every
		// comparison and never update the extremes.
		for (int i = 0; i < count; i++)
		{
			PointD current = points.get_Item(i).copy();
			if (current.x() < xMin)
			{
				xMin = current.x();
			}
			if (current.y() < yMin)
			{
				yMin = current.y();
			}
			if (current.x() > xMax)
			{
				xMax = current.x();
			}
			if (current.y() > yMax)
			{
				yMax = current.y();
			}
		}

		return new RectD(xMin, yMin, xMax, yMax);
	}

	@Override
	public final IGenericEnumerator<PointD> iterator() { return points.iterator(); }
}
