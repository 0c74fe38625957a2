package com.aspose.slides.internal.odf;

/**
 * Base of the nvGraphicFramePr element (non-visual graphic frame properties) of a slide frame and of
 * a chart drawing frame: cNvPr, cNvGraphicFramePr and, on a slide frame, nvPr.
 */
public abstract class NonVisualGraphicFrameElementBase extends ElementBase3
{
	public abstract NonVisualDrawingPropsParser getCNvPr();

	public abstract NonVisualGraphicFrameProps getCNvGraphicFramePr();

	/**
	 * nvPr. The nvGraphicFramePr of a chart drawing frame has no such child, so there it is null.
	 */
	public NvDrawingPropsParser getNvPr()
	{
		return null;
	}
}
