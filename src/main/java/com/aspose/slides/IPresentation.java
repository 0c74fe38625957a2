/*
 * Root document contract giving access to slides, layout and master slides, the master theme,
 * handout and notes master managers, sections, audio, video, images, fonts, comment authors,
 * document properties, protection, the VBA project, view properties and slide size. Several
 * getters return concrete classes rather than interfaces, so callers receive those types directly.
 */
package com.aspose.slides;

public interface IPresentation
{
	AudioCollection getAudios();
	ICommentAuthorCollection getCommentAuthors();
	IDocumentProperties getDocumentProperties();
	FontsManager getFontsManager();
	IImageCollection getImages();
	IGlobalLayoutSlideCollection getLayoutSlides();
	IMasterHandoutSlideManager getMasterHandoutSlideManager();
	IMasterNotesSlideManager getMasterNotesSlideManager();
	MasterSlideCollection getMasters();
	IMasterTheme getMasterTheme();
	ProtectionManager getProtectionManager();
	SectionCollection getSections();
	ISlideCollection getSlides();
	ISlideSize getSlideSize();
	VbaProject getVbaProject();
	VideoCollection getVideos();
	IViewProperties getViewProperties();
}
