package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for draw:fill-image-ref-point: 0 is absent, otherwise the 1-based position of
 * the value in the schema.
 */
public class FillRefPointConverter
{
	private static final NameIndexTable REF_POINT_TABLE = new NameIndexTable(
		1,
		new String[]{"top-left", "top", "top-right", "left", "center", "right", "bottom-left", "bottom", "bottom-right"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return REF_POINT_TABLE.contains(str) ? REF_POINT_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return REF_POINT_TABLE.nameAt(i);
	}
}
