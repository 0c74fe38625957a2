/*
 * Maps border style names to integer codes and back through one NameIndexTable.
 */
package com.aspose.slides.internal.odf;

public class BorderStyle
{
	// === Lookup ===
	private static final com.aspose.slides.internal.markup.NameIndexTable lookup = new com.aspose.slides.internal.markup.NameIndexTable(
			1,
			new String[] {"none", "single", "thick", "double", "hairline", "dot", "dash", "dotDash", "dashDotDot", "triple", "thinThickSmall",
			"thickThinSmall", "thickBetweenThinSmall", "thinThick", "thickThin", "thickBetweenThin", "thinThickLarge", "thickThinLarge",
			"thickBetweenThinLarge", "wave", "doubleWave", "dashedSmall", "dashDotStroked", "threeDEmboss", "threeDEngrave", "HTMLOutset",
			"HTMLInset"});

	// === Methods ===
	public static int parse(String value)
	{
		// A name missing from the table yields 0, which BorderElement treats as unset and does not
		// write.
		return lookup.contains(value) ? lookup.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		// Returns the table name at the given code, the inverse of parse for names the table
		// contains.
		return lookup.nameAt(value);
	}
}
