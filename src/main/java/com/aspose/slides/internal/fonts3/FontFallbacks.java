/*
 * Lazily builds one shared instance holding name groups copied from FontNames and font groups
 * loaded for script ranges. The constructor runs buildNameGroups before buildFontGroups. Each
 * loadFonts call picks a name row by the range's ordinal and gets its code points to probe from
 * getUnicodeRanges. A requested name counts as found when the created font keeps that name or can
 * display every probe point. When no name in a group is found, every family listed by the shared
 * FontRegistry provider is scanned instead. getScaleFactor reads a per-range map and defaults to
 * 1.0f.
 */
package com.aspose.slides.internal.fonts3;

import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.fontcollection.FontSourceBase;
import com.aspose.slides.internal.fontsources.FontRegistry;

import java.awt.Font;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FontFallbacks {

	/**
	 * Shared by loadFonts and findFontsForRanges. They use it both to create fonts by name and to
	 * list every family for the scan.
	 */
	private static FontSourceBase fontProvider = new FontRegistry();

	/**
	 * Set by the first getInstance call and then reused by every later caller.
	 */
	private static FontFallbacks instance = null;
	/**
	 * Read only through getScaleFactor. A range with no entry scales by 1.0f.
	 */
	private Map<UnicodeRange, Float> scaleFactors = null;

	/**
	 * One name array per group. loadFonts picks a row by UnicodeRange ordinal, and picks the last
	 * row for a null range.
	 */
	private String[][] nameGroups = null;
	/**
	 * Holds the fonts built by buildFontGroups, in the order of its loadFonts calls. Each entry is
	 * either the fonts created from a name row or the fonts found by the provider scan.
	 */
	private Font[][] fontGroups = null;

	private FontFallbacks() {
		scaleFactors = new HashMap<UnicodeRange, Float>();
		nameGroups = buildNameGroups();
		// This must run after buildNameGroups, because loadFonts indexes nameGroups. Reversing the
		// two lines would dereference a null array and throw NullPointerException.
		fontGroups = buildFontGroups();
	}

	/**
	 * Synchronized, so concurrent first calls cannot build two instances. The first call pays for
	 * all font creation and any provider scans; later calls only return the stored instance.
	 */
	public static synchronized FontFallbacks getInstance() {
		if (instance == null) {
			instance = new FontFallbacks();
		}
		return instance;
	}

	/**
	 * Stores the array in nameGroups as well as returning it. Row order matters because loadFonts
	 * reads rows by UnicodeRange ordinal. The last row, from getUnicodeFontNames, is the one a
	 * null range uses.
	 */
	private String[][] buildNameGroups() {
		return (nameGroups = new String[][]{
				getCjkFontNames(),
				getArabicFontNames(),
				getThaiFontNames(),
				getDevanagariFontNames(),
				getTamilFontNames(),
				getTeluguFontNames(),
				getTibetanFontNames(),
				getMongolianFontNames(),
				getEthiopicFontNames(),
				getSyriacFontNames(),
				getThaanaFontNames(),
				getArmenianFontNames(),
				getGeorgianFontNames(),
				getLatinFontNames(),
				getGeneralFontNames(),
				getLaoFontNames(),
				getKhmerFontNames(),
				getLogicalFontNames(),
				getJapaneseFontNames(),
				getChineseFontNames(),
				getYiFontNames(),
				getCherokeeFontNames(),
				getCanadianFontNames(),
				getKoreanFontNames(),
				getFullwidthFontNames(),
				getBengaliFontNames(),
				getGujaratiFontNames(),
				getKannadaFontNames(),
				getMalayalamFontNames(),
				getOriyaFontNames(),
				getSinhalaFontNames(),
				getHangulFontNames(),
				getExtendedFontNames(),
				getKatakanaFontNames(),
				getDefaultFontNames(),
				getUnicodeFontNames()
		});
	}

	/**
	 * Each entry is loaded independently, so a group that falls back to the provider scan does not
	 * change any other group. loadFonts(null) takes the last name row and skips probing, because
	 * getUnicodeRanges(null) returns null.
	 */
	private Font[][] buildFontGroups() {
		return new Font[][]{
				loadFonts(UnicodeRange.CJK),
				loadFonts(UnicodeRange.ARABIC),
				loadFonts(UnicodeRange.THAI),
				loadFonts(UnicodeRange.HINDI),
				loadFonts(UnicodeRange.TAMIL),
				loadFonts(UnicodeRange.TELUGU),
				loadFonts(UnicodeRange.TIBET),
				loadFonts(UnicodeRange.MONGOL),
				loadFonts(UnicodeRange.ETHIOPIC),
				loadFonts(UnicodeRange.SYRIAC),
				loadFonts(UnicodeRange.THAANA),
				loadFonts(UnicodeRange.ARMENIAN),
				loadFonts(UnicodeRange.GEORGIAN),
				loadFonts(UnicodeRange.SUPERSCRIPT),
				loadFonts(UnicodeRange.SUBSCRIPT),
				loadFonts(UnicodeRange.LAO),
				loadFonts(UnicodeRange.KHMER),
				loadFonts(UnicodeRange.THAI_EXTRA),
				loadFonts(UnicodeRange.HIRAGANA),
				loadFonts(UnicodeRange.KATAKANA),
				loadFonts(UnicodeRange.YI_SYLLABLES),
				loadFonts(UnicodeRange.CHEROKEE),
				loadFonts(UnicodeRange.CANADIAN_ABORIGINAL),
				loadFonts(UnicodeRange.HANGUL_JAMO),
				loadFonts(UnicodeRange.FULLWIDTH),
				loadFonts(UnicodeRange.BENGALI),
				loadFonts(UnicodeRange.GUJARATI),
				loadFonts(UnicodeRange.KANNADA),
				loadFonts(UnicodeRange.MALAYALAM),
				loadFonts(UnicodeRange.ORIYA),
				loadFonts(UnicodeRange.SINHALA),
				loadFonts(UnicodeRange.HANGUL_SYLLABLES),
				loadFonts(UnicodeRange.HIGH_AND_LOW_SURROGATES),
				loadFonts(UnicodeRange.MATHEMATICAL_OPERATORS),
				loadFonts(UnicodeRange.LATIN),
				loadFonts(null)
		};
	}

	/**
	 * Returns the instance's own array rather than a copy, so a change made by one caller is seen
	 * by every later caller of the shared instance.
	 */
	public String[][] getNameGroups() {
		return nameGroups;
	}

	/**
	 * Also returns the stored array itself, with no copy.
	 */
	public Font[][] getFontGroups() {
		return fontGroups;
	}

	/**
	 * This getter and the ones after it return a fresh clone of the FontNames array. A caller may
	 * edit the result without changing the shared lists or later name groups.
	 */
	public static String[] getSymbolFontNames() {
		return FontNames.symbolFonts.clone();
	}

	public static String[] getCjkFontNames() {
		return FontNames.cjkFonts.clone();
	}

	public static String[] getArabicFontNames() {
		return FontNames.arabicFonts.clone();
	}

	public static String[] getThaiFontNames() {
		return FontNames.thaiFonts.clone();
	}

	public static String[] getDevanagariFontNames() {
		return FontNames.devanagariFonts.clone();
	}

	public static String[] getTamilFontNames() {
		return FontNames.tamilFonts.clone();
	}

	public static String[] getTeluguFontNames() {
		return FontNames.teluguFonts.clone();
	}

	public static String[] getTibetanFontNames() {
		return FontNames.tibetanFonts.clone();
	}

	public static String[] getMongolianFontNames() {
		return FontNames.mongolianFonts.clone();
	}

	public static String[] getEthiopicFontNames() {
		return FontNames.ethiopicFonts.clone();
	}

	public static String[] getSyriacFontNames() {
		return FontNames.syriacFonts.clone();
	}

	public static String[] getThaanaFontNames() {
		return FontNames.thaanaFonts.clone();
	}

	public static String[] getArmenianFontNames() {
		return FontNames.armenianFonts.clone();
	}

	public static String[] getGeorgianFontNames() {
		return FontNames.georgianFonts.clone();
	}

	public static String[] getLatinFontNames() {
		return FontNames.latinFonts.clone();
	}

	public static String[] getGeneralFontNames() {
		return FontNames.generalFonts.clone();
	}

	public static String[] getLaoFontNames() {
		return FontNames.laoFonts.clone();
	}

	public static String[] getKhmerFontNames() {
		return FontNames.khmerFonts.clone();
	}

	public static String[] getLogicalFontNames() {
		return FontNames.logicalFonts.clone();
	}

	public static String[] getJapaneseFontNames() {
		return FontNames.japaneseFonts.clone();
	}

	public static String[] getChineseFontNames() {
		return FontNames.chineseFonts.clone();
	}

	public static String[] getYiFontNames() {
		return FontNames.yiFonts.clone();
	}

	public static String[] getCherokeeFontNames() {
		return FontNames.cherokeeFonts.clone();
	}

	public static String[] getCanadianFontNames() {
		return FontNames.canadianFonts.clone();
	}

	public static String[] getKoreanFontNames() {
		return FontNames.koreanFonts.clone();
	}

	public static String[] getFullwidthFontNames() {
		return FontNames.fullwidthFonts.clone();
	}

	public static String[] getBengaliFontNames() {
		return FontNames.bengaliFonts.clone();
	}

	public static String[] getGujaratiFontNames() {
		return FontNames.gujaratiFonts.clone();
	}

	public static String[] getKannadaFontNames() {
		return FontNames.kannadaFonts.clone();
	}

	public static String[] getMalayalamFontNames() {
		return FontNames.malayalamFonts.clone();
	}

	public static String[] getOriyaFontNames() {
		return FontNames.oriyaFonts.clone();
	}

	public static String[] getSinhalaFontNames() {
		return FontNames.sinhalaFonts.clone();
	}

	public static String[] getHangulFontNames() {
		return FontNames.hangulFonts.clone();
	}

	public static String[] getExtendedFontNames() {
		return FontNames.extendedFonts.clone();
	}

	public static String[] getKatakanaFontNames() {
		return FontNames.katakanaFonts.clone();
	}

	public static String[] getDefaultFontNames() {
		return FontNames.defaultFonts.clone();
	}

	public static String[] getUnicodeFontNames() {
		return FontNames.unicodeFonts.clone();
	}

	// Each row holds the first and last code point of a block and a code point used to test glyph support.
	public static int[][] getUnicodeRanges(UnicodeRange range) {
		// Every call builds new arrays, so a caller may keep or modify the rows it gets. loadFonts
		// and findFontsForRanges read only the third column of each row; they never read the first
		// two.
		int CJK_ideograms_unified_first = 0x4e00;
		int CJK_ideograms_unified_last = 0x9fcf;
		int CJK_ideograms_unified_firstUni2Lower = 0x4e00;
		int CJK_compatibility_ideograms_first = 0xF900;
		int CJK_compatibility_ideograms_last = 0xFAFF;
		int CJK_compatibility_ideograms_firstUni2Lower = 0xF900;
		int CJK_ideograms_ext_B_first = 0x20000;
		int CJK_ideograms_ext_B_last = 0x2a6df;
		int CJK_ideograms_ext_B_firstUni2Lower = 0x20000;

		int Arabic_first = 0x600;
		int Arabic_last = 0x6ff;
		int Arabic_firstUni2Lower = 0x600;
		int Arabic_presentation_forms_first = 0xfb50;
		int Arabic_presentation_forms_last = 0xfdff;
		int Arabic_presentation_forms_firstUni2Lower = 0xfb50;
		int Arabic_presentation_forms_sub_first = 0xfe70;
		int Arabic_presentation_forms_sub_last = 0xfeff;
		int Arabic_presentation_forms_sub_firstUni2Lower = 0xfe70;

		int Thai_first = 0xE00;
		int Thai_last = 0xE30;
		int Thai_firstUni2Lower = 0xE01;
		int Thai_misc_first = 0xE4F;
		int Thai_misc_last = 0xE7F;
		int Thai_misc_firstUni2Lower = 0xE01;
		int Thai_extra_certain_symbols_first = 0xE31;
		int Thai_extra_certain_symbols_last = 0xE4E;
		int Thai_extra_certain_symbols_firstUni2Lower = 0xE01;

		int Hindi_first = 0x900;
		int Hindi_last = 0x97F;
		int Hindi_firstUni2Lower = 0x904;
		int Hindi_ext_first = 0xa8e0;
		int Hindi_ext_last = 0xa8ff;
		int Hindi_ext_firstUni2Lower = 0xa8e0;

		int Tamil_first = 0xB80;
		int Tamil_last = 0xBFF;
		int Tamil_firstUni2Lower = 0xB82;
		int Telugu_first = 0xC00;
		int Telugu_last = 0xC7F;
		int Telugu_firstUni2Lower = 0xC00;
		int Tibet_first = 0xF00;
		int Tibet_last = 0xFFF;
		int Tibet_firstUni2Lower = 0xF00;
		int Mongol_first = 0x1800;
		int Mongol_last = 0x18AF;
		int Mongol_firstUni2Lower = 0x1800;

		int Ethiopic_first = 0x1200;
		int Ethiopic_last = 0x137F;
		int Ethiopic_firstUni2Lower = 0x1200;

		int Syriac_first = 0x700;
		int Syriac_last = 0x74F;
		int Syriac_firstUni2Lower = 0x710;
		int Thaana_first = 0x780;
		int Thaana_last = 0x7BF;
		int Thaana_firstUni2Lower = 0x780;
		int Armenian_first = 0x530;
		int Armenian_last = 0x58F;
		int Armenian_firstUni2Lower = 0x531;
		int Armenian_presentation_forms_last = 0xFB17;
		int Armenian_presentation_forms_firstUni2Lower = 0xFB13;

		int Georgian_first = 0x10A0;
		int Georgian_last = 0x10FF;
		int Georgian_firstUni2Lower = 0x10D0;
		int Superscript_first = 0x2070;
		int Superscript_last = 0x2071;
		int Superscript_ext_first = 0x2074;
		int Superscript_ext_last = 0x207f;
		int Subscript_first = 0x2080;
		int Subscript_last = 0x209f;

		int Math_operators_first = 0x2200;
		int Math_operators_last = 0x22ff;
		int Math_operators_firstUni2Lower = 0x2208;
		int Lao_first = 0xe80;
		int Lao_last = 0xeff;
		int Lao_firstUni2Lower = 0xe81;
		int Khmer_first = 0x1780;
		int Khmer_last = 0x17ff;
		int Khmer_firstUni2Lower = 0x1780;

		int Latin_first = 0x21;
		int Latin_last = 0x7f;

		// A null range, used for the last font group, yields null. In loadFonts that turns off
		// both probing and the provider scan.
		if (range == null)
			return null;

		// When a range returns several rows, a font must display the probe point of every row to
		// qualify. ARABIC, for example, returns three rows, so three probe points are checked.
		switch (range) {
			case CJK:
				return new int[][]{
						{CJK_ideograms_unified_first, CJK_ideograms_unified_last,
								CJK_ideograms_unified_firstUni2Lower},
						{CJK_compatibility_ideograms_first, CJK_compatibility_ideograms_last,
								CJK_compatibility_ideograms_firstUni2Lower},
				};
			case ARABIC:
				return new int[][]{
						{Arabic_first, Arabic_last, Arabic_firstUni2Lower},
						{Arabic_presentation_forms_first, Arabic_presentation_forms_last,
								Arabic_presentation_forms_firstUni2Lower},
						{Arabic_presentation_forms_sub_first, Arabic_presentation_forms_sub_last,
								Arabic_presentation_forms_sub_firstUni2Lower}
				};
			case THAI:
				return new int[][]{
						{Thai_first, Thai_last, Thai_firstUni2Lower},
						{Thai_misc_first, Thai_misc_last, Thai_misc_firstUni2Lower},
				};
			case THAI_EXTRA:
				return new int[][]{
						{Thai_extra_certain_symbols_first, Thai_extra_certain_symbols_last,
								Thai_extra_certain_symbols_firstUni2Lower},
				};
			case HINDI:
				return new int[][]{
						{Hindi_first, Hindi_last, Hindi_firstUni2Lower},
						{Hindi_ext_first, Hindi_ext_last, Hindi_ext_firstUni2Lower},
				};
			case TAMIL:
				return new int[][]{
						{Tamil_first, Tamil_last, Tamil_firstUni2Lower},
				};
			case TELUGU:
				return new int[][]{
						{Telugu_first, Telugu_last, Telugu_firstUni2Lower},
				};
			case TIBET:
				return new int[][]{
						{Tibet_first, Tibet_last, Tibet_firstUni2Lower},
				};
			case MONGOL:
				return new int[][]{
						{Mongol_first, Mongol_last, Mongol_firstUni2Lower},
				};
			case ETHIOPIC:
				return new int[][]{
						{Ethiopic_first, Ethiopic_last, Ethiopic_firstUni2Lower},
				};
			case SYRIAC:
				return new int[][]{
						{Syriac_first, Syriac_last, Syriac_firstUni2Lower},
				};
			case THAANA:
				return new int[][]{
						{Thaana_first, Thaana_last, Thaana_firstUni2Lower},
				};

			case ARMENIAN:
				return new int[][]{
						{Armenian_first, Armenian_last, Armenian_firstUni2Lower},
						{Armenian_presentation_forms_firstUni2Lower, Armenian_presentation_forms_last,
								Armenian_presentation_forms_firstUni2Lower},
				};

			case GEORGIAN:
				return new int[][]{
						{Georgian_first, Georgian_last, Georgian_firstUni2Lower},
				};

			// The superscript, subscript and Latin rows use their own first code point as the
			// probe, so these checks test the start of each block.
			case SUPERSCRIPT:
				return new int[][]{
						{Superscript_first, Superscript_last, Superscript_first},
						{Superscript_ext_first, Superscript_ext_last, Superscript_ext_first},
				};

			case SUBSCRIPT:
				return new int[][]{
						{Subscript_first, Subscript_last, Subscript_first},
				};
			case MATHEMATICAL_OPERATORS:
				return new int[][]{
						{Math_operators_first, Math_operators_last, Math_operators_firstUni2Lower},
				};
			case LAO:
				return new int[][]{
						{Lao_first, Lao_last, Lao_firstUni2Lower},
				};
			case KHMER:
				return new int[][]{
						{Khmer_first, Khmer_last, Khmer_firstUni2Lower},
				};
			case HIRAGANA:
				return new int[][]{
						{0x3040, 0x309f, 0x3041},
				};

			case KATAKANA:
				return new int[][]{
						{0x30a0, 0x30ff, 0x30a1},
				};

			case YI_SYLLABLES:
				return new int[][]{
						{0xA000, 0xA48F, 0xA000},
				};
			case CHEROKEE:
				return new int[][]{
						{0x13A0, 0x13ff, 0x13A0},
				};
			case CANADIAN_ABORIGINAL:
				return new int[][]{
						{0x1400, 0x167F, 0x1401},
				};

			case HANGUL_JAMO:
				return new int[][]{
						{0x1100, 0x11ff, 0x1100},
						{0x3130, 0x318E, 0x3131},
				};

			case FULLWIDTH:
				return new int[][]{
						{0xff01, 0xff5e, 0xff01},
						{0xffe0, 0xffe6, 0xffe0},
				};
			case BENGALI:
				return new int[][]{
						{0x0981, 0x09fa, 0x0985},
				};

			case GUJARATI:
				return new int[][]{
						{0x0A81, 0x0AF1, 0x0A85},
				};

			case KANNADA:
				return new int[][]{
						{0x0C82, 0x0CF2, 0x0C85},
				};

			case MALAYALAM:
				return new int[][]{
						{0x0D00, 0x0D7F, 0x0D05},
				};

			case ORIYA:
				return new int[][]{
						{0x0B00, 0x0B7F, 0x0B05},
				};
			case SINHALA:
				return new int[][]{
						{0x0D80, 0x0DFF, 0x0D85},
				};
			case HANGUL_SYLLABLES:
				return new int[][]{
						{0xAC00, 0xD7A3, 0xAC00},
				};
			case HIGH_AND_LOW_SURROGATES:
				return new int[][]{
						{0xD800, 0xDFFF, 0xD800}
				};
			case LATIN:
				return new int[][]{
						{Latin_first, Latin_last, Latin_first},
				};

		}

		// A range with no case here returns null and, like a null range, disables probing and the
		// scan for its group.
		return null;
	}

	/**
	 * Returns the stored factor for the range, or 1.0f when the map has no entry for it.
	 */
	public float getScaleFactor(UnicodeRange range) {
		if (scaleFactors.containsKey(range))
			return scaleFactors.get(range);

		return 1.0f;
	}

	private Font[] loadFonts(UnicodeRange range) {
		String[] names = null;
		Font[] fonts = null;
		boolean found = false;

		// A null range reads the last name row; any other range reads the row at its ordinal. Name
		// rows must therefore line up with the UnicodeRange constant order.
		if (range == null) {
			names = nameGroups[nameGroups.length - 1];
		} else {
			names = nameGroups[range.ordinal()];
		}

		fonts = new Font[names.length];
		// The ranges are fetched once and reused for every name in the row.
		int[][] ranges = getUnicodeRanges(range);

		for (int index = 0; index < fonts.length; index++) {
			// Each font is created at size 10 through the provider. The name comparison below is
			// how the method tells whether the requested family was actually obtained.
			Font font =
					com.aspose.slides.internal.font.FontHelper.createFont(names[index], 10.0f, fontProvider);
			// An exact name match marks the group as found without any probing.
			if (font.getName().equals(names[index])) {
				found = true;
			} else {
				// A font with a different name still counts as found when it displays every row's
				// probe point. Example: for HANGUL_JAMO, both 0x1100 and 0x3131 must be
				// displayable, and failing either leaves found unchanged.
				if (ranges != null) {
					boolean allDisplayable = true;
					for (int r = 0; r < ranges.length; r++) {
						if (!font.canDisplay(ranges[r][2])) {
							allDisplayable = false;
						}
					}

					if (allDisplayable == true) {
						found = true;
					}
				}
			}

			// Every created font is kept, whether it matched or not, so the array is always as
			// long as the name row.
			fonts[index] = font;
		}

		// The provider scan runs only when nothing matched or passed the probes. Example: for
		// SINHALA with one name whose font comes back renamed and cannot display 0x0D85, found
		// stays false, so the scan runs. If the scan finds nothing, the unmatched fonts are
		// returned.
		if (!found && ranges != null) {
			Font[] altFonts = findFontsForRanges(ranges, fontProvider);
			if (altFonts.length > 0)
				return altFonts;
		}
		return fonts;
	}

	/**
	 * Creates a size-10 font for every family the provider lists. It keeps those that display
	 * every row's probe point, in listing order. It returns an empty array when no family
	 * qualifies.
	 */
	private Font[] findFontsForRanges(int[][] ranges, FontSourceBase fontProvider) {

		List<Font> foundFonts = new ArrayList<Font>();
		FontFamily[] families = fontProvider.getFonts();

		for (FontFamily family : families) {
			Font font = com.aspose.slides.internal.font.FontHelper.createFont(family.getName(), 10.0f, fontProvider);

			// The flag starts true and is cleared by any failed probe, so only fonts passing all
			// rows are added.
			boolean allDisplayable = true;
			for (int r = 0; r < ranges.length; r++) {
				if (!font.canDisplay(ranges[r][2])) {
					allDisplayable = false;
				}
			}

			if (allDisplayable == true) {
				foundFonts.add(font);
			}
		}

		return foundFonts.toArray(new Font[0]);
	}
}
