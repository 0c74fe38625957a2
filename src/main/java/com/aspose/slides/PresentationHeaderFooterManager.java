package com.aspose.slides;

/**
 * Sets the header and footer placeholders of the whole presentation: those of the slide masters
 * with their layouts, and those of the notes master with the notes slides.
 */
class PresentationHeaderFooterManager
{
	private final Presentation presentation;

	PresentationHeaderFooterManager(Presentation presentation)
	{
		this.presentation = presentation;
	}

	/**
	 * Puts text into the placeholder of placeholderType (4 date, 6 footer) of every master and its
	 * layouts; with sync a missing placeholder is created hidden so that the text is kept.
	 */
	final void setSlidePlaceholderText(byte placeholderType, String text, boolean sync)
	{
		MasterSlideCollection masters = presentation.getMasters();
		for (int i = 0; i < masters.size(); i++)
		{
			((MasterSlide)masters.get_Item(i)).getHeaderFooterManager().setChildrenText(placeholderType, text, sync);
		}
	}

	/**
	 * Shows or hides the placeholder of placeholderType (7 header, 6 footer, 5 slide number, 4
	 * date) of the notes master, and with children that of every notes slide too. Nothing happens
	 * without a notes master.
	 */
	final void setNotesPlaceholderVisibility(byte placeholderType, boolean isVisible, boolean children)
	{
		MasterNotesSlideHeaderFooterManager manager = getNotesMasterManager();
		if (manager == null)
			return;
		if (children)
			manager.setChildrenVisibility(placeholderType, isVisible);
		else
			manager.setPlaceholderVisibility(placeholderType, isVisible);
	}

	/**
	 * Puts text into the placeholder of placeholderType of the notes master and of every notes
	 * slide; with sync a missing placeholder is created hidden so that the text is kept.
	 */
	final void setNotesPlaceholderText(byte placeholderType, String text, boolean sync)
	{
		MasterNotesSlideHeaderFooterManager manager = getNotesMasterManager();
		if (manager != null)
			manager.setChildrenText(placeholderType, text, sync);
	}

	private MasterNotesSlideHeaderFooterManager getNotesMasterManager()
	{
		IMasterNotesSlide master = presentation.getMasterNotesSlideManager().getMasterNotesSlide();
		return master == null ? null : (MasterNotesSlideHeaderFooterManager)((MasterNotesSlide)master).getHeaderFooterManager();
	}
}
