package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.pdf.ValueList;

/**
 CalRGB color space: [/CalRGB dictionary], the dictionary holding the white point, gamma and matrix.
*/
public class CalRgbColorSpace extends ArrayColorSpace
{
	public static String getCalRgbName()
	{
		return "CalRGB";
	}

	public CalRgbColorSpace(ValueList array)
	{
		super(array);
	}

	@Override
	public String getName()
	{
		return getCalRgbName();
	}

	/**
	 Number of color components are required by color space. Always 3.
	*/
	@Override
	public int getNumComponents()
	{
		return 3;
	}
}
