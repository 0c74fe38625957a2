package com.aspose.slides.internal.font2;

/** 
 Class which holds basic information about text string and font which was used.
 
*/
public class TextMetrics
{
	/**
	 * Starts as an empty FontSource, so getFontData is non-null until setFontData is given null.
	 */
	private FontSource fontData = new FontSource();
	public final FontSource getFontData()
	{
		return fontData;
	}
	public final void setFontData(FontSource value)
	{
		fontData = value;
	}
	/** 
	 Font family name.
	 
	*/
	private String familyName;
	public final void setFamilyName(String value)
	{
		familyName = value;
	}
	/** 
	 Font style name.
	 
	*/
	private String styleName;
	public final void setStyleName(String value)
	{
		styleName = value;
	}
	/** 
	 Font full name.
	 
	*/
	private String fullName;
	public final void setFullName(String value)
	{
		fullName = value;
	}
	/** 
	 Array of widths of each glyph.
	 
	*/
	private double[] widths;
	public final double[] getWidths()
	{
		return widths;
	}
	/**
	 * Stores the caller's array itself, so later changes to that array show through getWidths.
	 */
	public final void setWidths(double[] value)
	{
		widths = value;
	}
	/** 
	 Array of heights of each glyph.
	 
	*/
	private double[] heights;
	public final double[] getHeights()
	{
		return heights;
	}
	/**
	 * Stores the caller's array itself, so later changes to that array show through getHeights.
	 */
	public final void setHeights(double[] value)
	{
		heights = value;
	}
	/** 
	 Array of ascents of each glyph.
	 
	*/
	private double[] ascents;
	/**
	 * The ascents and descents setters also keep the caller's arrays as given.
	 */
	public final void setAscents(double[] value)
	{
		ascents = value;
	}
	/** 
	 Array of descents of each glyph.
	 
	*/
	private double[] descents;
	public final void setDescents(double[] value)
	{
		descents = value;
	}
	/** 
	 Represents number of units per full height of font.
	 
	*/
	private double scale;
	public final double getScale()
	{
		return scale;
	}
	/**
	 * Defaults to 0 until set. Code dividing by scale must set it first.
	 */
	public final void setScale(double value)
	{
		scale = value;
	}
	/** 
	 Amount of internal units in single em.
	 
	*/
	private int unitsPerEm;
	public final int getUnitsPerEm()
	{
		return unitsPerEm;
	}
	/**
	 * Defaults to 0 until set. Code dividing by unitsPerEm must set it first.
	 */
	public final void setUnitsPerEm(int value)
	{
		unitsPerEm = value;
	}
	/** 
	 Represents count of glyphs in font.
	 
	*/
	private int glyphCount;
	public final void setGlyphCount(int value)
	{
		glyphCount = value;
	}
	/** 
	 Represents name based on family name.
	 
	*/
	private String postScriptName;
	public final void setPostScriptName(String value)
	{
		postScriptName = value;
	}
	/** 
	 Information about copyrights of font.
	 
	*/
	private String copyright;
	public final void setCopyright(String value)
	{
		copyright = value;
	}
	/** 
	 Version of font.
	 
	*/
	private String version;
	public final void setVersion(String value)
	{
		version = value;
	}
	/** 
	 Information about trademarks of font.
	 
	*/
	private String trademark;
	public final void setTrademark(String value)
	{
		trademark = value;
	}
	/** 
	 Shows whether font has fixed pitch.
	 
	*/
	private boolean fixedPitch;
	public final void setFixedPitch(boolean value)
	{
		fixedPitch = value;
	}
	/** 
	 Font ascender.
	 
	*/
	private int ascender;
	public final void setAscender(int value)
	{
		ascender = value;
	}
	/** 
	 Font descender.
	 
	*/
	private int descender;
	public final void setDescender(int value)
	{
		descender = value;
	}
	/** 
	 Font lineGap.
	 
	*/
	private int lineGap;
	public final int getLineGap()
	{
		return lineGap;
	}
	public final void setLineGap(int value)
	{
		lineGap = value;
	}
	/** 
	 Vendor name which provide font.
	 
	*/
	private String vendor;
	public final void setVendor(String value)
	{
		vendor = value;
	}
}
