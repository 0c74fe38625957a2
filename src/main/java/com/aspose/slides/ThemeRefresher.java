package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;

/**
 * Brings the presentation-wide theme of a PPT load up to the masters' themes as loaded so far
 * (an inference from the caller: themes are refreshed before any round-trip layout is read).
 */
final class ThemeRefresher
{
	private ThemeRefresher()
	{
	}

	/**
	 * Inference: when the layer map holds masters whose layouts are still to be read, the theme
	 * the presentation's first master holds now becomes the presentation's theme, as the loader
	 * does again once all layouts are in, so that theme lookups made while the layouts are read
	 * see the themes read from the masters' records and not an older state. Stops when the load
	 * is interrupted.
	 */
	static void refresh(Presentation presentation, SortedList<Long, SlideLoadContext.ShapeIndex> layers,
			PresentationLoadState loadState)
	{
		if (loadState.getInterruptionToken() != null)
		{
			loadState.getInterruptionToken().throwIfInterruptionRequested();
		}
		if (layers.size() == 0 || presentation.getMasters().size() == 0)
		{
			return;
		}
		presentation.applyOverrideTheme(presentation.getMasters().get_Item(0).getThemeManager().getOverrideTheme());
	}
}
