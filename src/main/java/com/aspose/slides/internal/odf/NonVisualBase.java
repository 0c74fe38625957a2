package com.aspose.slides.internal.odf;

/**
 * Base of the nvPicPr element (non-visual picture properties) of a slide picture and of a chart
 * drawing picture: cNvPr, cNvPicPr and, on a slide picture, nvPr.
 */
public abstract class NonVisualBase extends ElementBase3
{
	public abstract NonVisualDrawingPropsParser getCNvPr();

	public abstract NonVisualPictureProps getCNvPicPr();

	/**
	 * nvPr. The nvPicPr of a chart drawing picture has no such child, so there it is null.
	 */
	public NvDrawingPropsParser getNvPr()
	{
		return null;
	}
}
