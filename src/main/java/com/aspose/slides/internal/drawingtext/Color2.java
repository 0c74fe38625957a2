/*
 * Holds one color as a single packed 32-bit ARGB int, with alpha in the top byte and blue in the
 * bottom, and offers named opaque presets plus two fully transparent ones. Every constructor and
 * factory ends by storing that int. The getters unpack it by shifting and masking, and equality,
 * hashing and toString all work straight off it. The field is final, so instances never change and
 * the shared constants can be handed out freely. Conversion to and from ArgbColor goes through
 * ColorConverter, and blend composites a translucent foreground over a background into an opaque
 * result.
 */
package com.aspose.slides.internal.drawingtext;

import com.aspose.slides.internal.colorconvert.ColorConverter;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

public class Color2
{
	/**
	 * Every named preset has alpha 0xff, so it is fully opaque; in each hex literal the first two
	 * digits are alpha, then red, green and blue, e.g. AliceBlue's 0xfff0f8ff is alpha 255, red
	 * 240, green 248, blue 255.
	 */
	public static final Color2 AliceBlue = new Color2(0xfff0f8ff);
	public static final Color2 AntiqueWhite = new Color2(0xfffaebd7);
	public static final Color2 Aqua = new Color2(0xff00ffff);
	public static final Color2 Aquamarine = new Color2(0xff7fffd4);
	public static final Color2 Azure = new Color2(0xfff0ffff);
	public static final Color2 Beige = new Color2(0xfff5f5dc);
	public static final Color2 Bisque = new Color2(0xffffe4c4);
	public static final Color2 Black = new Color2(0xff000000);
	public static final Color2 BlanchedAlmond = new Color2(0xffffebcd);
	public static final Color2 Blue = new Color2(0xff0000ff);
	public static final Color2 BlueViolet = new Color2(0xff8a2be2);
	public static final Color2 Brown = new Color2(0xffa52a2a);
	public static final Color2 BurlyWood = new Color2(0xffdeb887);
	public static final Color2 CadetBlue = new Color2(0xff5f9ea0);
	public static final Color2 Chartreuse = new Color2(0xff7fff00);
	public static final Color2 Chocolate = new Color2(0xffd2691e);
	public static final Color2 Coral = new Color2(0xffff7f50);
	public static final Color2 CornflowerBlue = new Color2(0xff6495ed);
	public static final Color2 Cornsilk = new Color2(0xfffff8dc);
	public static final Color2 Crimson = new Color2(0xffdc143c);
	/**
	 * Cyan holds the same value as Aqua, so the two compare equal and share a hash code even
	 * though they are separate instances.
	 */
	public static final Color2 Cyan = new Color2(0xff00ffff);
	public static final Color2 DarkBlue = new Color2(0xff00008b);
	public static final Color2 DarkCyan = new Color2(0xff008b8b);
	public static final Color2 DarkMagenta = new Color2(0xff8b008b);
	public static final Color2 DarkGoldenrod = new Color2(0xffb8860b);
	public static final Color2 DarkGreen = new Color2(0xff006400);
	public static final Color2 DarkKhaki = new Color2(0xffbdb76b);
	public static final Color2 DarkOliveGreen = new Color2(0xff556b2f);
	public static final Color2 DarkOrange = new Color2(0xffff8c00);
	public static final Color2 DarkOrchid = new Color2(0xff9932cc);
	public static final Color2 DarkRed = new Color2(0xff8b0000);
	public static final Color2 DarkSalmon = new Color2(0xffe9967a);
	public static final Color2 DarkSeaGreen = new Color2(0xff8fbc8b);
	public static final Color2 DarkSlateBlue = new Color2(0xff483d8b);
	public static final Color2 DarkSlateGray = new Color2(0xff2f4f4f);
	public static final Color2 DarkTurquoise = new Color2(0xff00ced1);
	public static final Color2 DarkViolet = new Color2(0xff9400d3);
	public static final Color2 DarkGray = new Color2(0xffa9a9a9);
	public static final Color2 DeepPink = new Color2(0xffff1493);
	public static final Color2 DeepSkyBlue = new Color2(0xff00bfff);
	public static final Color2 DimGray = new Color2(0xff696969);
	public static final Color2 DodgerBlue = new Color2(0xff1e90ff);
	public static final Color2 FireBrick = new Color2(0xffb22222);
	public static final Color2 FloralWhite = new Color2(0xfffffaf0);
	public static final Color2 ForestGreen = new Color2(0xff228b22);
	public static final Color2 Fuchsia = new Color2(0xffff00ff);
	public static final Color2 Gainsboro = new Color2(0xffdcdcdc);
	public static final Color2 GhostWhite = new Color2(0xfff8f8ff);
	public static final Color2 Gold = new Color2(0xffffd700);
	public static final Color2 Goldenrod = new Color2(0xffdaa520);
	public static final Color2 Gray = new Color2(0xff808080);
	public static final Color2 Green = new Color2(0xff008000);
	public static final Color2 GreenYellow = new Color2(0xffadff2f);
	public static final Color2 Honeydew = new Color2(0xfff0fff0);
	public static final Color2 HotPink = new Color2(0xffff69b4);
	public static final Color2 IndianRed = new Color2(0xffcd5c5c);
	public static final Color2 Indigo = new Color2(0xff4b0082);
	public static final Color2 Ivory = new Color2(0xfffffff0);
	public static final Color2 Khaki = new Color2(0xfff0e68c);
	public static final Color2 Lavender = new Color2(0xffe6e6fa);
	public static final Color2 LavenderBlush = new Color2(0xfffff0f5);
	public static final Color2 LawnGreen = new Color2(0xff7cfc00);
	public static final Color2 LemonChiffon = new Color2(0xfffffacd);
	public static final Color2 LightBlue = new Color2(0xffadd8e6);
	public static final Color2 LightCoral = new Color2(0xfff08080);
	public static final Color2 LightCyan = new Color2(0xffe0ffff);
	public static final Color2 LightGoldenrodYellow = new Color2(0xfffafad2);
	public static final Color2 LightGray = new Color2(0xffd3d3d3);
	public static final Color2 LightGreen = new Color2(0xff90ee90);
	public static final Color2 LightPink = new Color2(0xffffb6c1);
	public static final Color2 LightSalmon = new Color2(0xffffa07a);
	public static final Color2 LightSeaGreen = new Color2(0xff20b2aa);
	public static final Color2 LightSkyBlue = new Color2(0xff87cefa);
	public static final Color2 LightSlateGray = new Color2(0xff778899);
	public static final Color2 LightSteelBlue = new Color2(0xffb0c4de);
	public static final Color2 LightYellow = new Color2(0xffffffe0);
	public static final Color2 Lime = new Color2(0xff00ff00);
	public static final Color2 LimeGreen = new Color2(0xff32cd32);
	public static final Color2 Linen = new Color2(0xfffaf0e6);
	/**
	 * Same argb as Fuchsia, so equalColors reports the two as equal.
	 */
	public static final Color2 Magenta = new Color2(0xffff00ff);
	public static final Color2 Maroon = new Color2(0xff800000);
	public static final Color2 MediumAquamarine = new Color2(0xff66cdaa);
	public static final Color2 MediumBlue = new Color2(0xff0000cd);
	public static final Color2 MediumOrchid = new Color2(0xffba55d3);
	public static final Color2 MediumPurple = new Color2(0xff9370db);
	public static final Color2 MediumSeaGreen = new Color2(0xff3cb371);
	public static final Color2 MediumSlateBlue = new Color2(0xff7b68ee);
	public static final Color2 MediumSpringGreen = new Color2(0xff00fa9a);
	public static final Color2 MediumTurquoise = new Color2(0xff48d1cc);
	public static final Color2 MediumVioletRed = new Color2(0xffc71585);
	public static final Color2 MidnightBlue = new Color2(0xff191970);
	public static final Color2 MintCream = new Color2(0xfff5fffa);
	public static final Color2 MistyRose = new Color2(0xffffe4e1);
	public static final Color2 Moccasin = new Color2(0xffffe4b5);
	public static final Color2 NavajoWhite = new Color2(0xffffdead);
	public static final Color2 Navy = new Color2(0xff000080);
	public static final Color2 OldLace = new Color2(0xfffdf5e6);
	public static final Color2 Olive = new Color2(0xff808000);
	public static final Color2 OliveDrab = new Color2(0xff6b8e23);
	public static final Color2 Orange = new Color2(0xffffa500);
	public static final Color2 OrangeRed = new Color2(0xffff4500);
	public static final Color2 Orchid = new Color2(0xffda70d6);
	public static final Color2 PaleGoldenrod = new Color2(0xffeee8aa);
	public static final Color2 PaleGreen = new Color2(0xff98fb98);
	public static final Color2 PaleTurquoise = new Color2(0xffafeeee);
	public static final Color2 PaleVioletRed = new Color2(0xffdb7093);
	public static final Color2 PapayaWhip = new Color2(0xffffefd5);
	public static final Color2 PeachPuff = new Color2(0xffffdab9);
	public static final Color2 Peru = new Color2(0xffcd853f);
	public static final Color2 Pink = new Color2(0xffffc0cb);
	public static final Color2 Plum = new Color2(0xffdda0dd);
	public static final Color2 PowderBlue = new Color2(0xffb0e0e6);
	public static final Color2 Purple = new Color2(0xff800080);
	public static final Color2 Red = new Color2(0xffff0000);
	public static final Color2 RosyBrown = new Color2(0xffbc8f8f);
	public static final Color2 RoyalBlue = new Color2(0xff4169e1);
	public static final Color2 SaddleBrown = new Color2(0xff8b4513);
	public static final Color2 Salmon = new Color2(0xfffa8072);
	public static final Color2 SandyBrown = new Color2(0xfff4a460);
	public static final Color2 SeaGreen = new Color2(0xff2e8b57);
	public static final Color2 SeaShell = new Color2(0xfffff5ee);
	public static final Color2 Sienna = new Color2(0xffa0522d);
	public static final Color2 Silver = new Color2(0xffc0c0c0);
	public static final Color2 SkyBlue = new Color2(0xff87ceeb);
	public static final Color2 SlateBlue = new Color2(0xff6a5acd);
	public static final Color2 SlateGray = new Color2(0xff708090);
	public static final Color2 Snow = new Color2(0xfffffafa);
	public static final Color2 SpringGreen = new Color2(0xff00ff7f);
	public static final Color2 SteelBlue = new Color2(0xff4682b4);
	public static final Color2 Tan = new Color2(0xffd2b48c);
	public static final Color2 Teal = new Color2(0xff008080);
	public static final Color2 Thistle = new Color2(0xffd8bfd8);
	public static final Color2 Tomato = new Color2(0xffff6347);
	public static final Color2 Turquoise = new Color2(0xff40e0d0);
	public static final Color2 Violet = new Color2(0xffee82ee);
	public static final Color2 Wheat = new Color2(0xfff5deb3);
	public static final Color2 White = new Color2(0xffffffff);
	public static final Color2 WhiteSmoke = new Color2(0xfff5f5f5);
	public static final Color2 Yellow = new Color2(0xffffff00);
	public static final Color2 YellowGreen = new Color2(0xff9acd32);
	/**
	 * Alpha 0 with white channels gives a fully transparent color, yet it is not empty, since
	 * isEmpty tests for an argb of exactly zero.
	 */
	public static final Color2 TransparentWhite = new Color2(0x00ffffff);
	/**
	 * All four channels are zero; isEmpty is true for this value and for any other Color2 with the
	 * same zero argb, such as fromArgb(0, 0, 0, 0).
	 */
	public static final Color2 Empty = new Color2(0x00000000);

