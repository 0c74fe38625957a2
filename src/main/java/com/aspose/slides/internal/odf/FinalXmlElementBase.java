package com.aspose.slides.internal.odf;

/**
 * Base of the nvSpPr element (non-visual shape properties) of a slide shape and of a chart drawing
 * shape: cNvPr, cNvSpPr and, on a slide shape, nvPr.
 */
public abstract class FinalXmlElementBase extends ElementBase3
{
	public abstract NonVisualDrawingPropsParser getCNvPr();

	public abstract NonVisualDrawingShapeProps getCNvSpPr();

	/**
	 * nvPr. The nvSpPr of a chart drawing shape has no such child, so there it is null.
	 */
	public NvDrawingPropsParser getNvPr()
	{
		return null;
	}
}
