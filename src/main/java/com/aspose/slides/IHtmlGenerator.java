package com.aspose.slides;

import java.awt.geom.Dimension2D;

/**
 * An output sink for HTML export. Attribute values, raw HTML and text can each be added as a
 * String, a char array or a slice of one. It also reports the current, previous and next slide
 * index and the slide image size with its unit.
 */
public interface IHtmlGenerator
{
	void addAttributeValue(String value);
	void addAttributeValue(char[] value);
	void addAttributeValue(char[] value, int offset, int count);
	void addHtml(String html);
	void addHtml(char[] html);
	void addHtml(char[] html, int offset, int count);
	void addText(String text);
	void addText(char[] text);
	void addText(char[] text, int offset, int count);
	int getNextSlideIndex();
	int getPreviousSlideIndex();
	Dimension2D getSlideImageSize();
	int getSlideImageSizeUnit();
	String getSlideImageSizeUnitCode();
	int getSlideIndex();
}
