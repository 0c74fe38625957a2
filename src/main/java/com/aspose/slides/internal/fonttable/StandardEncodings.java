/*
 * Keeps the two predefined CFF encodings as private arrays of glyph names indexed by character
 * code, filled once when the class loads and never written afterwards. A glyph name is found by
 * indexing a copy, and a null entry means the encoding gives that code no glyph. The class has no
 * instances, and each getter hands out a fresh copy of its table.
 */
package com.aspose.slides.internal.fonttable;

/**
 * The predefined encodings of CFF fonts: the glyph name of each character code 0 to 255 (null for
 * codes they leave out).
 */
public final class StandardEncodings
{
	/**
	 * Position is the character code: codes 0 to 31 are null, 32 is space, and the printable ASCII
	 * range follows. The exceptions are 39, which is quoteright, and 96, which is quoteleft;
	 * quotesingle and grave sit among the upper codes instead. Callers must test for null before
	 * using a name. Moving an entry changes the glyph that every font using this encoding shows
	 * for that code.
	 */
	private static final String[] STANDARD = {
		null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
		null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "space",
		"exclam", "quotedbl", "numbersign", "dollar", "percent", "ampersand", "quoteright", "parenleft",
		"parenright", "asterisk", "plus", "comma", "hyphen", "period", "slash", "zero", "one", "two",
		"three", "four", "five", "six", "seven", "eight", "nine", "colon", "semicolon", "less", "equal",
		"greater", "question", "at", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
		"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "bracketleft", "backslash",
		"bracketright", "asciicircum", "underscore", "quoteleft", "a", "b", "c", "d", "e", "f", "g", "h",
		"i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z",
		"braceleft", "bar", "braceright", "asciitilde", null, null, null, null, null, null, null, null, null,
		null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
		null, null, null, null, null, null, null, null, "exclamdown", "cent", "sterling", "fraction", "yen",
		"florin", "section", "currency", "quotesingle", "quotedblleft", "guillemotleft", "guilsinglleft",
		"guilsinglright", "fi", "fl", null, "endash", "dagger", "daggerdbl", "periodcentered", null,
		"paragraph", "bullet", "quotesinglbase", "quotedblbase", "quotedblright", "guillemotright",
		"ellipsis", "perthousand", null, "questiondown", null, "grave", "acute", "circumflex", "tilde",
		"macron", "breve", "dotaccent", "dieresis", null, "ring", "cedilla", null, "hungarumlaut", "ogonek",
		"caron", "emdash", null, null, null, null, null, null, null, null, null, null, null, null, null,
		null, null, null, "AE", null, "ordfeminine", null, null, null, null, "Lslash", "Oslash", "OE",
		"ordmasculine", null, null, null, null, null, "ae", null, null, null, "dotlessi", null, null,
		"lslash", "oslash", "oe", "germandbls", null, null, null, null};

	/**
	 * Laid out like the Standard table, with the code as position and null for gaps, but filled
	 * with small-cap, old-style, superior, inferior and fraction forms. Only a few entries, such
	 * as space, comma, hyphen, period, colon and semicolon, share a name with the Standard table.
	 */
	private static final String[] EXPERT = {
		null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
		null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "space",
		"exclamsmall", "Hungarumlautsmall", null, "dollaroldstyle", "dollarsuperior", "ampersandsmall",
		"Acutesmall", "parenleftsuperior", "parenrightsuperior", "twodotenleader", "onedotenleader", "comma",
		"hyphen", "period", "fraction", "zerooldstyle", "oneoldstyle", "twooldstyle", "threeoldstyle",
		"fouroldstyle", "fiveoldstyle", "sixoldstyle", "sevenoldstyle", "eightoldstyle", "nineoldstyle",
		"colon", "semicolon", "commasuperior", "threequartersemdash", "periodsuperior", "questionsmall",
		null, "asuperior", "bsuperior", "centsuperior", "dsuperior", "esuperior", null, null, null,
		"isuperior", null, null, "lsuperior", "msuperior", "nsuperior", "osuperior", null, null, "rsuperior",
		"ssuperior", "tsuperior", null, "ff", "fi", "fl", "ffi", "ffl", "parenleftinferior", null,
		"parenrightinferior", "Circumflexsmall", "hyphensuperior", "Gravesmall", "Asmall", "Bsmall",
		"Csmall", "Dsmall", "Esmall", "Fsmall", "Gsmall", "Hsmall", "Ismall", "Jsmall", "Ksmall", "Lsmall",
		"Msmall", "Nsmall", "Osmall", "Psmall", "Qsmall", "Rsmall", "Ssmall", "Tsmall", "Usmall", "Vsmall",
		"Wsmall", "Xsmall", "Ysmall", "Zsmall", "colonmonetary", "onefitted", "rupiah", "Tildesmall", null,
		null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
		null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
		"exclamdownsmall", "centoldstyle", "Lslashsmall", null, null, "Scaronsmall", "Zcaronsmall",
		"Dieresissmall", "Brevesmall", "Caronsmall", null, "Dotaccentsmall", null, null, "Macronsmall", null,
		null, "figuredash", "hypheninferior", null, null, "Ogoneksmall", "Ringsmall", "Cedillasmall", null,
		null, null, "onequarter", "onehalf", "threequarters", "questiondownsmall", "oneeighth",
		"threeeighths", "fiveeighths", "seveneighths", "onethird", "twothirds", null, null, "zerosuperior",
		"onesuperior", "twosuperior", "threesuperior", "foursuperior", "fivesuperior", "sixsuperior",
		"sevensuperior", "eightsuperior", "ninesuperior", "zeroinferior", "oneinferior", "twoinferior",
		"threeinferior", "fourinferior", "fiveinferior", "sixinferior", "seveninferior", "eightinferior",
		"nineinferior", "centinferior", "dollarinferior", "periodinferior", "commainferior", "Agravesmall",
		"Aacutesmall", "Acircumflexsmall", "Atildesmall", "Adieresissmall", "Aringsmall", "AEsmall",
		"Ccedillasmall", "Egravesmall", "Eacutesmall", "Ecircumflexsmall", "Edieresissmall", "Igravesmall",
		"Iacutesmall", "Icircumflexsmall", "Idieresissmall", "Ethsmall", "Ntildesmall", "Ogravesmall",
		"Oacutesmall", "Ocircumflexsmall", "Otildesmall", "Odieresissmall", "OEsmall", "Oslashsmall",
		"Ugravesmall", "Uacutesmall", "Ucircumflexsmall", "Udieresissmall", "Yacutesmall", "Thornsmall",
		"Ydieresissmall"};

	/**
	 * Private so the class is never instantiated; both getters are static.
	 */
	private StandardEncodings()
	{
	}

	/** The Standard encoding (encoding 0), a new array on each call. */
	public static String[] getStandardEncoding()
	{
		// The clone protects the shared table: a caller that sets an entry of its copy, for
		// instance to fill a null code, leaves later calls unaffected.
		return STANDARD.clone();
	}

	/** The Expert encoding (encoding 1), a new array on each call. */
	public static String[] getExpertEncoding()
	{
		// Cloned for the same reason as the Standard encoding. Each call allocates a new array, so
		// a loop over many codes should fetch it once.
		return EXPERT.clone();
	}
}
