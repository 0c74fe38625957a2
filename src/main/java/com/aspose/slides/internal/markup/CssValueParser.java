/*
 * Parses CSS-like values from a slice of a string using one shared cursor, `pos`, which runs from
 * `start` up to `end` (exclusive). Most read methods first skip whitespace (every char at or below
 * ' ') and then advance `pos`, so callers read a value by calling them in sequence. The value
 * types are colours, identifiers, quoted or bare values, numbers, lengths converted to points,
 * percentages and integers. A colour is either a hex literal or a keyword with optional arguments.
 * A keyword colour can take a caller-supplied fallback colour and be followed by a transform
 * function. Keywords and units are matched by their position in `KEYWORDS`, so the case numbers
 * depend on that list's order.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IColorFormat;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public final class CssValueParser
{
	/**
	 * Source string; it may be null, but then `end` equals `start`, so no read reaches it.
	 */
	private final String text;
	private final int start;
	private final int end;
	/**
	 * Cursor shared by all read methods; always an absolute index into `text`.
	 */
	private int pos;

	/**
	 * Counts characters already consumed since `start`, not those still to read.
	 */
	public final int remaining()
	{
		return pos - start;
	}

	/**
	 * Takes an offset relative to `start`, the same scale that `remaining()` returns.
	 */
	public final void setPosition(int value)
	{
		pos = start + value;
	}

	/**
	 * A null value gives a zero-length slice, so every reader sees the end at once.
	 */
	public CssValueParser(String value)
	{
		this(value, 0, (value != null) ? value.length() : 0);
	}

	public CssValueParser(String value, int startIndex, int length)
	{
		text = value;
		start = startIndex;
		end = start + length;
		pos = startIndex;
	}

	public final void parseColor(IColorFormat result)
	{
		parseColorWithFallbacks(result, null, null, null, null);
	}

	/**
	 * Each fallback is used only when it is non-null and its colour type is not -1; otherwise
	 * preset 7 is set.
	 */
	public final void parseColorWithFallbacks(IColorFormat result, 
		IColorFormat fillIfNoErrors, 
		IColorFormat fillIfErrors, 
		IColorFormat lineIfNoErrors, 
		IColorFormat lineIfErrors)
	{
		// Empty or all-whitespace input leaves `result` unchanged.
		while (pos < end && text.charAt(pos) <= ' ')
			pos++;
		if (pos >= end)
			return;

		if (text.charAt(pos) == '#')
		{

			result.setColorType(0);
			pos++;
			int h0 = pos;
			while (pos < end && ((text.charAt(pos) >= '0' && text.charAt(pos) <= '9') || (text.charAt(pos) >= 'a' && text.charAt(pos) <= 'f') || (text.charAt(pos) >= 'A' && text.charAt(pos) <= 'F')))
				pos++;

			// With three hex digits, each nibble is doubled. For "#f80": 0xf → 255, 0x8 → 136, 0x0
			// → 0.
			if (pos - h0 <= 3)
			{
				int rgb = ByteBoxing.toInt32Radix(StringHelper.substring(text, h0, pos - h0), 16);

				int rgb1 = (rgb & 0xf00) >> 8;
				result.setR((byte)(16 * rgb1 + rgb1));

				int rgb2 = (rgb & 0xf0) >> 4;
				result.setG((byte)(16 * rgb2 + rgb2));

				int rgb3 = rgb & 0xf;
				result.setB((byte)(16 * rgb3 + rgb3));
			}
			else if (pos - h0 <= 6)
			{
				// ORing in 0xFF000000 forces full alpha, so "#336699" becomes 0xFF336699.
				long ce = ByteBoxing.parseLongRadix(StringHelper.substring(text, h0, pos - h0), 16) | 0xFF000000L;
				result.setColor(ArgbColor.fromArgb(ArgbColor.normalizeArgb((int) ce)).toAwtColor());
			}
			else
			{
				// More than six hex digits is not parsed and yields black.
				result.setR((byte)0);
				result.setG((byte)0);
				result.setB((byte)0);
			}
		}
		else
		{
			// A keyword can carry arguments such as "rgb(10,20,30)"; `readArguments` returns null
			// when no '(' follows.
			String name = (StringHelper.toLowerInvariant(readIdentifier()));
			String[] parameters = readArguments();

			// Case numbers are positions in `KEYWORDS`, so "black" at index 7 and unknown names
			// both reach the default.
			switch (KEYWORDS.indexOf(name))
			{
				case 0:
				{ //rgb
					result.setColorType(0);
					// The indexes work out to 0, 1 and 2. A missing component becomes 0, so
					// "rgb(255)" gives pure red.
					result.setR((parameters.length >= 1) ? XmlValueConverter.parseByte(parameters[2 - 2]) : 0);
					result.setG((parameters.length >= 2) ? XmlValueConverter.parseByte(parameters[3 - 2]) : 0);
					result.setB((parameters.length >= 3) ? XmlValueConverter.parseByte(parameters[4 - 2]) : 0);
					break;
				}
				case 1:
				{ //fill
					if (fillIfNoErrors != null && fillIfNoErrors.getColorType() != -1)
						result.copyFrom(fillIfNoErrors);
					else
						result.setPresetColor(7);
					break;
				}
				case 2:
				{ //fillBack
					if (fillIfErrors != null && fillIfErrors.getColorType() != -1)
						result.copyFrom(fillIfErrors);
					else
						result.setPresetColor(7);
					break;
				}
				case 3:
				{ //line
					if (lineIfNoErrors != null && lineIfNoErrors.getColorType() != -1)
						result.copyFrom(lineIfNoErrors);
					else
						result.setPresetColor(7);
					break;
				}
				case 4:
				{ //lineBack
					if (lineIfErrors != null && lineIfErrors.getColorType() != -1)
						result.copyFrom(lineIfErrors);
					else
						result.setPresetColor(7);
					break;
				}
				case 5:
				{ //lineOrFill
					// "lineorfill" prefers the line colour, while "fillthenline" below checks the
					// fill colour first.
					if (lineIfNoErrors != null && lineIfNoErrors.getColorType() != -1)
						result.copyFrom(lineIfNoErrors);
					else if (fillIfNoErrors != null && fillIfNoErrors.getColorType() != -1)
						result.copyFrom(fillIfNoErrors);
					else
						result.setPresetColor(7);
					break;
				}
				case 6:
				{ //fillThenLine
					if (fillIfNoErrors != null && fillIfNoErrors.getColorType() != -1)
						result.copyFrom(fillIfNoErrors);
					else if (lineIfNoErrors != null && lineIfNoErrors.getColorType() != -1)
						result.copyFrom(lineIfNoErrors);
					else
						result.setPresetColor(7);
					break;
				}
				case 8:
					result.setPresetColor(122);
					break;
				case 9:
					result.setPresetColor(50);
					break;
				case 10:
					result.setPresetColor(136);
					break;
				case 11:
					result.setPresetColor(80);
					break;
				case 12:
					result.setPresetColor(113);
					break;
				case 13:
					result.setPresetColor(112);
					break;
				case 14:
					result.setPresetColor(45);
					break;
				case 15:
					result.setPresetColor(51);
					break;
				case 16:
					result.setPresetColor(76);
					break;
				case 17:
					result.setPresetColor(97);
					break;
				case 18:
					result.setPresetColor(138);
					break;
				case 19:
					result.setPresetColor(95);
					break;
				case 20:
					result.setPresetColor(9);
					break;
				case 21:
					result.setPresetColor(130);
					break;
				case 22:
					result.setPresetColor(2);
					break;
				default:
					result.setPresetColor(7);
					break;
			}

			// After the colour is set, an optional bracketed list and a transform function such as
			// "red darken(128)" may follow.
			applyFunction(result);
		}
	}

	/**
	 * Reads letters, digits and '_' only, so "-" and "%" end an identifier; returns "" when none
	 * match.
	 */
	public final String readIdentifier()
	{
		while (pos < end && text.charAt(pos) <= ' ')
			pos++;
		int low = pos;
		while (pos < end && ((text.charAt(pos) >= 'A' && text.charAt(pos) <= 'Z') || (text.charAt(pos) >= 'a' && text.charAt(pos) <= 'z') || (text.charAt(pos) >= '0' && text.charAt(pos) <= '9') || text.charAt(pos) == '_'))
			pos++;
		return StringHelper.substring(text, low, pos - low);
	}

	/**
	 * Quoted values are returned without their quotes; bare values also allow '-'. Returns "" at
	 * the end of input.
	 */
	public final String readValue()
	{
		while (pos < end && text.charAt(pos) <= ' ')
			pos++;
		if (pos < end)
		{
			char stringDelimiter;
			if (text.charAt(pos) == '\'')
				stringDelimiter = '\'';
			else if (text.charAt(pos) == '"')
				stringDelimiter = '"';
			else
				stringDelimiter = 0;
			// The closing quote is not consumed, so `pos` is left on it.
			if (stringDelimiter != 0)
			{
				pos++;
				int low = pos;
				boolean escape = false;
				while (pos < end && (text.charAt(pos) != stringDelimiter || escape))
				{
					// A backslash makes the next character literal, so in 'a\'b' the inner quote
					// does not end the value; backslashes stay in the returned text.
					escape = !escape && text.charAt(pos) == '\\';
					pos++;
				}
				return StringHelper.substring(text, low, pos - low);
			}
			int low = pos;
			while (pos < end && ((text.charAt(pos) >= 'A' && text.charAt(pos) <= 'Z') || (text.charAt(pos) >= 'a' && text.charAt(pos) <= 'z') || (text.charAt(pos) >= '0' && text.charAt(pos) <= '9') || text.charAt(pos) == '_' || text.charAt(pos) == '-'))
				pos++;
			return StringHelper.substring(text, low, pos - low);
		}
		return "";
	}

	/**
	 * Parses an unsigned number. "12.5" gives 12.5, "50%" gives 0.5, "65536f" gives 1.0, and no
	 * digits gives NaN.
	 */
	public final float readNumber()
	{
		double frac;
		int integerPart;
		while (pos < end && text.charAt(pos) <= ' ')
			pos++;
		int low = pos;

		integerPart = 0;
		frac = 0.0F;
		while (pos < end && (text.charAt(pos) >= '0' && text.charAt(pos) <= '9'))
			integerPart = integerPart * 10 + (text.charAt(pos++) - '0');
		if (pos < end)
		{
			// 'f' suffix: fixed-point value in 1/65536 units
			if (low < pos && (text.charAt(pos) == 'f' || text.charAt(pos) == 'F'))
			{
				pos++;
				return (float) integerPart / 65536;
			}
			if (text.charAt(pos) == '.')
			{
				pos++;
				// The fraction weight starts at 0.1 rounded to float and shrinks tenfold per
				// digit, so ".25" adds 0.2 + 0.05.
				double frac_mul = 0.10000000149F;
				while (pos < end && (text.charAt(pos) >= '0' && text.charAt(pos) <= '9'))
				{
					frac += ((text.charAt(pos) - '0') * frac_mul);
					frac_mul /= 10;
					pos++;
				}
			}
		}

		// A percentage needs at least one digit before it; "1.5%" gives 0.015.
		if (low < pos && pos < end && text.charAt(pos) == '%')
		{
			pos++;
			return (float) (((double) integerPart + frac) / 100.0);
		}
		if (pos == low)
			return Float.NaN;
		else
			return (float) ((double) integerPart + frac);
	}

	/**
	 * Any bracketed integer list is read and discarded. Then the next identifier, with its first
	 * argument if any, names a transform.
	 */
	private void applyFunction(IColorFormat result)
	{
		readIntList();
		if (pos < end)
		{

			String function = (StringHelper.toLowerInvariant(readIdentifier()));
			String[] parameters = readArguments();

			if (function.length() > 0)
				applyColorTransform(result, function, (parameters != null && parameters.length > 0) ? parameters[0] : null);
		}
	}

	/**
	 * Splits "(12,34)" into "12" and "34"; each pass first steps over the '(' or ',' before the
	 * argument.
	 */
	private String[] readArguments()
	{
		String[] parameters;

		while (pos < end && text.charAt(pos) <= ' ')
			pos++;

		if (pos < end && text.charAt(pos) == '(')
		{
			List _list = new List();

			while (pos < end && text.charAt(pos) != ')')
			{
				pos++;
				while (pos < end && text.charAt(pos) <= ' ')
					pos++;

				int low = pos;
				while (pos < end && text.charAt(pos) != ',' && text.charAt(pos) != ')')
					pos++;

				int high = pos;

				// Moves `high` back from the delimiter so that the delimiter is not part of the
				// argument.
				while (low < high && ((text.charAt(high - 1) < '0') || high >= end || text.charAt(high) == ',' || text.charAt(high) == ')'))
				{
					high--;
				}
				// The length is capped at `end - low` so the substring never runs past the slice.
				_list.addItem(StringHelper.substring(text, low, Math.min(high - low + 1, end - low)));
			}
			
			return (String[]) _list.toArray(new String[0]);			
		}
		else
			parameters = null;

		return parameters;
	}

	/**
	 * Reads a list like "[1,2]" as integers; `pos` stops on the ']' without consuming it.
	 */
	private int[] readIntList()
	{
		int[] indexes;

		while (pos < end && text.charAt(pos) <= ' ')
			pos++;

		if (pos < end && text.charAt(pos) == '[')
		{
			List _list = new List();

			while (pos < end && text.charAt(pos) != ']')
			{
				pos++;
				while (pos < end && text.charAt(pos) <= ' ')
					pos++;

				int low = pos;
				while (pos < end && text.charAt(pos) != ',' && (((text.charAt(pos) >= '0' && text.charAt(pos) <= '9') && text.charAt(pos) != ']')))
					pos++;

				int high = pos;
				_list.addItem(Int32Helper.parse(StringHelper.substring(text, low, high - low)));
			}
			return ExceptionLogger.toIntArray(_list);
		}
		else
			indexes = null;

		return indexes;
	}

	/**
	 * Case numbers are positions in `KEYWORDS`. Unknown names fall to the default and leave
	 * `result` untouched.
	 */
	private void applyColorTransform(IColorFormat result, String function, String parameter)
	{		
		ArgbColor cv = new ArgbColor();

		switch (KEYWORDS.indexOf(function))
		{
			case 9: //gray
				result.getColorTransform().add(4);
				break;

			case 23: //darken
			{
				float level = 0.6F;
				if (parameter != null)
				{
					// The parameter is on a 0–255 scale: "darken(128)" gives 128/255 ≈ 0.502.
					// Results are clamped to [0, 1]; with no parameter the level is 0.6.
					level = ExceptionLogger.clampFloat(XmlValueConverter.parseInt(parameter) / 255.0F, 0F, 1F);
				}
				result.getColorTransform().add(1, level);
				break;
			}

			case 24: //lighten
			{
				float level = 0.6F;
				if (parameter != null)
				{
					level = ExceptionLogger.clampFloat(XmlValueConverter.parseInt(parameter) / 255.0F, 0F, 1F);
				}
				result.getColorTransform().add(0, level);
				break;
			}

			case 25: //add
			{
				float level = 0.6F;
				if (parameter != null)
				{
					level = ExceptionLogger.clampFloat(XmlValueConverter.parseInt(parameter) / 255.0F, 0F, 1F);
				}
				// The same level is added three times, under transform codes 18, 21 and 24.
				result.getColorTransform().add(18, level);
				result.getColorTransform().add(21, level);
				result.getColorTransform().add(24, level);
				break;
			}

			case 26: //subtract
			{
				float level = 0.6F;
				if (parameter != null)
				{
					level = ExceptionLogger.clampFloat(XmlValueConverter.parseInt(parameter) / 255.0F, 0F, 1F);
				}
				result.getColorTransform().add(18, -level);
				result.getColorTransform().add(21, -level);
				result.getColorTransform().add(24, -level);
				break;
			}

			case 27: //reversesubtract
			{
				// Each channel is subtracted from the level: with level 255 and red 100, red
				// becomes 155.
				int level = 255;
				if (parameter != null)
				{
					level = ExceptionLogger.clampInt(XmlValueConverter.parseInt(parameter), 0, 255);
				}
				ArgbColor rgb = ArgbColor.fromColor(result.getColor());
				rgb.copyTo(cv);
				int r = level - (cv.getRed() & 0xFF);
				int g = level - (cv.getGreen() & 0xFF);
				int b = level - (cv.getBlue() & 0xFF);
				cv = ArgbColor.fromRgb(r, g, b);
				result.setColor(ArgbColor.fromArgb(cv.toColorValue()).toAwtColor());
				break;
			}

			case 28: //blackwhite
			{
				int level = 128;
				int r;
				int g;
				int b;
				if (parameter != null)
				{
					level = ExceptionLogger.clampInt(XmlValueConverter.parseInt(parameter), 0, 255);
				}
				ArgbColor rgb = ArgbColor.fromColor(result.getColor());
				rgb.copyTo(cv);
				// Thresholds each channel at the level (default 128): 127 → 0 and 128 → 255.
				r = ((cv.getRed() & 0xFF) < level ? 0 : 255);
				g = ((cv.getGreen() & 0xFF) < level ? 0 : 255);
				b = ((cv.getBlue() & 0xFF) < level ? 0 : 255);
				cv = ArgbColor.fromRgb(r, g, b);
				result.setColor(ArgbColor.fromArgb(cv.toColorValue()).toAwtColor());
				break;
			}

			case 29: //invert
				result.getColorTransform().add(3);
				break;

			case 30: //invert128
				ArgbColor rgb = ArgbColor.fromColor(result.getColor());
				int r;
				int g;
				int b;
				rgb.copyTo(cv);
				// Shifts each channel by half the range: 50 → 178 and 200 → 72.
				r = ((cv.getRed() & 0xFF) < 128 ? (cv.getRed() & 0xFF) + 128 : (cv.getRed() & 0xFF) - 128);
				g = ((cv.getGreen() & 0xFF) < 128 ? (cv.getGreen() & 0xFF) + 128 : (cv.getGreen() & 0xFF) - 128);
				b = ((cv.getBlue() & 0xFF) < 128 ? (cv.getBlue() & 0xFF) + 128 : (cv.getBlue() & 0xFF) - 128);
				cv = ArgbColor.fromRgb(r, g, b);
				result.setColor(ArgbColor.fromArgb(cv.toColorValue()).toAwtColor());
				break;

			default:
				break;
		}
	}

	/**
	 * Returns 65535 at the end of input; this method and `currentChar` do the same thing and
	 * neither moves `pos`.
	 */
	public final char peekChar()
	{
		if (pos < end)
			return text.charAt(pos);
		else
			return 65535;
	}

	public final int charsLeft()
	{
		return end - pos;
	}

	public final char readChar()
	{
		if (pos < end)
			return text.charAt(pos++);
		else
			return 65535;

	}

	public final void skipWhitespace()
	{
		while (pos < end && text.charAt(pos) <= ' ')
			pos++;

	}

	public final char currentChar()
	{
		if (pos < end)
			return text.charAt(pos);
		else
			return 65535;

	}

	/**
	 * Unlike `readLength`, a number that cannot be parsed throws rather than returning NaN.
	 */
	public final float readCoordinate()
	{
		float length = readLength(Float.NaN);
		if (FloatHelper.isNaN(length))
			throw new InvalidOperationException("Can't parse coordinate.");

		return length;
	}

	/**
	 * Returns NaN on empty input, and `defaultValue` when only a sign is present or no digit or
	 * '.' follows. "-3.25" gives -3.25.
	 */
	public final float readFloat(float defaultValue)
	{
		float result = 0;
		int sign = 1;
		while (pos < end && text.charAt(pos) <= ' ')
			pos++;
		if (pos >= end)
			return Float.NaN;
		if (text.charAt(pos) == '-')
		{
			pos++;
			sign = -1;
			while (pos < end && text.charAt(pos) <= ' ')
				pos++;
		}
		else if (text.charAt(pos) == '+')
		{
			pos++;
			while (pos < end && text.charAt(pos) <= ' ')
				pos++;
		}
		if (pos >= end)
			return defaultValue;
		// A lone "." is accepted and yields 0.
		if ((text.charAt(pos) >= '0' && text.charAt(pos) <= '9') || text.charAt(pos) == '.')
		{
			while (pos < end && (text.charAt(pos) >= '0' && text.charAt(pos) <= '9'))
				result = result * 10 + text.charAt(pos++) - '0';
			if (pos < end && text.charAt(pos) == '.')
			{
				pos++;
				float frac = 0.1F;
				while (pos < end && (text.charAt(pos) >= '0' && text.charAt(pos) <= '9'))
				{
					result += frac * (text.charAt(pos++) - '0');
					frac /= 10;
				}
			}
			return result * sign;
		}
		else
		{
			return defaultValue;
		}
	}

	/**
	 * Converts to points, so 96px gives 72 and 2.54cm gives 72. "pt", no unit and unknown units
	 * return the number unchanged, and a NaN number returns NaN.
	 */
	public final float readLength(float defaultValue)
	{
		float f = readFloat(Float.NaN);
		if (FloatHelper.isNaN(f))
			return f;

		String unit = readIdentifier();	
		switch (KEYWORDS.indexOf(unit))
		{

			case 33: //px
				return f * 72F / 96F;

			case 34: //in
				return f * 72F;

			case 35: //cm
				return f * 72F / 2.54F;

			case 36: //mm
				return f * 72F / 25.4F;

			case 37: //em
				return f * 72F / 90F;

			case 38: //pc
				return f * 12F;

			case 39: //emu
				return f / 12700F;
		}

		return f;
	}

	/**
	 * Units the switch matches come back negated, so "10pt" gives -10 and "1in" gives -72. Numbers
	 * without a matched unit are returned as read.
	 */
	public final float readSignedLength(float defaultValue)
	{
		float f = readFloat(Float.NaN);
		if (FloatHelper.isNaN(f))
			return f;

		String unit = readIdentifier();
		switch (KEYWORDS.indexOf(unit))
		{
			case 31: //pt
				return -f;

			case 33: //px
				return -f * 72F / 96F;

			case 34: //in
				return -f * 72F;

			case 35: //cm
				return -f * 72F / 2.54F;

			case 36: //mm
				return -f * 72F / 25.4F;

			case 37: //em
				return -f * 72F / 90F;

			case 38: //pc
				return -f * 12F;

			case 39: //emu
				return -f / 12700F;

			case 40: //%
				return f / 100F;
		}
		return f;
	}

	public final float readPercentage()
	{
		float result = readPercentValue(Float.NaN);
		if (FloatHelper.isNaN(result))
		{
			throw new InvalidOperationException("Can't parse percentage.");
		}
		return result;
	}

	/**
	 * The rest of the slice, minus trailing whitespace, must be exactly "%": "50%" gives 50
	 * without dividing by 100. "50 %", "50" and "50%x" all give `defaultValue`.
	 */
	public final float readPercentValue(float defaultValue)
	{
		int trailingPos;
		float result = 0;
		int sign = 1;
		while (pos < end && text.charAt(pos) <= ' ')
			pos++;
		if (pos >= end)
			return Float.NaN;
		if (text.charAt(pos) == '-')
		{
			pos++;
			sign = -1;
			while (pos < end && text.charAt(pos) <= ' ')
				pos++;
		}
		else if (text.charAt(pos) == '+')
		{
			pos++;
			while (pos < end && text.charAt(pos) <= ' ')
				pos++;
		}
		if (pos >= end)
			return defaultValue;
		while (pos < end && (text.charAt(pos) >= '0' && text.charAt(pos) <= '9'))
			result = result * 10 + text.charAt(pos++) - '0';
		if (pos < end && text.charAt(pos) == '.')
		{
			pos++;
			float frac = 0.1F;
			while (pos < end && (text.charAt(pos) >= '0' && text.charAt(pos) <= '9'))
			{
				result += frac * (text.charAt(pos++) - '0');
				frac /= 10;
			}
		}
		result *= sign;
		// Moves `trailingPos` back past trailing whitespace so that "50% " still matches.
		for (trailingPos = end; trailingPos > pos && text.charAt(trailingPos - 1) <= ' '; trailingPos--);
		if (!"%".equals((pos < end) ? StringHelper.substring(text, pos, trailingPos - pos) : ""))
			return defaultValue;
		else
			return result;
	}

	/**
	 * Stops at the first non-digit. A sign with no digits after it gives 0, not `defaultValue`.
	 */
	public final int readInt(int defaultValue)
	{
		int result = 0;
		int sign = 1;

		while (pos < end && text.charAt(pos) <= ' ')
			pos++;

		if (pos >= end)
		{
			return defaultValue;
		}

		if (text.charAt(pos) == '-')
		{
			pos++;
			sign = -1;
			while (pos < end && text.charAt(pos) <= ' ')
				pos++;
		}
		else if (text.charAt(pos) == '+')
		{
			pos++;
			while (pos < end && text.charAt(pos) <= ' ')
				pos++;
		}

		if (pos >= end)
		{
			return defaultValue;
		}

		while (pos < end && (text.charAt(pos) >= '0' && text.charAt(pos) <= '9'))
			result = result * 10 + (text.charAt(pos++) - '0');

		result *= sign;
		return result;
	}

	/**
	 * The order here sets every case number used above, so inserting or removing an entry shifts
	 * all later indexes.
	 */
	private static final AttributeNameTable KEYWORDS = new AttributeNameTable(
		"rgb", "fill", "fillback", "line", "lineback", "lineorfill", "fillthenline", "black", "silver",
		"gray", "white", "maroon", "red", "purple", "fuchsia", "green", "lime", "olive", "yellow", "navy",
		"blue", "teal", "aqua", "darken", "lighten", "add", "subtract", "reversesubtract",
		"blackwhite", "invert", "invert128", "pt", "", "px", "in", "cm", "mm", "em", "pc", "emu", "%");
}
