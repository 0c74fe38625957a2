package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/** The key points of a property animation, in time order as read. */
public class PointCollection implements IPointCollection
{
	private final List<IPoint> points = new List<IPoint>();

	public final int getCount()
	{
		return points.size();
	}

	final void addPoint(Point point)
	{
		points.addItem(point);
	}

	public final IGenericEnumerator<IPoint> iterator()
	{
		return points.iterator();
	}
}
