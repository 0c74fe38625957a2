/*
 * Collects a shape's outline as an ordered list of segments plus an optional text rectangle.
 * Callers open a segment with addSegment, and each later drawing or close call is forwarded to the
 * most recently added segment, so drawing before the first addSegment fails. copy duplicates the
 * segments and the rectangle into an independent path that shares the same context.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ApplicationException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.Iterator;

public class GeometryPath extends PathBase implements IGenericCloneable
{
	/**
	 * Only the last segment in this list receives drawing calls.
	 */
	private final List<GeometryPath2> segments = new List<GeometryPath2>();

	/**
	 * Stays null until setRect is called; until then getRect falls back to the context bounds.
	 */
	private BoundsRect rect;

	public BoundsRect getRect()
	{
		if (rect == null)
		{
			// A new rectangle is built on each call, so it reflects the context's origin and size
			// at that moment.
			return new BoundsRect(getContext().getOrigin(), getContext().getSize());
		}
		else
		{
			return rect;
		}
	}

	public void setRect(BoundsRect value)
	{
		if (null == value)
		{
			throw new ArgumentNullException("value");
		}

		// Stores a copy, so later changes to the caller's rectangle do not alter this path.
		rect = value.copy();
	}

	public GeometryPath(ShapeContext context)
	{
		super(context);
	}

	public GeometryPath copy()
	{
		GeometryPath result = new GeometryPath(getContext());
		result.rect = rect == null ? null : rect.copy();

		Iterator iterator = segments.iterator();
		try
		{
			while (iterator.hasNext())
			{
				GeometryPath2 segment = (GeometryPath2) iterator.next();
				result.segments.addItem(segment.copy());
			}
		}
		finally
		{
			// Runs even if a segment copy throws, and disposes the iterator only when it
			// implements IDisposable.
			if (TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		return result;
	}

	/**
	 * Begins a new path segment and makes it the current one.
	 */
	public void addSegment(double w, double h, int type, boolean noStroke, boolean noFill)
	{
		GeometryPath2 render = new GeometryPath2(w, h, type, noStroke, noFill);
		segments.addItem(render);
	}

	public void moveTo(double x, double y)
	{
		lastSegment().moveTo(x, y);
	}

	public void lineTo(double x, double y)
	{
		lastSegment().lineTo(x, y);
	}

	public void arcTo(double x1, double y1, double x2, double y2)
	{
		lastSegment().cubicTo(x1, y1, x2, y2);
	}

	public void cubicTo(PointD p1, PointD p2, PointD p3)
	{
		lastSegment().cubicToPoints(p1.toPoint(), p2.toPoint(), p3.toPoint());
	}

	public void quadTo(PointD p1, PointD p2)
	{
		lastSegment().lineToPoints(p1.toPoint(), p2.toPoint());
	}

	public void close()
	{
		lastSegment().closePath();
	}

	private GeometryPath2 lastSegment()
	{
		// Every forwarding method reaches this check, so each of them throws until addSegment has
		// been called.
		if (segments.size() == 0)
		{
			throw new ApplicationException("A Path object has not been added.");
		}

		return segments.get_Item(segments.size() - 1);
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
