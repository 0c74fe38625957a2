/*
 * Chart title with a format, a settable overlay flag and a text frame for overriding.
 */
package com.aspose.slides;

public interface IChartTitle extends IFormattedTextContainer, IOverridableText
{
	IFormat getFormat();
	boolean getOverlay();
	void setOverlay(boolean value);
	ITextFrame getTextFrameForOverriding();
}
