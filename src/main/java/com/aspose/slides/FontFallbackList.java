package com.aspose.slides;

import java.util.ArrayList;

/**
 * Stand-in fonts for a font that is not available, chosen from the font's description: its
 * character set (or, for the default character sets, the language of the text), its pitch and
 * family bits and its PANOSE classification. The likeliest font comes first; the common Latin
 * fonts end every list.
 */
final class FontFallbackList
{
	private FontFallbackList()
	{
	}

	private static final String[] JAPANESE = { "MS Gothic", "MS Mincho", "Yu Gothic", "Meiryo" };
	private static final String[] KOREAN = { "Malgun Gothic", "Gulim", "Batang" };
	private static final String[] SIMPLIFIED_CHINESE = { "SimSun", "Microsoft YaHei", "SimHei" };
	private static final String[] TRADITIONAL_CHINESE = { "PMingLiU", "Microsoft JhengHei", "MingLiU" };
	private static final String[] THAI = { "Tahoma", "Leelawadee", "Cordia New" };
	private static final String[] HEBREW = { "Arial", "David", "Times New Roman" };
	private static final String[] ARABIC = { "Arial", "Traditional Arabic", "Times New Roman" };
	private static final String[] SYMBOL = { "Symbol", "Wingdings" };
	private static final String[] SERIF = { "Times New Roman", "Georgia", "Cambria" };
	private static final String[] SANS_SERIF = { "Arial", "Calibri", "Verdana" };
	private static final String[] MONOSPACE = { "Courier New", "Consolas", "Lucida Console" };
	private static final String[] SCRIPT = { "Comic Sans MS", "Segoe Script" };
	private static final String[] DECORATIVE = { "Impact", "Arial Black" };

	/**
	 * The candidates for a font with the given PANOSE bytes (may be null), Windows character set
	 * (0 to 255), pitch and family byte and language tag (as "ja-JP"; may be null or empty).
	 */
	static String[] getCandidateFonts(byte[] panose, int charset, byte pitchAndFamily, String languageId)
	{
		ArrayList<String> names = new ArrayList<String>();
		String[] script = byCharset(charset);
		if (script == null && (charset == 0 || charset == 1))
		{
			script = byLanguage(languageId);
		}
		add(names, script);
		add(names, byFamily(panose, pitchAndFamily));
		add(names, SANS_SERIF);
		add(names, SERIF);
		return names.toArray(new String[0]);
	}

	private static void add(ArrayList<String> names, String[] candidates)
	{
		if (candidates == null)
		{
			return;
		}
		for (String name : candidates)
		{
			if (!names.contains(name))
			{
				names.add(name);
			}
		}
	}

	/** Fonts for the non-Latin Windows character sets; null for the others. */
	private static String[] byCharset(int charset)
	{
		switch (charset)
		{
			case 2:
				return SYMBOL;
			case 128:
				return JAPANESE;
			case 129:
			case 130:
				return KOREAN;
			case 134:
				return SIMPLIFIED_CHINESE;
			case 136:
				return TRADITIONAL_CHINESE;
			case 177:
				return HEBREW;
			case 178:
				return ARABIC;
			case 222:
				return THAI;
			default:
				return null;
		}
	}

	/** Fonts for the languages written in a non-Latin script; null for the others. */
	private static String[] byLanguage(String languageId)
	{
		if (languageId == null || languageId.length() < 2)
		{
			return null;
		}
		String tag = languageId.toLowerCase(java.util.Locale.ROOT);
		if (tag.startsWith("ja"))
		{
			return JAPANESE;
		}
		if (tag.startsWith("ko"))
		{
			return KOREAN;
		}
		if (tag.startsWith("zh"))
		{
			return tag.contains("tw") || tag.contains("hk") || tag.contains("mo") || tag.contains("hant")
					? TRADITIONAL_CHINESE : SIMPLIFIED_CHINESE;
		}
		if (tag.startsWith("th"))
		{
			return THAI;
		}
		if (tag.startsWith("he") || tag.startsWith("iw"))
		{
			return HEBREW;
		}
		if (tag.startsWith("ar") || tag.startsWith("fa") || tag.startsWith("ur"))
		{
			return ARABIC;
		}
		return null;
	}

	/**
	 * Fonts of the same kind: a fixed pitch (low bits 1) gives monospace fonts; otherwise the
	 * family bits (high nibble: 1 roman, 2 swiss, 3 modern, 4 script, 5 decorative) decide, and
	 * without them the PANOSE family kind (byte 0: 2 text, 3 script, 4 decorative, 5 symbol) and,
	 * for text, its serif style (byte 1: 11 to 13 sans serif).
	 */
	private static String[] byFamily(byte[] panose, byte pitchAndFamily)
	{
		if ((pitchAndFamily & 0x03) == 1)
		{
			return MONOSPACE;
		}
		switch ((pitchAndFamily & 0xF0) >> 4)
		{
			case 1:
				return SERIF;
			case 2:
				return SANS_SERIF;
			case 3:
				return MONOSPACE;
			case 4:
				return SCRIPT;
			case 5:
				return DECORATIVE;
			default:
				break;
		}
		if (panose == null || panose.length < 2)
		{
			return null;
		}
		switch (panose[0])
		{
			case 2:
				// a proportion of 9 is monospaced
				if (panose.length > 3 && panose[3] == 9)
				{
					return MONOSPACE;
				}
				return panose[1] >= 11 && panose[1] <= 13 ? SANS_SERIF : SERIF;
			case 3:
				return SCRIPT;
			case 4:
				return DECORATIVE;
			case 5:
				return SYMBOL;
			default:
				return null;
		}
	}
}
