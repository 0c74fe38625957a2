/*
 * Maps fill-type names to integer codes and back through one static NameIndexTable; parseFillType
 * returns 0 for any name the table does not contain.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class FillTypeConverter2
{
	private static final NameIndexTable FILL_TYPES = new NameIndexTable(1, new String[]{"gradientCenter",
		"solid",
		"pattern",
		"tile",
		"frame",
		"gradientUnscaled",
		"gradientRadial",
		"gradient",
		"background"});
	public static int parseFillType(String value)
	{
		return FILL_TYPES.contains(value) ? FILL_TYPES.indexOf(value) : 0;
	}

	public static String formatFillType(int value)
	{
		return FILL_TYPES.nameAt(value);
	}
}
