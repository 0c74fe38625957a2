package com.aspose.slides.internal.records;

/**
 * Record type 1038: the theme of a page kept as a zipped package for the newer format.
 */
public class PartData extends StreamData
{
	public PartData()
	{
		super(1038);
	}
}
