package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for the left/right dir of slide transitions: 0 is absent,
 * otherwise the 1-based position of the value in the schema. A reset to the literal 1
 * (DirectionAttributes) therefore means "l", the schema default.
 */
public class LineDirectionCodec
{
	private static final NameIndexTable DIRECTION_TABLE = new NameIndexTable(
		1,
		new String[]{"l", "r"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return DIRECTION_TABLE.contains(str) ? DIRECTION_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return DIRECTION_TABLE.nameAt(i);
	}
}
