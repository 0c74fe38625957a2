package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for VML aspect/imageaspect: 0 is absent, otherwise the
 * 1-based position of the value in the schema.
 */
public class ImageAspectConverter
{
	private static final NameIndexTable ASPECT_TABLE = new NameIndexTable(
		1,
		new String[]{"ignore", "atMost", "atLeast"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return ASPECT_TABLE.contains(str) ? ASPECT_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return ASPECT_TABLE.nameAt(i);
	}
}
