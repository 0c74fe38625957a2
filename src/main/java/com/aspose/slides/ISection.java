/*
 * Named slide section with its slide list and the slide it starts from.
 */
package com.aspose.slides;

public interface ISection
{
	String getName();
	void setName(String value);
	ISectionSlideCollection getSlidesListOfSection();
	ISlide getStartedFromSlide();
}
