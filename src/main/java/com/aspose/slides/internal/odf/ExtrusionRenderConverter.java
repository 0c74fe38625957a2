package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for o:extrusion render: 0 is absent, otherwise the 1-based position of
 * the value in the schema.
 */
public class ExtrusionRenderConverter
{
	private static final NameIndexTable RENDER_TABLE = new NameIndexTable(
		1,
		new String[]{"solid", "wireFrame", "boundingCube"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return RENDER_TABLE.contains(str) ? RENDER_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return RENDER_TABLE.nameAt(i);
	}
}
