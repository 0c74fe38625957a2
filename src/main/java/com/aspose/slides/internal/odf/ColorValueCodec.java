/*
 * Maps preset colour names to integer codes and back through one name table. parse first rewrites
 * the short and British spellings into the table's own spelling, then looks the result up, so each
 * alias shares the code of its full name. format reads the name back from the table, so an alias
 * is always written in its full form: "dkBlue" parses to 21 and formats as "darkBlue".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the val of a:prstClr (ST_PresetColorVal).
 * The code is the position of the value in the list, which is the order of the model's preset
 * colours (7 black, 113 red, 136 white); an alias (dkBlue, ltGray, medBlue, darkGrey...) reads as
 * the colour it names, and an unknown value gives 0.
 */
public class ColorValueCodec
{
	private static final NameIndexTable NAMES = new NameIndexTable(new String[]{ "aliceBlue", "antiqueWhite", "aqua", "aquamarine", "azure", "beige", "bisque", "black", "blanchedAlmond", "blue", "blueViolet", "brown", "burlyWood", "cadetBlue", "chartreuse", "chocolate", "coral", "cornflowerBlue", "cornsilk", "crimson", "cyan", "darkBlue", "darkCyan", "darkGoldenrod", "darkGray", "darkGreen", "darkKhaki", "darkMagenta", "darkOliveGreen", "darkOrange", "darkOrchid", "darkRed", "darkSalmon", "darkSeaGreen", "darkSlateBlue", "darkSlateGray", "darkTurquoise", "darkViolet", "deepPink", "deepSkyBlue", "dimGray", "dodgerBlue", "firebrick", "floralWhite", "forestGreen", "fuchsia", "gainsboro", "ghostWhite", "gold", "goldenrod", "gray", "green", "greenYellow", "honeydew", "hotPink", "indianRed", "indigo", "ivory", "khaki", "lavender", "lavenderBlush", "lawnGreen", "lemonChiffon", "lightBlue", "lightCoral", "lightCyan", "lightGoldenrodYellow", "lightGray", "lightGreen", "lightPink", "lightSalmon", "lightSeaGreen", "lightSkyBlue", "lightSlateGray", "lightSteelBlue", "lightYellow", "lime", "limeGreen", "linen", "magenta", "maroon", "mediumAquamarine", "mediumBlue", "mediumOrchid", "mediumPurple", "mediumSeaGreen", "mediumSlateBlue", "mediumSpringGreen", "mediumTurquoise", "mediumVioletRed", "midnightBlue", "mintCream", "mistyRose", "moccasin", "navajoWhite", "navy", "oldLace", "olive", "oliveDrab", "orange", "orangeRed", "orchid", "paleGoldenrod", "paleGreen", "paleTurquoise", "paleVioletRed", "papayaWhip", "peachPuff", "peru", "pink", "plum", "powderBlue", "purple", "red", "rosyBrown", "royalBlue", "saddleBrown", "salmon", "sandyBrown", "seaGreen", "seaShell", "sienna", "silver", "skyBlue", "slateBlue", "slateGray", "snow", "springGreen", "steelBlue", "tan", "teal", "thistle", "tomato", "turquoise", "violet", "wheat", "white", "whiteSmoke", "yellow", "yellowGreen" });

	public static int parse(String value)
	{
		// Rewrites prefixes only at the start of the name; the lookahead keeps an existing
		// "medium" from becoming "mediumium". Grey is replaced anywhere in the name. Example:
		// "dkGrey" becomes "darkGrey", then "darkGray".
		String name = value == null ? null : value.replaceFirst("^dk", "dark").replaceFirst("^lt", "light")
				.replaceFirst("^med(?!ium)", "medium").replace("Grey", "Gray").replace("grey", "gray");
		// Null, and any name still unknown after rewriting, give 0, which is also the code of
		// aliceBlue. A normalized "darkGray" is found at position 24.
		return name != null && NAMES.contains(name) ? NAMES.indexOf(name) : 0;
	}

	public static String format(int value)
	{
		// Returns only names stored in the table, never an alias spelling.
		return NAMES.nameAt(value);
	}
}