	/**
	 * Delegates to ColorConverter, which receives this instance rather than the raw argb.
	 */
	public final ArgbColor toDrawingColor()
	{
		return ColorConverter.toDrawingColor(this);
	}

	/**
	 * Goes through the packed int of the given color, so only its four 8-bit channels carry over;
	 * a null argument fails on the toArgb call with a NullPointerException.
	 */
	public static Color2 fromDrawingColor(ArgbColor color)
	{
		return ColorConverter.fromArgb(color.toArgb());
	}

	/**
	 * Same as the four-argument constructor, including the masking of each channel to its low 8
	 * bits.
	 */
	public static Color2 fromArgb(int alpha, int red, int green, int blue)
	{
		return new Color2(alpha, red, green, blue);
	}

	/**
	 * Alpha-composites foreground over background: each channel is the foreground weighted by its
	 * alpha fraction plus the background weighted by the rest, and the background's own alpha is
	 * ignored. For a foreground with alpha 128 and red 255 over a background with red 0, part1 is
	 * about 0.502 and red becomes round(128.0) = 128. The result always has alpha 0xff.
	 */
	public static Color2 blend(Color2 foreground, Color2 background)
	{
		int r, g, b;
		double part1, part2;
		// Dividing by 255 maps alpha 0..255 onto 0.0..1.0, so a fully opaque foreground gives
		// part1 = 1.0 and its own channels come back unchanged, while alpha 0 returns the
		// background's channels.
		part1 = foreground.getAlpha() / (double)0xff;
		part2 = 1 - part1;
		// Both inputs lie in 0..255 and the two weights sum to 1, so the rounded sum stays within
		// 0..255 before the constructor masks it into place.
		r = TypeCasts.toInt32(SystemMath.round(part1 * foreground.getRed() + part2 * background.getRed()), 14);
		g = TypeCasts.toInt32(SystemMath.round(part1 * foreground.getGreen() + part2 * background.getGreen()), 14);
		b = TypeCasts.toInt32(SystemMath.round(part1 * foreground.getBlue() + part2 * background.getBlue()), 14);
		return new Color2(0xff, r, g, b);
	}

