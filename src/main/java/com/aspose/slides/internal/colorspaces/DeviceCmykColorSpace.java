package com.aspose.slides.internal.colorspaces;

/**
 DeviceCMYK color space.
*/
public class DeviceCmykColorSpace extends ColorSpace
{
	public static final DeviceCmykColorSpace INSTANCE = new DeviceCmykColorSpace();

	public static String getDeviceCmykName()
	{
		return "DeviceCMYK";
	}

	public static String getDeviceCmykShortName()
	{
		return "CMYK";
	}

	/**
	 Gets name of color space - "DeviceCMYK".
	*/
	@Override
	public String getName()
	{
		return getDeviceCmykName();
	}

	/**
	 Number of color components are required by color space. Always 4.
	*/
	@Override
	public int getNumComponents()
	{
		return 4;
	}
}
