/*
 * Parses CSS color text (`none`, `rgb()` with integer or percent channels, `#RRGGBB`, `#RGB`, or a
 * color name) into an ArgbColor whose alpha comes from an opacity multiplier, and prints a color
 * back as text. `parse` starts from an empty color and records the raw input. It then tries each
 * format in turn, and `namedColor` resolves any remaining text through a table of system color
 * names before falling back to ArgbColor.fromName. A RuntimeException is rethrown unless
 * ErrorSettings.ignoreErrors is set, in which case the still-empty color is returned.
 */
package com.aspose.slides.internal.css4;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.colors.SystemColors;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.errors.ErrorSettings;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.ByteUtils;

/**
 * CSS Paint
 */
public class Color2
{
	/**
	 * Raw input given to parse, kept untrimmed; the constructor leaves it null, so only directly
	 * constructed colors reach the hex branch of toString.
	 */
	private java.lang.String source;
	private int colorType;

	public final void setColorType(int value)
	{
		colorType = value;
	}

	private com.aspose.slides.internal.drawing2.ArgbColor colorValue = new com.aspose.slides.internal.drawing2.ArgbColor();

	/**
	 * Getter and setter both pass through copy(), so callers and this object never hold the same
	 * ArgbColor instance.
	 */
	public final com.aspose.slides.internal.drawing2.ArgbColor getColorValue()
	{
		return colorValue.copy();
	}

	public final void setColorValue(final com.aspose.slides.internal.drawing2.ArgbColor value)
	{
		colorValue = value.copy();
	}

	public Color2(final com.aspose.slides.internal.drawing2.ArgbColor color)
	{
		this.setColorValue(color.copy());
		this.setColorType(1);
	}

	/**
	 * Parses color from string.
	 * 
	 * @param color Color string.
	 * @return Color value.
	 */
	public static Color2 parse(String color)
	{
		return parse(color, 1f);
	}

	/**
	 * Parses color from string with alpha-channel multiplier.
	 * 
	 * @param color Color string.
	 * @param opacity Alpha-channel multiplier.
	 * @return Color value.
	 */
	public static Color2 parse(String color, float opacity)
	{        
		// Starting from the empty color means that both "none" and a swallowed parse error return
		// an empty color.
		Color2 style = new Color2(ArgbColor.getEmpty().copy());

		// Stored before trimming, so toString later reproduces the input exactly, surrounding
		// whitespace included.
		style.source = color;

		try
		{
			if (color != null)
			{
				color = StringHelper.trim(color);
			}

			if ("none".equals(StringHelper.toLower(color)))
			{                 
				return style;
			}

			// Opacity scales full alpha: 1 gives 255, and 0.5 gives 127.5 before the cast; every
			// branch below uses this alpha instead of any alpha in the input.
			int alpha = TypeCasts.castToInt32(255f * opacity, 13);

			if (StringHelper.startsWith(StringHelper.toLower(color), "rgb("))
			{
				color = StringHelper.replace(color, "rgb(", StringHelper.EMPTY);

				if (StringHelper.endsWith(StringHelper.toLower(color), ")"))
				{
					color = StringHelper.replace(color, ")", StringHelper.EMPTY);
				}

				// The first three comma-separated parts are the red, green and blue channels;
				// fewer than three parts raises an index exception that the catch below handles.
				String[] splits = StringHelper.splitByStrings(color, new String[] {","}, 1);
				// A percent part is scaled to 0–255, so "50%" gives 255 * 50 / 100 = 127.5 before
				// rounding; a part without "%" is converted as a plain integer.
				style.setColorValue(ArgbColor.fromArgb (alpha,
					(StringHelper.endsWith(splits[0], "%") ? TypeCasts.castToInt32(Double.valueOf(SystemMath.round(255.0 * ByteBoxing.toByte(StringHelper.trimChar(splits[0], '%')) / 100.0)), 14) : ByteBoxing.toInt32(splits[0])),
					(StringHelper.endsWith(splits[1], "%") ? TypeCasts.castToInt32(Double.valueOf(SystemMath.round(255.0 * ByteBoxing.toByte(StringHelper.trimChar(splits[1], '%')) / 100.0)), 14) : ByteBoxing.toInt32(splits[1])),
					(StringHelper.endsWith(splits[2], "%") ? TypeCasts.castToInt32(Double.valueOf(SystemMath.round(255.0 * ByteBoxing.toByte(StringHelper.trimChar(splits[2], '%')) / 100.0)), 14) : ByteBoxing.toInt32(splits[2]))).copy());
			}
			else if (StringHelper.startsWith(StringHelper.toLower(color), "#") && color.length() == 7)
			{
				color = StringHelper.replace(color, "#", StringHelper.EMPTY);
				// The length check counted the leading '#', so six characters remain: "#1a2b3c"
				// splits into "1a", "2b", "3c", each parsed as one channel.
				String[] rgb = new String[] { StringHelper.substring(color, 0, 2), StringHelper.substring(color, 2, 2), StringHelper.substring(color, 4, 2) };
				style.setColorValue(ArgbColor.fromArgb (
					alpha,
					Int32Helper.parse(rgb[0], 512),
					Int32Helper.parse(rgb[1], 512),
					Int32Helper.parse(rgb[2], 512)).copy());
			}
			else if (StringHelper.startsWith(StringHelper.toLower(color), "#") && color.length() == 4)
			{
				color = StringHelper.replace(color, "#", StringHelper.EMPTY);
				// Each single digit is doubled, so "#abc" becomes "aa", "bb", "cc" before the same
				// parsing as the six-digit form.
				String[] rgb = new String[] {
					StringHelper.concat(StringHelper.substring(color, 0, 1), StringHelper.substring(color, 0, 1)), 
					StringHelper.concat(StringHelper.substring(color, 1, 1), StringHelper.substring(color, 1, 1)), 
					StringHelper.concat(StringHelper.substring(color, 2, 1), StringHelper.substring(color, 2, 1))};
				style.setColorValue(ArgbColor.fromArgb (
					alpha,
					Int32Helper.parse(rgb[0], 512),
					Int32Helper.parse(rgb[1], 512),
					Int32Helper.parse(rgb[2], 512)).copy());
			}
			else
			{
				ArgbColor rgb = Color2.namedColor(color).copy();
				// Only the red, green and blue bytes of the named color are kept; masking with
				// 0xFF turns them into 0–255 ints.
				style.setColorValue(ArgbColor.fromArgb(alpha, rgb.getR() & 0xFF, rgb.getG() & 0xFF, rgb.getB() & 0xFF).copy());
			}
		}
		catch (RuntimeException e)
		{
			// Every setColorValue call is the last step of its branch, so a swallowed error leaves
			// the color empty while source still holds the input.
			if (!ErrorSettings.ignoreErrors) 
			{
				throw e; 
			}
		}

		return style;
	}

