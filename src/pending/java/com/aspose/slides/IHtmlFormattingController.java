package com.aspose.slides;

public interface IHtmlFormattingController
{
	void writeShapeEnd(HtmlGenerator htmlGenerator, Shape shape);
	void writeShapeStart(HtmlGenerator htmlGenerator, Shape shape);
}
