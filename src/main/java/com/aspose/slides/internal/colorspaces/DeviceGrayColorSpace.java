package com.aspose.slides.internal.colorspaces;

/**
 DeviceGray color space.
*/
public class DeviceGrayColorSpace extends ColorSpace
{
	public static String getDeviceGrayName()
	{
		return "DeviceGray";
	}

	public static String getDeviceGrayShortName()
	{
		return "G";
	}

	/**
	 Gets name of color space - "DeviceGray".
	*/
	@Override
	public String getName()
	{
		return getDeviceGrayName();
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
