package com.aspose.slides;

/**
 * Gives access to the notes slide of a slide.
 */
public interface INotesSlideManager
{
	INotesSlide getNotesSlide();
	INotesSlide addNotesSlide();
}
