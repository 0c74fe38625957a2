/*
 * Keeps a theme's colour, font and format schemes under a MasterTheme parent, forwards any change
 * in one of them to the handlers registered on stylesChangedEvent, and caches a combined hash of
 * the three schemes. The constructor subscribes each scheme's changed event to
 * onBaseStylesChanged. That method clears the cached hash and then, unless the event is
 * suppressed, runs stylesChangedHandler, which calls each non-null handler in turn. getStyleHash
 * rebuilds the hash lazily after such a reset.
 */
package com.aspose.slides;

import com.aspose.slides.internal.core.ChangeEvent;

class BaseStyles implements IPresentationComponent, PresentationParent
{

	private StylesChangedAction stylesChangedHandler;
	final ChangeEvent<StylesChangedAction> stylesChangedEvent = new ChangeEvent<StylesChangedAction>()
	{
		{
			// This instance initializer runs while the stylesChangedEvent field is being
			// initialised, so the outer stylesChangedHandler is set before the constructor body
			// subscribes to the schemes.
			stylesChangedHandler = new StylesChangedAction()
			{
				@Override
				public void onChanged()
				{
					// Handlers are called in registration order; null entries are skipped rather
					// than failing.
					for (StylesChangedAction eventHandler : handlers)
					{
						if (eventHandler != null)
						{
							eventHandler.onChanged();
						}
					}
				}
			};
		}
	};
	private MasterTheme masterTheme;
	ColorScheme colorScheme;
	FontScheme fontScheme;
	FormatScheme formatScheme;

	BaseStyles(MasterTheme masterTheme)
	{
		this.masterTheme = masterTheme;

		this.colorScheme = new ColorScheme(this);
		this.fontScheme = new FontScheme(this);
		this.formatScheme = new FormatScheme(this);

		this.colorScheme.changedEvent.addHandler(new ColorSchemeChangeListener()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Theme.BaseStyles.OnBaseStylesChanged()";
			}

			@Override
			public void onChanged()
			{
				onBaseStylesChanged();
			}
		});
		this.fontScheme.changedEvent.addHandler(new FontSchemeChangeListener()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Theme.BaseStyles.OnBaseStylesChanged()";
			}

			@Override
			public void onChanged()
			{
				onBaseStylesChanged();
			}
		});
		this.formatScheme.changedEvent.addHandler(new FormatSchemeChangeListener()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Theme.BaseStyles.OnBaseStylesChanged()";
			}

			@Override
			public void onChanged()
			{
				onBaseStylesChanged();
			}
		});
	}

	@Override
	public final PresentationParent getParent_Immediate()
	{
		return masterTheme;
	}

	private long cachedHash;
	final long getStyleHash()
	{
		// A zero low word means the hash is not computed, so a real sum of zero is recomputed on
		// every call.
		if ((cachedHash & 0xFFFFFFFFL) == 0)
		{
			// Adds the three 32-bit scheme hashes modulo 2^32: 0xFFFFFFFF + 2 + 0 masks to 1.
			cachedHash = ((((long)colorScheme.getHash() & 0xFFFFFFFFL) + ((long)fontScheme.getHash() & 0xFFFFFFFFL)) & 0xFFFFFFFFL) + ((long)formatScheme.getHash() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
		}
		return cachedHash;
	}

	@Override
	public final IPresentation getPresentation()
	{
		return masterTheme.getPresentation();
	}

	private void onBaseStylesChanged()
	{
		// The cache is reset before handlers run, so a handler that calls getStyleHash sees the
		// changed schemes.
		cachedHash = 0;
		if (stylesChangedHandler != null && !stylesChangedEvent.isSuppressed())
			stylesChangedHandler.onChanged();
	}
}
