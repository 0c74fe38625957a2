package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for o:extrusion plane: 0 is absent, otherwise the 1-based position of
 * the value in the schema.
 */
public class ExtrusionPlaneConverter
{
	private static final NameIndexTable PLANE_TABLE = new NameIndexTable(
		1,
		new String[]{"XY", "ZX", "YZ"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return PLANE_TABLE.contains(str) ? PLANE_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return PLANE_TABLE.nameAt(i);
	}
}
