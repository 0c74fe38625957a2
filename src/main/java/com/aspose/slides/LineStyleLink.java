package com.aspose.slides;

/**
 * A line source taken with another colour: the line parameters come from the linked source, and
 * the colour, when set, stands in for the style colour the source's colours resolve against.
 */
class LineStyleLink implements ILineParamSource
{
	final ILineParamSource linkedSource;
	final FloatColor linkedColor;

	LineStyleLink(ILineParamSource linkedSource, FloatColor linkedColor)
	{
		this.linkedSource = linkedSource;
		this.linkedColor = linkedColor;
	}
}
