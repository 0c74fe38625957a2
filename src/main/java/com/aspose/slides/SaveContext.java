package com.aspose.slides;

/**
 * What the writing of one part shares with the charts, group shapes and chart user shapes written
 * into it: the slide context of the part, which gives the media exporter and the shape ids.
 */
class SaveContext
{
	private final SlideContext writerContext;

	SaveContext(SlideContext writerContext)
	{
		this.writerContext = writerContext;
	}

	final SlideContext getWriterContext()
	{
		return writerContext;
	}
}
