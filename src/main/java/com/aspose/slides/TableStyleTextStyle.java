package com.aspose.slides;

import com.aspose.slides.internal.odf.FontSchemeFontsParser;

/**
 * The text style of one table style part (a:tcTxStyle): bold and italic (0: not set, 1: on, 2:
 * off), the font given by a reference into the theme fonts (a:fontRef: the collection index, 0
 * none, 1 major, 2 minor, and the color of the reference) or as a font set (a:font, kept as
 * read), and the text color (color kind 1 when set).
 * The table style presets set these values under several names; each group of names below is one
 * value.
 */
final class TableStyleTextStyle
{
	private final ColorFormatImpl fontRefColor;
	private final ColorFormatImpl color;
	private FontSchemeFontsParser font;
	private byte fontRefIndex;
	private byte colorKind;
	private byte bold;
	private byte italic;

	TableStyleTextStyle(PresentationParent owner)
	{
		fontRefColor = new ColorFormatImpl(owner);
		color = new ColorFormatImpl(owner);
	}

	/**
	 * True when any value of the text style is set.
	 */
	final boolean isPresent()
	{
		return fontRefIndex != 0 || font != null || colorKind != 0 || bold != 0 || italic != 0;
	}

	/**
	 * Takes over the values that source sets: bold, italic, the font (reference) and the text
	 * color each replace this style's own when set in source.
	 */
	final void mergeFrom(TableStyleTextStyle source)
	{
		if (source.bold != 0)
			bold = source.bold;
		if (source.italic != 0)
			italic = source.italic;
		if (source.fontRefIndex != 0 || source.font != null)
		{
			fontRefIndex = source.fontRefIndex;
			font = source.font;
			fontRefColor.copyFrom(source.fontRefColor);
		}
		if (source.colorKind != 0)
		{
			colorKind = source.colorKind;
			color.copyFrom(source.color);
		}
	}

	// bold: 0 not set, 1 on, 2 off

	final byte getBold()
	{
		return bold;
	}

	final void setBold(byte value)
	{
		bold = value;
	}

	/**
	 * Bold as a NullableBool for the cell's portion format.
	 */
	final byte getFontBold()
	{
		return toNullableBool(bold);
	}

	final void setWeight(byte value) { bold = value; }

	final void setStyleType(byte value) { bold = value; }

	final void setStyleFlags(byte value) { bold = value; }

	final void setBoldKind(byte value) { bold = value; }

	final void setVisible(byte value) { bold = value; }

	final void setStyleIndex(byte value) { bold = value; }

	final void setTextStyleFlags(byte value) { bold = value; }

	final void setFormatType(byte value) { bold = value; }

	final void setKind(byte value) { bold = value; }

	final void setMode(byte value) { bold = value; }

	final void setState(byte value) { bold = value; }

	// italic: 0 not set, 1 on, 2 off

	final byte getItalic()
	{
		return italic;
	}

	final void setItalic(byte value)
	{
		italic = value;
	}

	/**
	 * Italic as a NullableBool for the cell's portion format.
	 */
	final byte getFontItalic()
	{
		return toNullableBool(italic);
	}

	// font reference index: 0 none, 1 major, 2 minor

	final byte getFontRefIndex()
	{
		return fontRefIndex;
	}

	final void setFontRefIndex(byte value)
	{
		fontRefIndex = value;
	}

	final void setPrimaryColorMode(byte value) { fontRefIndex = value; }

	final void setFontReference(byte value) { fontRefIndex = value; }

	final void setFontReferenceKind(byte value) { fontRefIndex = value; }

	final void setFontReferenceIndex(byte value) { fontRefIndex = value; }

	final void setFontStyle(byte value) { fontRefIndex = value; }

	final void setFontKind(byte value) { fontRefIndex = value; }

	final void setBoldStyle(byte value) { fontRefIndex = value; }

	final void setFontType(byte value) { fontRefIndex = value; }

	final void setReferenceColorType(byte value) { fontRefIndex = value; }

	final void setFontRef(byte value) { fontRefIndex = value; }

	final void setFontIndex(byte value) { fontRefIndex = value; }

	// the color of the font reference

	final ColorFormatImpl getFontRefColor()
	{
		return fontRefColor;
	}

	final ColorFormatImpl getFontColor() { return fontRefColor; }

	final ColorFormatImpl getPrimaryColor() { return fontRefColor; }

	final ColorFormatImpl getFontReferenceColor() { return fontRefColor; }

	final ColorFormatImpl getRgbColor() { return fontRefColor; }

	final ColorFormatImpl getReferenceColor() { return fontRefColor; }

	// the font set (a:font), kept as read

	final FontSchemeFontsParser getFont()
	{
		return font;
	}

	final void setFont(FontSchemeFontsParser value)
	{
		font = value;
	}

	// color kind: 0 no text color, 1 text color set

	final byte getColorKind()
	{
		return colorKind;
	}

	final void setColorKind(byte value)
	{
		colorKind = value;
	}

	final void setFontScheme(byte value) { colorKind = value; }

	final void setSecondaryColorMode(byte value) { colorKind = value; }

	final void setTextColorType(byte value) { colorKind = value; }

	final void setFontColorKind(byte value) { colorKind = value; }

	final void setTextColorKind(byte value) { colorKind = value; }

	final void setItalicStyle(byte value) { colorKind = value; }

	final void setColorType(byte value) { colorKind = value; }

	final void setColorMode(byte value) { colorKind = value; }

	// the text color

	final ColorFormatImpl getTextColor()
	{
		return color;
	}

	final ColorFormatImpl getColor() { return color; }

	final ColorFormatImpl getColorRef() { return color; }

	final ColorFormatImpl getSecondaryColor() { return color; }

	final ColorFormatImpl getFontColorRef() { return color; }

	final ColorFormatImpl getThemeColor() { return color; }

	final ColorFormatImpl getFontScheme() { return color; }

	final ColorFormatImpl getSchemeColor() { return color; }

	final ColorFormatImpl getFontSchemeColor() { return color; }

	/**
	 * The NullableBool codes of the portion format: 1 true, 0 false, -1 not defined.
	 */
	private static byte toNullableBool(byte onOff)
	{
		switch (onOff)
		{
			case 1:
				return 1;
			case 2:
				return 0;
			default:
				return -1;
		}
	}
}
