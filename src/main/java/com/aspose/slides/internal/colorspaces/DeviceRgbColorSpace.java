package com.aspose.slides.internal.colorspaces;

/**
 DeviceRGB color space.
*/
public class DeviceRgbColorSpace extends ColorSpace
{
	public static final DeviceRgbColorSpace INSTANCE = new DeviceRgbColorSpace();

	public static String getDeviceRgbName()
	{
		return "DeviceRGB";
	}

	public static String getDeviceRgbShortName()
	{
		return "RGB";
	}

	/**
	 Gets name of color space - "DeviceRGB".
	*/
	@Override
	public String getName()
	{
		return getDeviceRgbName();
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
