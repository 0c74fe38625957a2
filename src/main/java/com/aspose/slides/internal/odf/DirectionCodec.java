package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for the in/out dir of slide transitions
 * (ST_TransitionInOutDirectionType): the 0-based position of the value in the schema; unknown
 * values give 0.
 */
public class DirectionCodec
{
	private static final NameIndexTable DIRECTION_TABLE = new NameIndexTable(
		0,
		new String[]{"out", "in"}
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
