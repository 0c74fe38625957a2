package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the fill of a time node (ST_TLTimeNodeFillType).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class FillTypeConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "remove", "freeze", "hold", "transition" });

	public static byte fromXml(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static String toXml(int value)
	{
		return NAMES.nameAt(value);
	}
}
