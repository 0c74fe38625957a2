/*
 * Text portion that additionally exposes the math paragraph holding its mathematical content.
 */
package com.aspose.slides;

public interface IMathPortion extends IPortion
{
	IMathParagraph getMathParagraph();
}
