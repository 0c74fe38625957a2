package com.aspose.slides;

public interface ISvgShapeAndTextFormattingController
{
	void formatText(SvgTSpan svgTSpan, Portion portion, TextFrame textFrame);
}
