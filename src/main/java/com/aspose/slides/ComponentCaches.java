/*
 * Looks up font collections. Each instance owns its own collection, and two static collections, a
 * default and an empty one, are each one instance shared by every caller. The static helpers reach
 * a presentation through a write or load context, a shape's text frame, or any presentation
 * component, and return that presentation's fonts-manager collection.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class ComponentCaches
{
	public ComponentCaches()
	{
		cache = new FontCollection();
	}

	private final FontCollection cache;

	public final FontCollection getCache()
	{
		return cache;
	}

	private static FontCollection defaultCache = new FontCollection();

	public static FontCollection getDefaultCache()
	{
		return defaultCache;
	}

	/**
	 * getFontCache returns this shared instance when no Presentation is found, so anything added
	 * to it is seen by every later fallback caller.
	 */
	private static FontCollection emptyCache = new FontCollection();

	public static FontCollection getEmptyCache()
	{
		return emptyCache;
	}

	public static FontCollection getSlideCache(SlideWriteContext slide)
	{
		return slide.getPresentation().getFontsManager().getFontCollection();
	}

	public static FontCollection getLayoutCache(SlideLoadContext layout)
	{
		return layout.getPresentation().getFontsManager().getFontCollection();
	}

	public static FontCollection getShapeCache(TextFrameOwner shape)
	{
		return ((Presentation) shape.getTextFrame().getPresentation()).getFontsManager().getFontCollection();
	}

	/**
	 * Returns the component itself when it is a Presentation, otherwise its owning presentation
	 * cast to Presentation; a non-null component with no presentation yields null.
	 */
	public static Presentation findPresentation(IPresentationComponent component)
	{
		if (TypeCasts.cast(component, Presentation.class) != null)
		{
			return TypeCasts.cast(component, Presentation.class);
		}
		else if (component != null && component.getPresentation() != null)
		{
			return TypeCasts.cast(component.getPresentation(), Presentation.class);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Never returns null: it falls back to the shared empty collection.
	 */
	public static FontCollection getFontCache(IPresentationComponent component)
	{
		Presentation prs = findPresentation(component);

		if (prs != null)
		{
			return prs.getFontsManager().getFontCollection();
		}

		return getEmptyCache();
	}
}
