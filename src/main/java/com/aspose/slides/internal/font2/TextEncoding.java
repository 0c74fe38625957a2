/*
 * Names glyphs for Unicode characters and reads characters back from glyph names. A static table
 * of standard names fills two maps once, at class load: character to name, and name to lowest
 * character. An instance may also hold a font's built-in code table. getCount and getName together
 * list a character's candidate names in a fixed order: the built-in name, then the standard name,
 * then the "uniXXXX" form, which every character has.
 */
package com.aspose.slides.internal.font2;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a Unicode character to the glyph names a Type 1 font may give it: its standard name where
 * the Adobe glyph naming has one, then the "uniXXXX" form.
 */
public class TextEncoding
{
	/**
	 * Alternating code and name pairs; the loading loop depends on this even length. Some names
	 * occur twice: "space" at 0x0020 and 0x00A0, "hyphen" at 0x002D and 0x00AD.
	 */
	private static final Object[] STANDARD_NAMES = {
		0x0020, "space", 0x0021, "exclam", 0x0022, "quotedbl", 0x0023, "numbersign", 0x0024, "dollar",
		0x0025, "percent", 0x0026, "ampersand", 0x0027, "quotesingle", 0x0028, "parenleft", 0x0029, "parenright",
		0x002A, "asterisk", 0x002B, "plus", 0x002C, "comma", 0x002D, "hyphen", 0x002E, "period", 0x002F, "slash",
		0x0030, "zero", 0x0031, "one", 0x0032, "two", 0x0033, "three", 0x0034, "four", 0x0035, "five",
		0x0036, "six", 0x0037, "seven", 0x0038, "eight", 0x0039, "nine", 0x003A, "colon", 0x003B, "semicolon",
		0x003C, "less", 0x003D, "equal", 0x003E, "greater", 0x003F, "question", 0x0040, "at", 0x0041, "A",
		0x0042, "B", 0x0043, "C", 0x0044, "D", 0x0045, "E", 0x0046, "F", 0x0047, "G", 0x0048, "H", 0x0049, "I",
		0x004A, "J", 0x004B, "K", 0x004C, "L", 0x004D, "M", 0x004E, "N", 0x004F, "O", 0x0050, "P", 0x0051, "Q",
		0x0052, "R", 0x0053, "S", 0x0054, "T", 0x0055, "U", 0x0056, "V", 0x0057, "W", 0x0058, "X", 0x0059, "Y",
		0x005A, "Z", 0x005B, "bracketleft", 0x005C, "backslash", 0x005D, "bracketright", 0x005E, "asciicircum",
		0x005F, "underscore", 0x0060, "grave", 0x0061, "a", 0x0062, "b", 0x0063, "c", 0x0064, "d", 0x0065, "e",
		0x0066, "f", 0x0067, "g", 0x0068, "h", 0x0069, "i", 0x006A, "j", 0x006B, "k", 0x006C, "l", 0x006D, "m",
		0x006E, "n", 0x006F, "o", 0x0070, "p", 0x0071, "q", 0x0072, "r", 0x0073, "s", 0x0074, "t", 0x0075, "u",
		0x0076, "v", 0x0077, "w", 0x0078, "x", 0x0079, "y", 0x007A, "z", 0x007B, "braceleft", 0x007C, "bar",
		0x007D, "braceright", 0x007E, "asciitilde", 0x00A0, "space", 0x00A1, "exclamdown", 0x00A2, "cent",
		0x00A3, "sterling", 0x00A4, "currency", 0x00A5, "yen", 0x00A6, "brokenbar", 0x00A7, "section",
		0x00A8, "dieresis", 0x00A9, "copyright", 0x00AA, "ordfeminine", 0x00AB, "guillemotleft",
		0x00AC, "logicalnot", 0x00AD, "hyphen", 0x00AE, "registered", 0x00AF, "macron", 0x00B0, "degree",
		0x00B1, "plusminus", 0x00B2, "twosuperior", 0x00B3, "threesuperior", 0x00B4, "acute", 0x00B5, "mu",
		0x00B6, "paragraph", 0x00B7, "periodcentered", 0x00B8, "cedilla", 0x00B9, "onesuperior",
		0x00BA, "ordmasculine", 0x00BB, "guillemotright", 0x00BC, "onequarter", 0x00BD, "onehalf",
		0x00BE, "threequarters", 0x00BF, "questiondown", 0x00C0, "Agrave", 0x00C1, "Aacute", 0x00C2, "Acircumflex",
		0x00C3, "Atilde", 0x00C4, "Adieresis", 0x00C5, "Aring", 0x00C6, "AE", 0x00C7, "Ccedilla", 0x00C8, "Egrave",
		0x00C9, "Eacute", 0x00CA, "Ecircumflex", 0x00CB, "Edieresis", 0x00CC, "Igrave", 0x00CD, "Iacute",
		0x00CE, "Icircumflex", 0x00CF, "Idieresis", 0x00D0, "Eth", 0x00D1, "Ntilde", 0x00D2, "Ograve",
		0x00D3, "Oacute", 0x00D4, "Ocircumflex", 0x00D5, "Otilde", 0x00D6, "Odieresis", 0x00D7, "multiply",
		0x00D8, "Oslash", 0x00D9, "Ugrave", 0x00DA, "Uacute", 0x00DB, "Ucircumflex", 0x00DC, "Udieresis",
		0x00DD, "Yacute", 0x00DE, "Thorn", 0x00DF, "germandbls", 0x00E0, "agrave", 0x00E1, "aacute",
		0x00E2, "acircumflex", 0x00E3, "atilde", 0x00E4, "adieresis", 0x00E5, "aring", 0x00E6, "ae",
		0x00E7, "ccedilla", 0x00E8, "egrave", 0x00E9, "eacute", 0x00EA, "ecircumflex", 0x00EB, "edieresis",
		0x00EC, "igrave", 0x00ED, "iacute", 0x00EE, "icircumflex", 0x00EF, "idieresis", 0x00F0, "eth",
		0x00F1, "ntilde", 0x00F2, "ograve", 0x00F3, "oacute", 0x00F4, "ocircumflex", 0x00F5, "otilde",
		0x00F6, "odieresis", 0x00F7, "divide", 0x00F8, "oslash", 0x00F9, "ugrave", 0x00FA, "uacute",
		0x00FB, "ucircumflex", 0x00FC, "udieresis", 0x00FD, "yacute", 0x00FE, "thorn", 0x00FF, "ydieresis",
		0x0131, "dotlessi", 0x0141, "Lslash", 0x0142, "lslash", 0x0152, "OE", 0x0153, "oe", 0x0160, "Scaron",
		0x0161, "scaron", 0x0178, "Ydieresis", 0x017D, "Zcaron", 0x017E, "zcaron", 0x0192, "florin",
		0x02C6, "circumflex", 0x02C7, "caron", 0x02D8, "breve", 0x02D9, "dotaccent", 0x02DA, "ring",
		0x02DB, "ogonek", 0x02DC, "tilde", 0x02DD, "hungarumlaut", 0x2013, "endash", 0x2014, "emdash",
		0x2018, "quoteleft", 0x2019, "quoteright", 0x201A, "quotesinglbase", 0x201C, "quotedblleft",
		0x201D, "quotedblright", 0x201E, "quotedblbase", 0x2020, "dagger", 0x2021, "daggerdbl", 0x2022, "bullet",
		0x2026, "ellipsis", 0x2030, "perthousand", 0x2039, "guilsinglleft", 0x203A, "guilsinglright",
		0x2044, "fraction", 0x20AC, "Euro", 0x2122, "trademark", 0x2212, "minus", 0xFB01, "fi", 0xFB02, "fl"};

