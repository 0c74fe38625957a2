package com.aspose.slides;

public interface ISlide extends IBaseSlide
{
	boolean getHidden();
	ILayoutSlide getLayoutSlide();
	INotesSlideManager getNotesSlideManager();
	IComment[] getSlideComments(ICommentAuthor commentAuthor);
	int getSlideNumber();
	ISlideShowTransition getSlideShowTransition();
	IOverrideThemeManager getThemeManager();

	/**
	 * Returns thumbnail image for the slide.
	 * 
	 * @return The thumbnail image of a slide.
	 */
	java.awt.image.BufferedImage getThumbnail();

	/**
	 * Returns thumbnail image for the slide.
	 * 
	 * @param scaleX Scale width for a slide thumbnail.
	 * @param scaleY Scale height for a slide thumbnail.
	 * @return The thumbnail image of a slide.
	 */
	java.awt.image.BufferedImage getThumbnail(float scaleX, float scaleY);

	/**
	 * Writes the slide as SVG to the stream.
	 */
	void writeAsSvg(java.io.OutputStream stream);

	/**
	 * Writes the slide as SVG to the stream using the given options.
	 */
	void writeAsSvg(java.io.OutputStream stream, ISVGOptions svgOptions);
}
