package com.aspose.slides;

/**
 * HTML export settings: removal of cropped picture areas, a formatter, JPEG quality, a picture
 * compression code, output of hidden slides, the slide image format and responsive SVG layout.
 */
public interface IHtmlOptions
{
	boolean getDeletePicturesCroppedAreas();
	void setDeletePicturesCroppedAreas(boolean value);
	IHtmlFormatter getHtmlFormatter();
	void setHtmlFormatter(IHtmlFormatter value);
	/**
	 * A Java byte spans -128 to 127, so any quality value must fit that range.
	 */
	byte getJpegQuality();
	void setJpegQuality(byte value);
	INotesCommentsLayoutingOptions getNotesCommentsLayouting();
	int getPicturesCompression();
	void setPicturesCompression(int value);
	boolean getShowHiddenSlides();
	void setShowHiddenSlides(boolean value);
	ISlideImageFormat getSlideImageFormat();
	void setSlideImageFormat(ISlideImageFormat value);
	boolean getSvgResponsiveLayout();
	void setSvgResponsiveLayout(boolean value);
}
