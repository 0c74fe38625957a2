package com.aspose.slides.internal.paths;

import java.awt.Shape;
import java.awt.geom.Path2D;

/**
 * Collects path segments into a java.awt Shape. Segments are kept in the order given; the winding
 * rule is non-zero.
 */
public class ShapeBuilder
{
	private final Path2D.Float path = new Path2D.Float(Path2D.WIND_NON_ZERO);

	public void moveTo(float x, float y)
	{
		path.moveTo(x, y);
	}

	/**
	 * A line with no current point starts a new figure at its end point instead.
	 */
	public void lineTo(float x, float y)
	{
		if (path.getCurrentPoint() == null)
		{
			path.moveTo(x, y);
			return;
		}
		path.lineTo(x, y);
	}

	public void quadTo(float x1, float y1, float x2, float y2)
	{
		if (path.getCurrentPoint() == null)
		{
			path.moveTo(x1, y1);
		}
		path.quadTo(x1, y1, x2, y2);
	}

	public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3)
	{
		if (path.getCurrentPoint() == null)
		{
			path.moveTo(x1, y1);
		}
		path.curveTo(x1, y1, x2, y2, x3, y3);
	}

	/**
	 * Closes the current figure; does nothing while there is none.
	 */
	public void close()
	{
		if (path.getCurrentPoint() != null)
		{
			path.closePath();
		}
	}

	/**
	 * A copy of the segments collected so far.
	 */
	public Shape toShape()
	{
		return (Shape) path.clone();
	}
}
