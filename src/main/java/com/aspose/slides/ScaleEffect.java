package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;

/** Scales the target by horizontal and vertical percentages. */
public class ScaleEffect extends Behavior implements IScaleEffect
{
	private PointD by;

	final PointD getByInternal()
	{
		return by;
	}

	final void setByInternal(PointD value)
	{
		by = value;
	}
}
