package com.aspose.slides;

import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.odf.TypefaceElementData;

/**
 * Copies a font between FontData and a DrawingML text font element (a:latin, a:ea, a:cs, a:sym,
 * a:buFont; CT_TextFont of ECMA-376 Part 1, 21.1.2.3.7): typeface, panose (ten bytes as hex
 * binary), pitchFamily and charset.
 */
final class FontDataSerializer
{
	private FontDataSerializer()
	{
	}

	static void read(FontData font, TypefaceElementData source)
	{
		font.setFontName(source.getTypeface());
		font.setPanose(parsePanose(source.getPanose()));
		font.setPitchFamily(source.getPitchFamily());
		font.setCharset(source.getCharset());
	}

	/**
	 * Writes nothing for a null font; otherwise creates the element through the adder and fills it.
	 */
	static void write(IFontData font, TypefaceElementData.TypefaceFactory adder)
	{
		if (font == null)
			return;

		write(font, adder.create());
	}

	/**
	 * Fills an element already created; writes nothing for a null font.
	 */
	static void write(IFontData font, TypefaceElementData target)
	{
		if (font == null)
			return;

		target.setTypeface(font.getFontName());
		if (font instanceof FontData)
		{
			FontData data = (FontData)font;
			byte[] panose = data.getPanose();
			if (panose != null && panose.length > 0)
				target.setPanose(StreamUtils.toHexString(panose));
			target.setPitchFamily(data.getPitchFamily());
			target.setCharset(data.getCharset());
		}
	}

	/** Hex binary to bytes; null for an absent value or one that is not whole hex pairs. */
	private static byte[] parsePanose(String hex)
	{
		if (hex == null || hex.length() == 0 || (hex.length() & 1) != 0)
			return null;

		byte[] result = new byte[hex.length() / 2];
		for (int i = 0; i < result.length; i++)
		{
			int hi = Character.digit(hex.charAt(2 * i), 16);
			int lo = Character.digit(hex.charAt(2 * i + 1), 16);
			if (hi < 0 || lo < 0)
				return null;
			result[i] = (byte)((hi << 4) | lo);
		}

		return result;
	}
}
