package com.aspose.slides;

/**
 * Manages one notes master: set a default, which returns the slide, read it, or remove it.
 */
public interface IMasterNotesSlideManager
{
	IMasterNotesSlide setDefaultMasterNotesSlide();
	IMasterNotesSlide getMasterNotesSlide();
	void removeMasterNotesSlide();
}
