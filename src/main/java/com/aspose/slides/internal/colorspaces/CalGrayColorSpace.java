package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.pdf.ValueList;

/**
 CalGray color space: [/CalGray dictionary], the dictionary holding the white point, gamma.
*/
public class CalGrayColorSpace extends ArrayColorSpace
{
	public static String getCalGrayName()
	{
		return "CalGray";
	}

	public CalGrayColorSpace(ValueList array)
	{
		super(array);
	}

	@Override
	public String getName()
	{
		return getCalGrayName();
	}

	/**
	 Number of color components are required by color space. Always 1.
	*/
	@Override
	public int getNumComponents()
	{
		return 1;
	}
}
