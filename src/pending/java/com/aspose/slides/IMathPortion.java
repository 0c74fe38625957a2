package com.aspose.slides;

public interface IMathPortion
{
	IMathParagraph getMathParagraph();
}
