package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the type of a SmartArt algorithm (ST_AlgorithmType): decode gives the code, encode the name.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class IntCodec
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "composite", "conn", "cycle", "hierChild", "hierRoot", "pyra", "lin", "sp", "tx", "snake" });

	public static int decode(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String encode(int value)
	{
		return NAMES.nameAt(value);
	}
}
