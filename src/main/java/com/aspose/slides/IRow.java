/*
 * Table row with height, a settable minimal height, a row format, and three overloads that set
 * text formatting from a portion, paragraph or text frame format.
 */
package com.aspose.slides;

public interface IRow
{
	double getHeight();
	double getMinimalHeight();
	void setMinimalHeight(double value);
	IRowFormat getRowFormat();
	void setTextFormat(IPortionFormat source);
	void setTextFormat(IParagraphFormat source);
	void setTextFormat(ITextFrameFormat source);
}
