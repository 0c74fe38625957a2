package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

import java.util.Iterator;

/** The resolved stops of a gradient, in the order of the gradient's stop list. */
public class GradientStopCollectionEffectiveData implements IGradientStopCollectionEffectiveData
{
	private final List<GradientStopEffectiveData> stops = new List<GradientStopEffectiveData>();

	public final int size()
	{
		return stops.size();
	}

	public final IGradientStopEffectiveData get_Item(int index)
	{
		return stops.get_Item(index);
	}

	public final Iterator iterator()
	{
		return stops.iterator();
	}

	final void clear()
	{
		stops.clear();
	}

	final void add(GradientStopEffectiveData stop)
	{
		stops.addItem(stop);
	}

	/** Appends a stop at the position with the given colour. */
	final void addStop(float position, ColorFormatImpl color)
	{
		stops.addItem(new GradientStopEffectiveData(position, color));
	}
}
