/*
 * Maps character codes to glyph names in a TreeMap ordered by code. The map is filled either all
 * at once with StandardEncoding, from a table of code and name pairs plus the ASCII letters, or
 * code by code with put. getValue and getKeys read the map.
 */
package com.aspose.slides.internal.font2;

import java.util.Collections;
import java.util.Set;
import java.util.TreeMap;

/**
 * A Type 1 encoding vector: character code to glyph name.
 */
public class IndexedValueMap
{
	/** Adobe StandardEncoding, as pairs of code and glyph name. */
	private static final Object[] STANDARD_ENCODING = {
		32, "space", 33, "exclam", 34, "quotedbl", 35, "numbersign", 36, "dollar", 37, "percent",
		38, "ampersand", 39, "quoteright", 40, "parenleft", 41, "parenright", 42, "asterisk", 43, "plus",
		44, "comma", 45, "hyphen", 46, "period", 47, "slash", 48, "zero", 49, "one", 50, "two", 51, "three",
		52, "four", 53, "five", 54, "six", 55, "seven", 56, "eight", 57, "nine", 58, "colon", 59, "semicolon",
		60, "less", 61, "equal", 62, "greater", 63, "question", 64, "at", 91, "bracketleft", 92, "backslash",
		93, "bracketright", 94, "asciicircum", 95, "underscore", 96, "quoteleft", 123, "braceleft", 124, "bar",
		125, "braceright", 126, "asciitilde", 161, "exclamdown", 162, "cent", 163, "sterling", 164, "fraction",
		165, "yen", 166, "florin", 167, "section", 168, "currency", 169, "quotesingle", 170, "quotedblleft",
		171, "guillemotleft", 172, "guilsinglleft", 173, "guilsinglright", 174, "fi", 175, "fl", 177, "endash",
		178, "dagger", 179, "daggerdbl", 180, "periodcentered", 182, "paragraph", 183, "bullet",
		184, "quotesinglbase", 185, "quotedblbase", 186, "quotedblright", 187, "guillemotright", 188, "ellipsis",
		189, "perthousand", 191, "questiondown", 193, "grave", 194, "acute", 195, "circumflex", 196, "tilde",
		197, "macron", 198, "breve", 199, "dotaccent", 200, "dieresis", 202, "ring", 203, "cedilla",
		205, "hungarumlaut", 206, "ogonek", 207, "caron", 208, "emdash", 225, "AE", 227, "ordfeminine",
		232, "Lslash", 233, "Oslash", 234, "OE", 235, "ordmasculine", 241, "ae", 245, "dotlessi", 248, "lslash",
		249, "oslash", 250, "oe", 251, "germandbls"};

	/**
	 * A TreeMap, so getKeys yields codes in ascending order; putting a code that is already
	 * present replaces its name.
	 */
	private final TreeMap<Integer, String> names = new TreeMap<Integer, String>();

	/** Replaces the map with Adobe StandardEncoding. */
	public final void setStandardEncoding()
	{
		// Clearing first drops codes from earlier puts that StandardEncoding does not define.
		names.clear();
		// Even indexes hold the code and odd ones the name, so a step of 2 walks the pairs; index
		// 0 and 1 give code 32, "space".
		for (int i = 0; i < STANDARD_ENCODING.length; i += 2)
			names.put((Integer) STANDARD_ENCODING[i], (String) STANDARD_ENCODING[i + 1]);
		// The letters come from code ranges rather than the table; code 65 gets "A" and code 97
		// gets "a".
		for (int c = 'A'; c <= 'Z'; c++)
			names.put(c, String.valueOf((char) c));
		for (int c = 'a'; c <= 'z'; c++)
			names.put(c, String.valueOf((char) c));
	}

	public final void clear()
	{
		names.clear();
	}

	public final void put(int code, String name)
	{
		names.put(code, name);
	}

	/** The glyph name of a code, or null when the code is not encoded. */
	public final String getValue(int code)
	{
		return names.get(code);
	}

	public final Set<Integer> getKeys()
	{
		// A read-only view backed by the map, so it shows later puts and clears.
		return Collections.unmodifiableSet(names.keySet());
	}
}
