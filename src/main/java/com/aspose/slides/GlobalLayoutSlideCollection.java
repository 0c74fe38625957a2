package com.aspose.slides;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The layout slides of all the presentation's masters, master by master in the masters' order.
 */
public final class GlobalLayoutSlideCollection implements IGlobalLayoutSlideCollection, Iterable<ILayoutSlide>
{
	private final Presentation presentation;

	GlobalLayoutSlideCollection(Presentation presentation)
	{
		this.presentation = presentation;
	}

	/** The first layout of the given layout type, searching the masters in order; null if none has it. */
	@Override
	public final ILayoutSlide getByType(byte type)
	{
		for (ILayoutSlide layout : this)
		{
			if (layout.getLayoutType() == type)
				return layout;
		}
		return null;
	}

	@Override
	public final Iterator<ILayoutSlide> iterator()
	{
		ArrayList<ILayoutSlide> all = new ArrayList<ILayoutSlide>();
		MasterSlideCollection masters = this.presentation.getMasters();
		for (int i = 0; i < masters.size(); i++)
		{
			MasterLayoutSlideCollection layouts = masters.get_Item(i).getLayoutSlides();
			for (int j = 0; j < layouts.size(); j++)
				all.add(layouts.get_Item(j));
		}
		return all.iterator();
	}
}
