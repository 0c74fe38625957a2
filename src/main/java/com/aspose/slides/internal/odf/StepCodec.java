package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the bldStep value of a diagram build (ST_DgmBuildStep).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class StepCodec
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "sp", "bg" });

	public static byte parse(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0);
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
