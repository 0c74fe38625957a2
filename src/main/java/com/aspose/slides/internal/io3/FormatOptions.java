package com.aspose.slides.internal.io3;

/**
 * Resolution of an image in dots per inch, horizontally and vertically. Image options carry it
 * and TIFF frame options write it to their resolution tags.
 */
public class FormatOptions
{
	private final double xResolution;
	private final double yResolution;

	public FormatOptions(double xResolution, double yResolution)
	{
		this.xResolution = xResolution;
		this.yResolution = yResolution;
	}

	public final double getXResolution()
	{
		return xResolution;
	}

	public final double getYResolution()
	{
		return yResolution;
	}
}
