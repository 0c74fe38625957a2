package com.aspose.slides.internal.odf;

/**
 * Base of the nvCxnSpPr element (non-visual connector properties) of a slide connector and of a
 * chart drawing connector: cNvPr, cNvCxnSpPr and, on a slide connector, nvPr.
 */
public abstract class ShapeElementBase extends ElementBase3
{
	public abstract NonVisualDrawingPropsParser getCNvPr();

	public abstract NonVisualConnectorPropertiesParser getCNvCxnSpPr();

	/**
	 * nvPr. The nvCxnSpPr of a chart drawing connector has no such child, so there it is null.
	 */
	public NvDrawingPropsParser getNvPr()
	{
		return null;
	}
}
