/*
 * Keeps a bounding rectangle, copied from a given one or gathered from layout items' outer bounds,
 * and maps x and y to a fraction of its width and height counted from the left and top edges.
 */
package com.aspose.slides.internal.geometry2;

class BoundsMapper
{
	private RectD bounds = new RectD();

	public RectD getBounds()
	{
		return bounds;
	}

	public BoundsMapper(RectD bounds)
	{
		bounds.copyTo(this.bounds);
	}

	public BoundsMapper(LayoutItem[] lines)
	{
		if (lines.length == 0)
		{
			bounds = new RectD();
		}
		else
		{
			double minx = Double.MAX_VALUE;
			double maxx = -Double.MAX_VALUE;
			double miny = Double.MAX_VALUE;
			double maxy = -Double.MAX_VALUE;
			for (int i = 0; i < lines.length; i++)
			{
				LayoutItem line = lines[i];
				RectD lineBounds = line.getOuterBounds().copy();
				if (lineBounds.getLeft() < minx)
				{
					minx = lineBounds.getLeft();
				}
				if (lineBounds.getRight() > maxx)
				{
					maxx = lineBounds.getRight();
				}
				// Items whose owner has no positive width widen only the horizontal extent.
				if (line.getOwner().getBounds().getWidth() > 0)
				{
					if (lineBounds.getTop() < miny)
					{
						miny = lineBounds.getTop();
					}
					if (lineBounds.getBottom() > maxy)
					{
						maxy = lineBounds.getBottom();
					}
				}
			}
			bounds = new RectD(minx, miny, maxx, maxy);
		}
	}

	// The small offset keeps the result above zero at the near edge.
	public double mapX(double x)
	{
		// Example: left 10, right 30 and x 20 give t 0.5 and a result of 0.5; x 10 gives t 1.
		double t = (bounds.getRight() - x) / bounds.getWidth();
		if (t == 1)
		{
			t -= 1e-10d;
		}
		return 1 - t;
	}

	public double mapY(double y)
	{
		double t = (bounds.getBottom() - y) / bounds.getHeight();
		if (t == 1)
		{
			t -= 1e-10d;
		}
		return 1 - t;
	}
}
