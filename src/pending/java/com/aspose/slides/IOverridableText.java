package com.aspose.slides;

public interface IOverridableText extends IFormattedTextContainer
{
	void addTextFrameForOverriding(String value);
	ITextFrame getTextFrameForOverriding();
}
