package com.aspose.slides;

import java.util.Arrays;
import java.util.Objects;

/**
 * A font reference: the font name, charset, pitch and family, font type and panose bytes.
 * A name of the form "+mn-lt", "+mj-ea" or "+mn-cs" is a theme font reference: "+mn" picks the
 * theme's minor fonts and "+mj" its major fonts, and "lt", "ea" and "cs" pick the Latin, East
 * Asian and complex script font of that set.
 */
public class FontData implements IFontData
{
	private String fontName;
	// 1 is the default charset and 0 the unknown pitch and family, as in a font element that
	// leaves both out.
	private byte charset = 1;
	private byte pitchFamily;
	private byte fontType;
	private byte[] panose;

	public FontData()
	{
	}

	public FontData(String fontName)
	{
		this.fontName = fontName;
	}

	/** Copies the name and, from another FontData, its charset, pitch family, font type and panose. */
	public FontData(IFontData source)
	{
		this.fontName = source.getFontName();
		if (source instanceof FontData)
		{
			FontData other = (FontData)source;
			this.charset = other.charset;
			this.pitchFamily = other.pitchFamily;
			this.fontType = other.fontType;
			this.panose = other.panose == null ? null : other.panose.clone();
		}
	}

	/** Takes the face name, charset, pitch and family and font type of a PPT font entity. */
	FontData(com.aspose.slides.internal.ole2.FontEntityAtom entity)
	{
		this.fontName = entity.getFontName();
		this.charset = entity.getCharset();
		this.pitchFamily = entity.getPitchAndFamily();
		this.fontType = entity.getFontType();
	}

	public String getFontName()
	{
		return fontName;
	}

	final void setFontName(String value)
	{
		fontName = value;
	}

	/** The font name, as style sheets and other text formats write a font. */
	@Override
	public String toString()
	{
		return fontName;
	}

	/**
	 * Returns the name of the theme font this font refers to, or the font's own name when it is
	 * not a theme reference, the theme is null or the theme has no such font.
	 */
	public String getFontName(IThemeEffectiveData theme)
	{
		FontData resolved = resolveFromTheme(theme);
		return resolved != null ? resolved.getFontName() : fontName;
	}

	/**
	 * Returns the theme font this font refers to, or null when it is not a theme reference, the
	 * theme is null or the theme has no such font.
	 */
	final FontData resolveFromTheme(IThemeEffectiveData theme)
	{
		if (theme == null || theme.getFontScheme() == null || !isThemeReference(fontName))
		{
			return null;
		}
		IFontSchemeEffectiveData scheme = theme.getFontScheme();
		IFontsEffectiveData fonts = fontName.startsWith("+mn-") ? scheme.getMinor() : scheme.getMajor();
		if (fonts == null)
		{
			return null;
		}
		IFontData font;
		switch (fontName.substring(4))
		{
			case "lt":
				font = fonts.getLatinFont();
				break;
			case "ea":
				font = fonts.getEastAsianFont();
				break;
			default:
				font = fonts.getComplexScriptFont();
				break;
		}
		if (font == null)
		{
			return null;
		}
		return font instanceof FontData ? (FontData)font : new FontData(font);
	}

	private static boolean isThemeReference(String name)
	{
		if (name == null || name.length() != 6)
		{
			return false;
		}
		String set = name.substring(0, 4);
		String script = name.substring(4);
		return (set.equals("+mn-") || set.equals("+mj-"))
				&& (script.equals("lt") || script.equals("ea") || script.equals("cs"));
	}

	final byte getCharset()
	{
		return charset;
	}

	final void setCharset(byte value)
	{
		charset = value;
	}

	final byte getPitchFamily()
	{
		return pitchFamily;
	}

	final void setPitchFamily(byte value)
	{
		pitchFamily = value;
	}

	/** The same value as getPitchFamily. */
	final byte getPitchAndFamily()
	{
		return pitchFamily;
	}

	final byte getFontType()
	{
		return fontType;
	}

	final void setFontType(byte value)
	{
		fontType = value;
	}

	/** The panose bytes, or null when unknown. */
	final byte[] getPanose()
	{
		return panose;
	}

	final void setPanose(byte[] value)
	{
		panose = value;
	}

	/** The panose bytes, as getPanose; callers compare them with a font file's panose. */
	final byte[] getData()
	{
		return panose;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!(obj instanceof FontData))
		{
			return false;
		}
		FontData other = (FontData)obj;
		return Objects.equals(fontName, other.fontName) && charset == other.charset
				&& pitchFamily == other.pitchFamily && fontType == other.fontType
				&& Arrays.equals(panose, other.panose);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(fontName, charset, pitchFamily, fontType) * 31 + Arrays.hashCode(panose);
	}
}
