package com.aspose.slides.internal.ole2;

/**
 * Record type 1064: the custom table styles of the document kept as a zipped package for the
 * newer format.
 */
public class PackagedPartsAtom extends com.aspose.slides.internal.records.StreamData
{
	public PackagedPartsAtom()
	{
		super(1064);
	}
}
