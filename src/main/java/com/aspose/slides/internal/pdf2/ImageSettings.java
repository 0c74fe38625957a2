package com.aspose.slides.internal.pdf2;

/**
 * The image options of a PDF document, owned by its PdfOptions. ContentRewriter reads them when
 * transparency is removed: whether images may be rewritten (re-encoded without their alpha) and the
 * colour mode of the output, where 1 lets fully transparent hairlines be dropped.
 */
public class ImageSettings
{
	private boolean imageRewriteEnabled;

	private int colorMode;

	public final boolean isImageRewriteEnabled()
	{
		return imageRewriteEnabled;
	}

	public final void setImageRewriteEnabled(boolean value)
	{
		imageRewriteEnabled = value;
	}

	/**
	 * 0 (the default) keeps colours as they are.
	 */
	public final int getColorMode()
	{
		return colorMode;
	}

	public final void setColorMode(int value)
	{
		colorMode = value;
	}
}
