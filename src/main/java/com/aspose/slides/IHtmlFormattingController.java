package com.aspose.slides;

/**
 * Start and end hooks for each shape, each given the HTML generator to write into.
 */
public interface IHtmlFormattingController
{
	void writeShapeEnd(IHtmlGenerator htmlGenerator, IShape shape);
	void writeShapeStart(IHtmlGenerator htmlGenerator, IShape shape);
}