	public String toString()
	{
		// Formats the packed value as eight hex digits in the invariant culture, e.g. Blue prints
		// as DrColor [FF0000FF].
		return StringHelper.format("DrColor [{0}]", Int32Helper.toStringFormatStyle(argb, "X8", CultureInfo.getInvariantCulture()));
	}

	/**
	 * The only state: alpha in bits 24-31, red in 16-23, green in 8-15 and blue in 0-7. Being
	 * final, it makes each instance immutable.
	 */
	private final int argb;

	/**
	 * Stores the value as given with no masking; an alpha of 0x80 or more makes this int negative,
	 * which the getters handle.
	 */
	public Color2(int argb)
	{
		this.argb = argb;
	}

	public Color2(int alpha, int red, int green, int blue)
	{
		// Each channel is masked to its low 8 bits before shifting, so out-of-range inputs wrap
		// instead of spilling into a neighbouring channel: red 256 becomes 0 and red -1 becomes
		// 255.
		argb = ((alpha & 0xff) << 24) | ((red & 0xff) << 16) | ((green & 0xff) << 8) | ((blue & 0xff) << 0);
	}

	public Color2(int alpha, Color2 baseColor)
	{
		// Keeps the RGB of baseColor and swaps in the new alpha, e.g. alpha 0 with Red gives
		// 0x00ff0000.
		this(alpha, baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue());
	}
	/// <param name="red"> Red component of the color.</param>
	/// <param name="green">Green component of the color.</param>
	/// <param name="blue"> Blue component of the color.</param>
	public Color2(int red, int green, int blue)
	{
		// Alpha is fixed at 0xff, so the result is opaque.
		this(0xff, red, green, blue);
	}

