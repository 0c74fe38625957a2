/*
 * A getter-only mirror of ITextStyle that returns IParagraphFormatEffectiveData for the default
 * format and for a level.
 */
package com.aspose.slides;

public interface ITextStyleEffectiveData
{
	IParagraphFormatEffectiveData getDefaultParagraphFormat();
	IParagraphFormatEffectiveData getLevel(int level);
}
