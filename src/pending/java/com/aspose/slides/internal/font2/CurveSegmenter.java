package com.aspose.slides.internal.font2;

import java.util.HashMap;
import java.util.Map;

/**
 * The character map of a CFF font program. Glyphs are found by their names (from the charset and
 * the standard or font strings): a name with a Unicode value maps that character, any other name
 * gets a private-use code. getGlyphByEncodedChar goes through the font's encoding instead.
 */
public class CurveSegmenter implements ICmapProvider
{
	/** The CFF standard strings, SIDs 0 to 390. */
	private static final String[] STANDARD_STRINGS = {
		".notdef", "space", "exclam", "quotedbl", "numbersign", "dollar", "percent", "ampersand",
		"quoteright", "parenleft", "parenright", "asterisk", "plus", "comma", "hyphen", "period", "slash",
		"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "colon", "semicolon",
		"less", "equal", "greater", "question", "at", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
		"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "bracketleft",
		"backslash", "bracketright", "asciicircum", "underscore", "quoteleft", "a", "b", "c", "d", "e", "f",
		"g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z",
		"braceleft", "bar", "braceright", "asciitilde", "exclamdown", "cent", "sterling", "fraction", "yen",
		"florin", "section", "currency", "quotesingle", "quotedblleft", "guillemotleft", "guilsinglleft",
		"guilsinglright", "fi", "fl", "endash", "dagger", "daggerdbl", "periodcentered", "paragraph",
		"bullet", "quotesinglbase", "quotedblbase", "quotedblright", "guillemotright", "ellipsis",
		"perthousand", "questiondown", "grave", "acute", "circumflex", "tilde", "macron", "breve",
		"dotaccent", "dieresis", "ring", "cedilla", "hungarumlaut", "ogonek", "caron", "emdash", "AE",
		"ordfeminine", "Lslash", "Oslash", "OE", "ordmasculine", "ae", "dotlessi", "lslash", "oslash", "oe",
		"germandbls", "onesuperior", "logicalnot", "mu", "trademark", "Eth", "onehalf", "plusminus", "Thorn",
		"onequarter", "divide", "brokenbar", "degree", "thorn", "threequarters", "twosuperior", "registered",
		"minus", "eth", "multiply", "threesuperior", "copyright", "Aacute", "Acircumflex", "Adieresis",
		"Agrave", "Aring", "Atilde", "Ccedilla", "Eacute", "Ecircumflex", "Edieresis", "Egrave", "Iacute",
		"Icircumflex", "Idieresis", "Igrave", "Ntilde", "Oacute", "Ocircumflex", "Odieresis", "Ograve",
		"Otilde", "Scaron", "Uacute", "Ucircumflex", "Udieresis", "Ugrave", "Yacute", "Ydieresis", "Zcaron",
		"aacute", "acircumflex", "adieresis", "agrave", "aring", "atilde", "ccedilla", "eacute",
		"ecircumflex", "edieresis", "egrave", "iacute", "icircumflex", "idieresis", "igrave", "ntilde",
		"oacute", "ocircumflex", "odieresis", "ograve", "otilde", "scaron", "uacute", "ucircumflex",
		"udieresis", "ugrave", "yacute", "ydieresis", "zcaron", "exclamsmall", "Hungarumlautsmall",
		"dollaroldstyle", "dollarsuperior", "ampersandsmall", "Acutesmall", "parenleftsuperior",
		"parenrightsuperior", "twodotenleader", "onedotenleader", "zerooldstyle", "oneoldstyle",
		"twooldstyle", "threeoldstyle", "fouroldstyle", "fiveoldstyle", "sixoldstyle", "sevenoldstyle",
		"eightoldstyle", "nineoldstyle", "commasuperior", "threequartersemdash", "periodsuperior",
		"questionsmall", "asuperior", "bsuperior", "centsuperior", "dsuperior", "esuperior", "isuperior",
		"lsuperior", "msuperior", "nsuperior", "osuperior", "rsuperior", "ssuperior", "tsuperior", "ff",
		"ffi", "ffl", "parenleftinferior", "parenrightinferior", "Circumflexsmall", "hyphensuperior",
		"Gravesmall", "Asmall", "Bsmall", "Csmall", "Dsmall", "Esmall", "Fsmall", "Gsmall", "Hsmall",
		"Ismall", "Jsmall", "Ksmall", "Lsmall", "Msmall", "Nsmall", "Osmall", "Psmall", "Qsmall", "Rsmall",
		"Ssmall", "Tsmall", "Usmall", "Vsmall", "Wsmall", "Xsmall", "Ysmall", "Zsmall", "colonmonetary",
		"onefitted", "rupiah", "Tildesmall", "exclamdownsmall", "centoldstyle", "Lslashsmall", "Scaronsmall",
		"Zcaronsmall", "Dieresissmall", "Brevesmall", "Caronsmall", "Dotaccentsmall", "Macronsmall",
		"figuredash", "hypheninferior", "Ogoneksmall", "Ringsmall", "Cedillasmall", "questiondownsmall",
		"oneeighth", "threeeighths", "fiveeighths", "seveneighths", "onethird", "twothirds", "zerosuperior",
		"foursuperior", "fivesuperior", "sixsuperior", "sevensuperior", "eightsuperior", "ninesuperior",
		"zeroinferior", "oneinferior", "twoinferior", "threeinferior", "fourinferior", "fiveinferior",
		"sixinferior", "seveninferior", "eightinferior", "nineinferior", "centinferior", "dollarinferior",
		"periodinferior", "commainferior", "Agravesmall", "Aacutesmall", "Acircumflexsmall", "Atildesmall",
		"Adieresissmall", "Aringsmall", "AEsmall", "Ccedillasmall", "Egravesmall", "Eacutesmall",
		"Ecircumflexsmall", "Edieresissmall", "Igravesmall", "Iacutesmall", "Icircumflexsmall",
		"Idieresissmall", "Ethsmall", "Ntildesmall", "Ogravesmall", "Oacutesmall", "Ocircumflexsmall",
		"Otildesmall", "Odieresissmall", "OEsmall", "Oslashsmall", "Ugravesmall", "Uacutesmall",
		"Ucircumflexsmall", "Udieresissmall", "Yacutesmall", "Thornsmall", "Ydieresissmall", "001.000",
		"001.001", "001.002", "001.003", "Black", "Bold", "Book", "Light", "Medium", "Regular", "Roman",
		"Semibold"};