	/**
	 * Each listed character to its standard name.
	 */
	private static final Map<Character, String> NAMES = new HashMap<Character, String>();

	/** The first character of each standard name. */
	private static final Map<String, Character> CODES = new HashMap<String, Character>();

	static
	{
		for (int i = 0; i < STANDARD_NAMES.length; i += 2)
		{
			// The boxed Integer is narrowed to char; every listed code is at most 0xFB02, so none
			// is cut.
			char c = (char) ((Integer) STANDARD_NAMES[i]).intValue();
			String name = (String) STANDARD_NAMES[i + 1];
			NAMES.put(c, name);
			// Keeps the lowest code for a repeated name whatever the table order, so "space" maps
			// back to 0x0020 rather than 0x00A0.
			if (!CODES.containsKey(name) || CODES.get(name) > c)
				CODES.put(name, c);
		}
	}

	/**
	 * The Unicode character a glyph name stands for: a standard name, or a "uniXXXX" or "uXXXX" name;
	 * -1 for other names.
	 */
	public static int codeOf(String name)
	{
		if (name == null)
			return -1;
		// Standard names are tried before the hex forms, so "A" gives 0x41 without parsing.
		Character standard = CODES.get(name);
		if (standard != null)
			return standard;
		// "uni" needs exactly four hex digits (length 7) and "u" four to six (length 5 to 7).
		// Examples: "uni0041" parses "0041" to 65; "u1F600" parses to 0x1F600; "uni00410042"
		// matches neither branch and gives -1.
		int hexStart = name.startsWith("uni") && name.length() == 7 ? 3 : name.startsWith("u") && name.length() >= 5 && name.length() <= 7 ? 1 : -1;
		if (hexStart < 0)
			return -1;
		try
		{
			return Integer.parseInt(name.substring(hexStart), 16);
		}
		catch (NumberFormatException e)
		{
			// Non-hex text, such as "uni00G1", or "uni12" (which falls to the "u" branch and
			// parses "ni12"), ends here with -1.
			return -1;
		}
	}

