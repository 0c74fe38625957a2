package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for the side dir of slide transitions
 * (ST_TransitionSideDirectionType), then the corners of the eight directions
 * (ST_TransitionEightDirectionType): the 0-based position of the value; unknown values give 0.
 */
public class DirectionCodec2
{
	private static final NameIndexTable DIRECTION_TABLE = new NameIndexTable(
		0,
		new String[]{"l", "u", "r", "d", "lu", "ru", "ld", "rd"}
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
