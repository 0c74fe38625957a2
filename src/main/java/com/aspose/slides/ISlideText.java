/*
 * Text collected for a slide, kept separate from its layout, master and notes text.
 */
package com.aspose.slides;

public interface ISlideText
{
	String getLayoutText();
	String getMasterText();
	String getNotesText();
	String getText();
}
