package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for w:displacedByCustomXml: 0 is absent, otherwise the 1-based position of
 * the value in the schema.
 */
public class DisplacedByCustomXmlConverter
{
	private static final NameIndexTable DISPLACED_TABLE = new NameIndexTable(
		1,
		new String[]{"next", "prev"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return DISPLACED_TABLE.contains(str) ? DISPLACED_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return DISPLACED_TABLE.nameAt(i);
	}
}
