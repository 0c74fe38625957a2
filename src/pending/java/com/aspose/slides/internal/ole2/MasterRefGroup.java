package com.aspose.slides.internal.ole2;

/**
 * A slide container (type 1006): the slide atom, then the slide's drawing, color scheme and
 * other records as child records.
 */
public class MasterRefGroup extends MainSlideContainer
{
	public MasterRefGroup()
	{
		super(1006);
	}
}
