package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;

/**
 * Supplies the ICC profile that colors without a profile of their own are taken to be in: sRGB,
 * as the JDK ships it.
 */
public final class ColorProfileProvider
{
	private static final ColorProfileProvider INSTANCE = new ColorProfileProvider();

	private ColorProfileProvider()
	{
	}

	public static ColorProfileProvider getInstance()
	{
		return INSTANCE;
	}

	/**
	 * A new read-only stream over the sRGB profile bytes, positioned at the start.
	 */
	public ByteStream getDefaultProfile()
	{
		return new MemoryStream(ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData(), false);
	}
}
