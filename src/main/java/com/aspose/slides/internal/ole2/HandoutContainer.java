package com.aspose.slides.internal.ole2;

/**
 * The handout master (type 4041): its slide records, drawing and color scheme as child records.
 */
public class HandoutContainer extends SlideContainer
{
	public HandoutContainer()
	{
		super(4041);
	}
}