	/** Glyph names by code of the font's own (built-in) encoding, or null. */
	private final IndexedValueMap builtIn;

	public TextEncoding()
	{
		this(null);
	}

	/**
	 * An encoding that names a character first by the font's own code table: codes 0 to 255, also
	 * reached from the symbol area U+F000 to U+F0FF; the standard names follow.
	 */
	public TextEncoding(IndexedValueMap builtIn)
	{
		this.builtIn = builtIn;
	}

	private String builtInName(char c)
	{
		if (builtIn == null)
			return null;
		// Symbol-area characters fold back to their byte code: U+F041 looks up code 0x41. Other
		// characters above 0xFF have no built-in name.
		int code = c >= 0xF000 && c <= 0xF0FF ? c - 0xF000 : c;
		return code <= 0xFF ? builtIn.getValue(code) : null;
	}

	/** The number of glyph names the character may have. */
	public final int getCount(char c)
	{
		// One for the uni form, plus one when a standard name exists.
		int count = NAMES.containsKey(c) ? 2 : 1;
		// Plus one for a built-in name. Example: 'A' with a built-in table naming code 0x41 gives
		// 3.
		return builtInName(c) != null ? count + 1 : count;
	}

	/** The glyph name at index (0 to getCount(c) - 1), the most common first. */
	public final String getName(char c, int index)
	{
		String own = builtInName(c);
		if (own != null)
		{
			if (index == 0)
				return own;
			// With a built-in name taking index 0, the remaining indexes shift down by one, so the
			// standard name and the uni form keep their relative order.
			index--;
		}
		String standard = NAMES.get(c);
		if (standard != null && index == 0)
			return standard;
		// Reached for the last index and for any index past it. Example: 'é' (0xE9) at index 1
		// without a built-in table gives "uni00E9"; %04X always pads a char to four digits.
		return String.format("uni%04X", (int) c);
	}
}