	private static final char FIRST_PRIVATE_CODE = 0xE000;

	private final GlyphLookup font;
	private NamedIntMap nameMap;
	private final Map<Character, Integer> glyphsByCode = new HashMap<Character, Integer>();

	public CurveSegmenter(GlyphLookup font)
	{
		this.font = font;
	}

	/** The character code of each glyph name (codes for getGlyphByCode). */
	public final NamedIntMap getNameMap()
	{
		ensureLoaded();
		return nameMap;
	}

	@Override
	public final Descriptor getGlyphByCode(int charCode)
	{
		ensureLoaded();
		Integer glyph = glyphsByCode.get((char) (charCode & 0xFFFF));
		return new GlyphIndex(glyph != null ? glyph : 0);
	}

	@Override
	public final Descriptor getGlyphByEncodedChar(int code)
	{
		return new GlyphIndex(font.getGlyphTable().getDefaults().glyphIndices[code & 0xFF]);
	}

	@Override
	public final void setCharCode(int glyphIndex, char code)
	{
		ensureLoaded();
		glyphsByCode.put(code, glyphIndex);
	}

	/** The glyph name of a string id: a standard string, or an entry of the font's String INDEX. */
	private String nameOf(int sid)
	{
		if (sid < STANDARD_STRINGS.length)
			return STANDARD_STRINGS[sid];
		RangeTable strings = font.getGlyphTable().getLength();
		int index = sid - STANDARD_STRINGS.length;
		if (index >= strings.getGlyphCount() || strings.getRawData() == null)
			return null;
		int[] start = new int[1];
		int[] length = new int[1];
		strings.computeRange(index, start, length);
		if (start[0] < 0 || length[0] < 0 || start[0] + length[0] > strings.getRawData().length)
			return null;
		return new String(strings.getRawData(), start[0], length[0], java.nio.charset.StandardCharsets.ISO_8859_1);
	}

	private void ensureLoaded()
	{
		if (nameMap != null)
			return;
		nameMap = new NamedIntMap();
		// A CID-keyed font's charset holds CIDs, which name no glyphs.
		if (font.getCurrentGlyph() != null && font.hasCurrentGlyphFlag())
			return;
		int[] sids = font.getGlyphTable().getEncodingIndex().getCodes();
		char nextPrivate = FIRST_PRIVATE_CODE;
		for (int glyph = 1; glyph < sids.length; glyph++)
		{
			String name = nameOf(sids[glyph]);
			if (name == null || nameMap.containsKey(name))
				continue;
			int code = TextEncoding.codeOf(name);
			char c;
			if (code >= 0 && code <= 0xFFFF && !glyphsByCode.containsKey((char) code))
				c = (char) code;
			else
				c = nextPrivate++;
			glyphsByCode.put(c, glyph);
			nameMap.set(name, c);
		}
	}
}
