package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the SmartArt hierBranch value (ST_HierBranchStyle). The code is the 0-based
 * position of the value in the schema's list; an unknown value gives -1.
 */
public class EnumCodec
{
	private static final NameIndexTable NAMES = new NameIndexTable(new String[]{ "l", "r", "hang", "std", "init" });

	public static int decode(String value)
	{
		return NAMES.contains(value) ? NAMES.indexOf(value) : -1;
	}

	public static String encode(int value)
	{
		return NAMES.nameAt(value);
	}
}
