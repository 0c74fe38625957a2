/*
 * Paragraph formats of a text style, one default and one per level index, together with
 * getEffective returning ITextStyleEffectiveData.
 */
package com.aspose.slides;

public interface ITextStyle
{
	IParagraphFormat getDefaultParagraphFormat();
	ITextStyleEffectiveData getEffective();
	IParagraphFormat getLevel(int index);
}
