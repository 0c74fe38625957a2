/*
 * Holds the fixed font name lists that FontFallbacks copies into its name groups, one list per
 * script or purpose. Every list is a literal array except defaultFonts, which takes the platform
 * sans-serif family's name when the class is initialized. FontFallbacks reads them only through
 * clone-returning getters.
 */
package com.aspose.slides.internal.fonts3;

import com.aspose.slides.internal.drawing2.FontFamily;

public class FontNames {
	/**
	 * The arrays are final only as references, and their elements could still be reassigned from
	 * within the package. This is why FontFallbacks hands out clones rather than these arrays.
	 */
	final static String[] symbolFonts = {"Wingdings", "Webdings", "Wingdings 2", "Wingdings 3", "Symbol", "Marlett",
			"MT Extra"};
	final static String[] cjkFonts = {"MS UI Gothic", "MS Gothic", "SimSun", "MingLiU"};

	final static String[] cjkExtBFonts = {"SimSun-ExtB", "MingLiU-ExtB", "MingLiU_HKSCS-ExtB", "PMingLiU-ExtB"};

	final static String[] arabicFonts = {"Microsoft Sans Serif", "Arial", "Simplified Arabic", "Traditional Arabic",
			"Microsoft Uighur", "Arabic Typesetting", "Urdu Typessetting", "Tahoma", "Aldhabi", "Andalus",
			"Times New Roman"};

	final static String[] thaiFonts = {"Microsoft Sans Serif", "Tahoma", "Leelawadee", "Cordia New", "Browallia New",
			"Angsana New"};

	/**
	 * Lists the standard Java logical font names, which FontFallbacks exposes through
	 * getLogicalFontNames.
	 */
	final static String[] logicalFonts = {"SansSerif", "Serif", "Monospaced", "DialogInput", "Dialog"};

	final static String[] devanagariFonts = {"Mangal", "Aparajita", "Nirmala UI", "Utsaah"};

	final static String[] tamilFonts = {"Latha"};
	final static String[] teluguFonts = {"Gautami"};
	final static String[] tibetanFonts = {"Microsoft Himalaya"};
	final static String[] mongolianFonts = {"Mongolian Baiti"};
	final static String[] ethiopicFonts = {"Nyala"};
	final static String[] syriacFonts = {"Estrangelo Edessa"};

	final static String[] thaanaFonts = {"MV Boli"};

	final static String[] armenianFonts = {"Sylfaen"};
	/**
	 * The same name may appear in several lists. Each group that includes it creates and checks
	 * its own font for that name.
	 */
	final static String[] georgianFonts = {"Sylfaen"};
	final static String[] latinFonts = {"Segoe UI", "Calibri", "Consolas", "Cambria", "Cambria Math"};
	final static String[] generalFonts = {"Calibri", "Dialog", "Microsoft Sans Serif", "Cambria Math", "Segoe UI Light",
			"Segoe UI", "Serif", "SansSerif", "Cambria", "Monospaced"};

	final static String[] laoFonts = {"DokChampa"};

	final static String[] khmerFonts = {"DaunPenh", "MoolBoran", "Khmer UI"};

	final static String[] japaneseFonts = {"MS UI Gothic", "MS Gothic", "Meiryo UI", "Arial Unicode MS",
			"Microsoft YaHei", "SimHei", "MingLiU"};

	final static String[] chineseFonts = {"MS UI Gothic", "Meiryo UI", "Arial Unicode MS", "Microsoft YaHei", "SimHei"};

	final static String[] yiFonts = {"Microsoft Yi Baiti"};

	final static String[] cherokeeFonts = {"Plantagenet Cherokee"};

	final static String[] canadianFonts = {"Euphemia"};

	final static String[] koreanFonts = {"SansSerif", "Monospaced", "Dialog", "Gulim"};
	final static String[] fullwidthFonts = {"MS Gothic", "MS UI Gothic", "MS PGothic", "Arial Unicode MS",
			"Times New Roman"};

	final static String[] bengaliFonts = {"Vrinda"};
	final static String[] gujaratiFonts = {"Shruti"};
	final static String[] kannadaFonts = {"Tunga"};
	final static String[] malayalamFonts = {"Kartika"};
	final static String[] oriyaFonts = {"Kalinga"};
	final static String[] sinhalaFonts = {"Iskoola Pota"};

	/**
	 * Holds the same four names as koreanFonts but in a different order, so each list gives its
	 * first name a different priority.
	 */
	final static String[] hangulFonts = {"Gulim", "SansSerif", "Monospaced", "Dialog"};

	final static String[] extendedFonts = {"SimSun-ExtB", "PMingLiU-ExtB", "Serif", "SansSerif", "DialogInput",
			"Monospaced"};

	final static String[] katakanaFonts = {"MS Gothic", "MS PGothic", "MS UI Gothic"};

	/**
	 * Evaluated once, during class initialization, from FontFamily.getSansSerif(). The value
	 * therefore follows the running platform rather than a fixed literal.
	 */
	final static String[] defaultFonts = {FontFamily.getSansSerif().getName()};
	final static String[] unicodeFonts = {"Arial Unicode MS"};
}
