package com.aspose.slides;

/**
 * Manages one handout master: set a default, which returns the slide, read it, or remove it.
 */
public interface IMasterHandoutSlideManager
{
	IMasterHandoutSlide setDefaultMasterHandoutSlide();
	IMasterHandoutSlide getMasterHandoutSlide();
	void removeMasterHandoutSlide();
}
