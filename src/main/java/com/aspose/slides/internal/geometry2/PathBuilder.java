/*
 * Collects a figure as an ordered list of segment objects plus a start point, and turns it into a
 * PathFigureBuilder on demand. The add methods append in call order. flatten replays the list from
 * the start point, handing each segment the point where the previous one ended. Width, height,
 * fill mode, closed and stroked are fixed at construction; only the filled flag, the start point
 * and the segment list change afterwards.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

final class PathBuilder implements IGenericCloneable
{
	private final List<GeometryTransform2> segments;
	private final boolean closed;
	private final int fillMode;
	private final double height;
	private boolean filled;
	/**
	 * transform is the start point that flatten begins from. transformInto and applyTranslation
	 * overwrite it, and createEmptyCopy passes it on.
	 */
	private PointD transform = new PointD();
	private final boolean stroked;
	private final double width;

	public PathBuilder(final double width, final double height, final int fillMode, final boolean closed, final boolean stroked)
	{
		this.width = width;
		this.height = height;
		this.fillMode = fillMode;
		this.closed = closed;
		this.stroked = stroked;
		this.segments = new List<GeometryTransform2>();
		transform = new PointD();
	}

	public final boolean isFilled()
	{
		return filled;
	}

	public final boolean isEmpty()
	{
		return 0 == segments.size();
	}
	
	public final void transformInto(final PointD point)
	{
		// The point's values are written into the stored start point through copyTo; the caller's
		// object is not kept.
		point.copyTo(this.transform);
	}

	public final void addArc(final double dx, final double dx2, final double angle0, final double sweep)
	{
        // RotateTransform receives dx2 before dx, the reverse of this method's parameter order.
        addSegment(new RotateTransform(dx2, dx, angle0, sweep));
	}

	public final void addCubicBezier(final PointD point, final PointD point2, final PointD point3)
	{
        // The segment gets the results of copy on each point instead of the caller's objects;
        // addQuadBezier does the same.
        addSegment(new GeometryTransform(point.copy(), point2.copy(), point3.copy()));
	}

	final PathFigureBuilder flatten()
	{
		final PathFigureBuilder result = new PathFigureBuilder(0);
		// The working point starts as a copy of transform, so flattening never moves the stored
		// start point.
		final PointD currentPoint = transform.copy();
		final Iterator<GeometryTransform2> iterator = segments.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Each segment gets its own copy of the current point, and the point it returns
				// becomes the start of the next segment. Reordering segments therefore shifts
				// every later coordinate.
				iterator.next().transform(result, currentPoint.copy()).copyTo(currentPoint);
			}
		}
		finally
		{
			// release the enumerator if it holds resources
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
        return result;
	}

	public final PathBuilder copy()
	{
		// createEmptyCopy already carries the dimensions, the flags and the start point; this
		// method adds the filled flag and a copy of each segment, in the same order.
		final PathBuilder copy = createEmptyCopy();
		copy.filled = this.filled;
		final Iterator<GeometryTransform2> iterator = segments.iterator();
		try
		{
			while (iterator.hasNext())
			{
				final GeometryTransform2 segment = iterator.next();
				copy.segments.addItem(segment.copy());
			}
		}
		finally
		{
			// release the enumerator if it holds resources
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		return copy;
	}

	public final void addMoveTo(final double px, final double py)
	{
		addSegment(new MoveTo(px, py));
	}

	public final void addQuadBezier(final PointD point, final PointD point2)
	{
		addSegment(new QuadBezier(point.copy(), point2.copy()));
	}

	public final void markFilled()
	{
		// Once set, filled stays true, because nothing in this class clears it.
		this.filled = true;
	}
	
	private void addSegment(final GeometryTransform2 segment)
	{
        segments.addItem(segment);
	}

	public final void applyTranslation(final double dx, final double dy)
	{
		transformInto(new PointD(dx, dy));
	}

	public final PathBuilder createEmptyCopy()
	{
		// The result has no segments and filled false, even when this builder is filled.
		final PathBuilder copy = new PathBuilder(this.width, this.height, fillMode, closed, stroked);
		this.transform.copyTo(copy.transform);
		return copy;
	}

	@Override
	public Object cloneT()
	{
		return this.copy();
	}
}
