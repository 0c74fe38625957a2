/*
 * Supplies fixed colors: each getter passes one packed ARGB constant, always with alpha byte 0xFF,
 * to ArgbColor.fromArgb.
 */
package com.aspose.slides.internal.binary;

import com.aspose.slides.internal.drawing2.ArgbColor;

public class Colors
{
	public static ArgbColor getDimGray()
	{
		return ArgbColor.fromArgb(0xFFB4B4B4);
	}

	public static ArgbColor getSlateGray()
	{
		return ArgbColor.fromArgb(0xFF99B4D1);
	}

	/**
	 * getBlack, getBlackShade, getJetBlack, getNearBlack, getCharcoal and getInk all pass
	 * 0xFF000000, so they produce equal colors.
	 */
	public static ArgbColor getBlack()
	{
		return ArgbColor.fromArgb(0xFF000000);
	}

	public static ArgbColor getSilver()
	{
		return ArgbColor.fromArgb(0xFFABABAB);
	}

	public static ArgbColor getWhiteSmoke()
	{
		// getWhiteSmoke, getGainsboro and getSmoke share 0xFFF0F0F0, while getWhite, getPureWhite,
		// getOffWhite and getSnow share 0xFFFFFFFF.
		return ArgbColor.fromArgb(0xFFF0F0F0);
	}

	public static ArgbColor getWhite()
	{
		return ArgbColor.fromArgb(0xFFFFFFFF);
	}

	public static ArgbColor getDarkGray()
	{
		// getDarkGray and getGray both use 0xFFA0A0A0. Shared values are repeated literals, so
		// editing one getter's constant changes only that getter; check the constant rather than
		// the name before changing a color.
		return ArgbColor.fromArgb(0xFFA0A0A0);
	}

	public static ArgbColor getGainsboro()
	{
		return ArgbColor.fromArgb(0xFFF0F0F0);
	}

	public static ArgbColor getGray()
	{
		return ArgbColor.fromArgb(0xFFA0A0A0);
	}

	public static ArgbColor getSlate()
	{
		return ArgbColor.fromArgb(0xFF696969);
	}

	public static ArgbColor getLinen()
	{
		return ArgbColor.fromArgb(0xFFE3E3E3);
	}

	public static ArgbColor getPureWhite()
	{
		return ArgbColor.fromArgb(0xFFFFFFFF);
	}

	public static ArgbColor getBlackShade()
	{
		return ArgbColor.fromArgb(0xFF000000);
	}

	public static ArgbColor getJetBlack()
	{
		return ArgbColor.fromArgb(0xFF000000);
	}

	public static ArgbColor getIvory()
	{
		return ArgbColor.fromArgb(0xFF6D6D6D);
	}

	public static ArgbColor getMidnight()
	{
		return ArgbColor.fromArgb(0xFF3399FF);
	}

	public static ArgbColor getOffWhite()
	{
		return ArgbColor.fromArgb(0xFFFFFFFF);
	}

	public static ArgbColor getDarkGreen()
	{
		return ArgbColor.fromArgb(0xFF0066CC);
	}

	public static ArgbColor getAliceBlue()
	{
		return ArgbColor.fromArgb(0xFFF4F7FC);
	}

	public static ArgbColor getDarkSlate()
	{
		return ArgbColor.fromArgb(0xFFBFCDDB);
	}

	public static ArgbColor getDarkOlive()
	{
		return ArgbColor.fromArgb(0xFF434E54);
	}

	public static ArgbColor getTransparentBlack()
	{
		return ArgbColor.fromArgb(0xFFFFFFE1);
	}

	public static ArgbColor getNearBlack()
	{
		return ArgbColor.fromArgb(0xFF000000);
	}

	public static ArgbColor getSmoke()
	{
		return ArgbColor.fromArgb(0xFFF0F0F0);
	}

	public static ArgbColor getCharcoal()
	{
		return ArgbColor.fromArgb(0xFF000000);
	}

	public static ArgbColor getPewter()
	{
		return ArgbColor.fromArgb(0xFFC8C8C8);
	}

	public static ArgbColor getSnow()
	{
		return ArgbColor.fromArgb(0xFFFFFFFF);
	}

	public static ArgbColor getSteel()
	{
		return ArgbColor.fromArgb(0xFF646464);
	}

	public static ArgbColor getInk()
	{
		return ArgbColor.fromArgb(0xFF000000);
	}
}
