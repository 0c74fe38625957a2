/*
 * Formatted text container that can create, from a string, or return a text frame used to override
 * its text.
 */
package com.aspose.slides;

public interface IOverridableText extends IFormattedTextContainer
{
	ITextFrame addTextFrameForOverriding(String text);
	ITextFrame getTextFrameForOverriding();
}
