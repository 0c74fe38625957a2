package com.aspose.slides.internal.ole2;

/**
 * The slide show and print settings held by the document container (type 1000): its
 * SlideShowDocInfoAtom (1025), NamedShowsContainer (1040) and PrintOptionsAtom (6000). A setting
 * record the document lacks reads as one with the default values.
 */
public class DocumentSettingsContainer
{
	private final ResultCollection document;
	private DocumentExtensionSettings extendedSettings;
	private boolean extendedSettingsRead;

	public DocumentSettingsContainer(ResultCollection document)
	{
		this.document = document;
	}

	private <T> T find(Class<T> recordClass)
	{
		if (document != null)
		{
			for (int i = 0; i < document.getItems().size(); i++)
			{
				if (recordClass.isInstance(document.getItems().get_Item(i)))
				{
					return recordClass.cast(document.getItems().get_Item(i));
				}
			}
		}
		return null;
	}

	public final SlideShowDocInfoAtom getSlideShowSettings()
	{
		SlideShowDocInfoAtom atom = find(SlideShowDocInfoAtom.class);
		return atom != null ? atom : new SlideShowDocInfoAtom();
	}

	public final PrintOptionsAtom getPrintSettings()
	{
		PrintOptionsAtom atom = find(PrintOptionsAtom.class);
		return atom != null ? atom : new PrintOptionsAtom();
	}

	/** The print layout settings: the print options (see {@link OutlineSettings}). */
	public final OutlineSettings getOutlineSettings()
	{
		return new OutlineSettings(getPrintSettings());
	}

	/** The grid, guide, photo album, web publishing and smart tag settings; null when the document holds none. */
	public final DocumentExtensionSettings getExtendedSettings()
	{
		if (!extendedSettingsRead)
		{
			extendedSettings = DocumentExtensionSettings.read(document);
			extendedSettingsRead = true;
		}
		return extendedSettings;
	}

	/** The custom show the slide show uses, or null when it shows the slides of the document. */
	public final NamedShowContainer getNamedShowSettings()
	{
		SlideShowDocInfoAtom settings = getSlideShowSettings();
		NamedShowsContainer shows = find(NamedShowsContainer.class);
		if (!settings.isNamedShowUsed() || shows == null)
		{
			return null;
		}
		return shows.find(settings.getNamedShow());
	}

	/** 0 when presented by a speaker, 1 when browsed by an individual, 2 when browsed at a kiosk. */
	public final int getShowType()
	{
		SlideShowDocInfoAtom settings = getSlideShowSettings();
		if (settings.isKioskMode())
		{
			return 2;
		}
		return settings.isBrowseMode() ? 1 : 0;
	}

	/** 1 when slides advance by their timings, 0 when by hand. */
	public final int getAdvanceMode()
	{
		return getSlideShowSettings().isUseTimings() ? 1 : 0;
	}

	/** The first slide of the shown range; 0 when the show has no slide range. */
	public final int getFirstSlide()
	{
		SlideShowDocInfoAtom settings = getSlideShowSettings();
		return settings.isSlideRangeUsed() ? settings.getStartSlide() : 0;
	}

	/** The last slide of the shown range; 0 when the show has no slide range. */
	public final int getLastSlide()
	{
		SlideShowDocInfoAtom settings = getSlideShowSettings();
		return settings.isSlideRangeUsed() ? settings.getEndSlide() : 0;
	}

	/** The print layout: framing, scaling, comments and handout order, all held by the print options atom. */
	public static final class OutlineSettings
	{
		private final PrintOptionsAtom atom;

		OutlineSettings(PrintOptionsAtom atom)
		{
			this.atom = atom;
		}

		public final PrintOptionsAtom getAtom()
		{
			return atom;
		}
	}
}
