package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.io2.ByteStream;

import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.io.IOException;
import java.io.InputStream;

/**
 * Converts 32-bit ARGB pixels to 4-byte CMYK pixels (cyan, magenta, yellow, black; 0 means no
 * ink, 255 full ink). Alpha is ignored.
 */
public final class CmykConverter
{
	private CmykConverter()
	{
	}

	/**
	 * Converts pixelCount pixels from data[index] by the plain formula: black is one minus the
	 * largest of red, green and blue, and each ink is what its channel lacks once black is taken
	 * out. Pure red gives 0, 255, 255, 0; black gives 0, 0, 0, 255.
	 */
	public static byte[] convert(int[] data, int index, int pixelCount)
	{
		byte[] result = new byte[pixelCount * 4];
		for (int i = 0, p = 0; i < pixelCount; i++)
		{
			int argb = data[index + i];
			double r = ((argb >> 16) & 0xFF) / 255.0;
			double g = ((argb >> 8) & 0xFF) / 255.0;
			double b = (argb & 0xFF) / 255.0;
			double k = 1.0 - Math.max(r, Math.max(g, b));
			double c = 0;
			double m = 0;
			double y = 0;
			if (k < 1.0)
			{
				c = (1.0 - r - k) / (1.0 - k);
				m = (1.0 - g - k) / (1.0 - k);
				y = (1.0 - b - k) / (1.0 - k);
			}
			result[p++] = toByte(c);
			result[p++] = toByte(m);
			result[p++] = toByte(y);
			result[p++] = toByte(k);
		}
		return result;
	}

	/**
	 * Converts pixelCount pixels from data[index], taken to be in the sourceProfile color space,
	 * into the CMYK color space of targetProfile. Both streams hold ICC profile data and are read
	 * from their current position to the end.
	 */
	public static byte[] convertWithProfiles(int[] data, int index, int pixelCount, ByteStream sourceProfile,
		ByteStream targetProfile)
	{
		ICC_ColorSpace source = new ICC_ColorSpace(readProfile(sourceProfile));
		ICC_ColorSpace target = new ICC_ColorSpace(readProfile(targetProfile));
		byte[] result = new byte[pixelCount * 4];
		float[] rgb = new float[3];
		for (int i = 0, p = 0; i < pixelCount; i++)
		{
			int argb = data[index + i];
			rgb[0] = ((argb >> 16) & 0xFF) / 255f;
			rgb[1] = ((argb >> 8) & 0xFF) / 255f;
			rgb[2] = (argb & 0xFF) / 255f;
			float[] cmyk = target.fromCIEXYZ(source.toCIEXYZ(rgb));
			for (int c = 0; c < 4; c++)
			{
				result[p++] = toByte(cmyk[c]);
			}
		}
		return result;
	}

	private static ICC_Profile readProfile(ByteStream stream)
	{
		// The stream is left open: closing the wrapper would close the caller's stream.
		InputStream input = stream.toInputStream();
		try
		{
			return ICC_Profile.getInstance(input);
		}
		catch (IOException | IllegalArgumentException e)
		{
			throw new com.aspose.slides.exceptions.ArgumentException("The stream does not hold a valid ICC profile.", e);
		}
	}

	private static byte toByte(double value)
	{
		return (byte) Math.round(Math.max(0.0, Math.min(1.0, value)) * 255.0);
	}
}
