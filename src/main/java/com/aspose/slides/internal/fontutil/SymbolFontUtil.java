/*
 * Applies name-based rules for symbol and legacy fonts and shifts code points to and from the
 * range that symbol fonts use.
 */
package com.aspose.slides.internal.fontutil;

import com.aspose.slides.ms.System.StringHelper;

public class SymbolFontUtil {
	public static boolean isSymbolFont(String fontName) {
		// Substring matches, so a name such as "Wingdings 2" also counts.
		return 0 <= StringHelper.indexOf(fontName, "Symbol") || 0 <= StringHelper.indexOf(fontName, "Webdings") || 0 <= StringHelper.indexOf(fontName, "Wingdings") || 0 <= StringHelper.indexOf(fontName, "Dingbats");
	}

	public static String mapFontAlias(String fontName) {
		// Known legacy aliases map to a replacement font, and any other name is returned
		// unchanged.
		if ("Helv".equals(fontName)) {
			return "Arial";
		} else if ("Tms Rmn".equals(fontName)) {
			return "Times New Roman";
		} else if ("MS Serif".equals(fontName)) {
			return "Times New Roman";
		} else if ("MS Sans Serif".equals(fontName)) {
			return "Microsoft Sans Serif";
		} else {
			return "Courier".equals(fontName) ? "Courier New" : fontName;
		}
	}

	// Symbol fonts map their glyphs into the private use range starting at U+F000
	public static char decodeSymbolChar(int symbolCode) {
		// Only codes from F020 to F0FF are shifted down, e.g. 0xF041 gives 0x41; other codes pass
		// through the char cast unchanged.
		return isSymbolRange((char) symbolCode) ? (char) (symbolCode - '\uf000') : (char) symbolCode;
	}

	public static boolean isSymbolRange(int symbolCode) {
		// Both bounds are inclusive.
		return symbolCode >= '\uf020' && symbolCode <= '\uf0ff';
	}

	public static char encodeSymbolChar(int unicode) {
		// Undoes decodeSymbolChar for 0x20 to 0xFF, e.g. 0x41 gives 0xF041.
		return (char) (unicode + '\uf000');
	}
}
