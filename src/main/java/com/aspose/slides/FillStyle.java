package com.aspose.slides;

import com.aspose.slides.internal.odf.PointElement;
import com.aspose.slides.internal.odf.PointListElement;

/**
 * The point list of a diagram's data model as the laid-out diagram writes to it: the counterpart
 * for points of ShapeItemList, which does this for connections (an inference from
 * SmartArtConverter, where applyFill sits beside applyEffect). A point is added at most once.
 */
class FillStyle
{
	private final PointListElement source;

	FillStyle(PointListElement source)
	{
		this.source = source;
	}

	/**
	 * True when the list holds the point itself or a point with the same model id.
	 */
	final boolean contains(PointElement point)
	{
		for (PointElement item : source.getPoints())
		{
			if (item == point || (item.getModelId() != null && item.getModelId().equals(point.getModelId())))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Appends the point to the list unless the list holds it already.
	 */
	final void addPoint(PointElement point)
	{
		if (!contains(point))
		{
			source.getAppendDelegate().apply(point);
		}
	}
}
