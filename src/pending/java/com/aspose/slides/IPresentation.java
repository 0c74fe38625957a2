package com.aspose.slides;

public interface IPresentation
{
	Object getAudios();
	ICommentAuthorCollection getCommentAuthors();
	IDocumentProperties getDocumentProperties();
	Object getFontsManager();
	IImageCollection getImages();
	Object getLayoutSlides();
	IMasterHandoutSlideManager getMasterHandoutSlideManager();
	IMasterNotesSlideManager getMasterNotesSlideManager();
	Object getMasters();
	IMasterTheme getMasterTheme();
	Object getProtectionManager();
	Object getSections();
	ISlideCollection getSlides();
	ISlideSize getSlideSize();
	Object getVbaProject();
	Object getVideos();
	IViewProperties getViewProperties();
}
