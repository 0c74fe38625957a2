package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the dir of a light rig (ST_LightRigDirection).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class LightRigDirection
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "tl", "t", "tr", "l", "r", "bl", "b", "br" });

	public static byte parseDirection(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static String formatDirection(int value)
	{
		return NAMES.nameAt(value);
	}
}