	/**
	 * Returns source color string or Rgb hexadecimal string if source is empty.
	 */
	@Override
	public String toString()
	{
		// A non-null source is returned verbatim, even when it failed to parse.
		if (this.source != null)
		{
			return this.source;
		}

		// #RRGGBB
		return StringHelper.format ("#{0}{1}{2}",
			ByteUtils.format(getColorValue().getR(), "X2", CultureInfo.getInvariantCulture()),
			ByteUtils.format(getColorValue().getG(), "X2", CultureInfo.getInvariantCulture()),
			ByteUtils.format(getColorValue().getB(), "X2", CultureInfo.getInvariantCulture()));
	}

	/**
	 * Color names table.
	 */
	private static final AttributeNameTable colorNames = new AttributeNameTable(
		"activeborder",
		"activecaption",
		"appworkspace",
		"background",
		"buttonface",
		"buttonhighlight",
		"buttonshadow",
		"buttontext",
		"captiontext",
		"graytext",
		"highlight",
		"highlighttext",
		"inactiveborder",
		"inactivecaption",
		"inactivecaptiontext",
		"infobackground",
		"infotext",
		"menu",
		"menutext",
		"scrollbar",
		"threeddarkshadow",
		"threedface",
		"threedhighlight",
		"threedlightshadow",
		"threedshadow",
		"window",
		"windowframe",
		"windowtext");

	/**
	 * Returns <c>Color</c> by its name.
	 * 
	 * @param name Color name.
	 * @return The System Color by its name.
	 */
	private static ArgbColor namedColor(String name)
	{
		// Names are lowercased with the invariant culture, and the case numbers must follow the
		// order of the colorNames table; any index outside 0–27 falls through to the default.
		switch (colorNames.indexOf(StringHelper.toLowerInvariant(name)))
		{
			case 0:
			{
				return SystemColors.getActiveBorder();
			}
			case 1:
			{
				return SystemColors.getActiveCaption();
			}
			case 2:
			{
				return SystemColors.getAppWorkspace();
			}
			case 3:
			{
				return SystemColors.getBackground();
			}
			case 4:
			{
				return SystemColors.getButtonFace();
			}
			case 5:
			{
				return SystemColors.getButtonHighlight();
			}
			case 6:
			{
				return SystemColors.getButtonShadow();
			}
			case 7:
			{
				return SystemColors.getButtonText();
			}
			case 8:
			{
				return SystemColors.getCaptionText();
			}
			case 9:
			{
				return SystemColors.getGrayText();
			}
			case 10:
			{
				return SystemColors.getHighlight();
			}
			case 11:
			{
				return SystemColors.getHighlightText();
			}
			case 12:
			{
				return SystemColors.getInactiveBorder();
			}
			case 13:
			{
				return SystemColors.getInactiveCaption();
			}
			case 14:
			{
				return SystemColors.getInactiveCaptionText();
			}
			case 15:
			{
				return SystemColors.getInfoBackground();
			}
			case 16:
			{
				return SystemColors.getInfoText();
			}
			case 17:
			{
				return SystemColors.getMenu();
			}
			case 18:
			{
				return SystemColors.getMenuText();
			}
			case 19:
			{
				return SystemColors.getScrollbar();
			}
			case 20:
			{
				return SystemColors.getThreeDDarkShadow();
			}
			case 21:
			{
				return SystemColors.getThreeDFace();
			}
			case 22:
			{
				return SystemColors.getThreeDHighlight();
			}
			case 23:
			{
				return SystemColors.getThreeDLightShadow();
			}
			case 24:
			{
				return SystemColors.getThreeDShadow();
			}
			case 25:
			{
				return SystemColors.getWindow();
			}
			case 26:
			{
				return SystemColors.getWindowFrame();
			}
			case 27:
			{
				return SystemColors.getWindowText();
			}
			default:
			{
				// Text that is not one of the listed system color names goes to ArgbColor.fromName
				// with its original casing.
				return ArgbColor.fromName(name);
			}
		}
	}
}
