/*
 * Holds the FontInfo values of a Type 1 font, with one getter and one setter for each. Nothing is
 * checked or derived, so each value is returned exactly as it was last set.
 */
package com.aspose.slides.internal.font2;

/**
 * The FontInfo dictionary of a Type 1 font: its names, version and notice, italic angle,
 * underline position and thickness (font units) and whether it is fixed pitch.
 */
public class FontMetrics
{
	/**
	 * Until a setter runs, the string fields are null, the numeric fields are 0 and fixedPitch is
	 * false.
	 */
	private String familyName;
	private String weight;
	private double italicAngle;
	/**
	 * The stored number is used as given; no scaling to other units happens here.
	 */
	private double underlinePosition;
	private double underlineThickness;
	private String version;
	private String notice;
	private String fullName;
	/**
	 * Stays false unless setFixedPitch(true) is called.
	 */
	private boolean fixedPitch;

	public final String getFamilyName()
	{
		return familyName;
	}

	public final void setFamilyName(String value)
	{
		familyName = value;
	}

	public final String getWeight()
	{
		return weight;
	}

	public final void setWeight(String value)
	{
		weight = value;
	}

	public final double getItalicAngle()
	{
		return italicAngle;
	}

	public final void setItalicAngle(double value)
	{
		italicAngle = value;
	}

	public final double getUnderlinePosition()
	{
		return underlinePosition;
	}

	public final void setUnderlinePosition(double value)
	{
		underlinePosition = value;
	}

	public final double getUnderlineThickness()
	{
		return underlineThickness;
	}

	public final void setUnderlineThickness(double value)
	{
		underlineThickness = value;
	}

	public final String getVersion()
	{
		return version;
	}

	public final void setVersion(String value)
	{
		version = value;
	}

	public final String getNotice()
	{
		return notice;
	}

	public final void setNotice(String value)
	{
		notice = value;
	}

	public final String getFullName()
	{
		return fullName;
	}

	public final void setFullName(String value)
	{
		fullName = value;
	}

	public final boolean isFixedPitch()
	{
		return fixedPitch;
	}

	public final void setFixedPitch(boolean value)
	{
		fixedPitch = value;
	}
}
