package com.aspose.slides.internal.odf;

/**
 * Base of the nvGrpSpPr element (non-visual group shape properties): cNvPr and cNvGrpSpPr.
 */
public abstract class NonVisualPropsBase extends ElementBase3
{
	public abstract NonVisualDrawingPropsParser getCNvPr();

	public abstract NonVisualGroupDrawingShapeProps getCNvGrpSpPr();

	/** The application non-visual properties (nvPr); null where the group kind has none. */
	public NvDrawingPropsParser getNvPr()
	{
		return null;
	}
}