	public final int getAlpha()
	{
		// The shift is arithmetic, so for a negative argb such as Black's 0xff000000 it yields -1;
		// the 0xff mask strips the sign bits and leaves 255.
		return (argb >> 24) & 0xff;
	}

	/**
	 * The alpha component, as getAlpha gives it; 255 means fully opaque.
	 */
	public final int getTransparentIndex()
	{
		return getAlpha();
	}

	public final int getRed()
	{
		// The channel is shifted down to the bottom byte and everything above is masked off; for
		// 0xff8a2be2 this gives 0x8a = 138.
		return (argb >> 16) & 0xff;
	}

	public final int getGreen()
	{
		return (argb >> 8) & 0xff;
	}

	public final int getBlue()
	{
		return (argb >> 0) & 0xff;
	}


	/**
	 * Tests the whole packed value, so only a color with zero alpha and zero RGB counts as empty;
	 * TransparentWhite does not.
	 */
	public final boolean isEmpty()
	{
		return argb == 0;
	}

	public final int toArgb()
	{
		return argb;
	}

	/**
	 * Returning the packed int keeps hashCode consistent with equals: equal colors share one argb
	 * and therefore one hash.
	 */
	@Override
	public int hashCode()
	{
		return argb;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Only a cast result that is not null goes on to the argb comparison in equalColors; a
		// null cast result ends in false.
		Color2 color = TypeCasts.cast(obj, Color2.class);
		if (color == null)
		{
			return false;
		}
		return equalColors(this, color);
	}

	/**
	* Compare two colors by value.
	*
	* @param a Left side of compare.
	* @param b Right side of compare.
	* @return True, if the values are equal.
	*/
	public static boolean equalColors(Color2 a, Color2 b)
	{
		// The identity check comes first, so two references to the same object, and two nulls,
		// count as equal without reading a field; after it, a single null on either side means
		// unequal.
		if (ObjectUtil.areSame(a, b))
		{
			return true;
		}
		if (ObjectUtil.areSame(null, a))
		{
			return false;
		}
		if (ObjectUtil.areSame(null, b))
		{
			return false;
		}

		// Value comparison: distinct instances such as Aqua and Cyan are equal here.
		return a.argb == b.argb;
	}

	/**
	* Compare two colors by value.
	*
	* @param a Left side of compare.
	* @param b Right side of compare.
	* @return True, if the values are equal.
	*/
	public static boolean areEqual(Color2 a, Color2 b)
	{
		// Alias for equalColors with the same null rules.
		return equalColors(a, b);
	}

	/**
	* Compare two colors by value.
	*
	* @param a Left side of compare.
	* @param b Right side of compare.
	* @return True, if the values are not equal.
	*/
	public static boolean areNotEqual(Color2 a, Color2 b)
	{
		// Exact negation of equalColors, so two nulls are not reported unequal, while a single
		// null is.
		return !equalColors(a, b);
	}
}
