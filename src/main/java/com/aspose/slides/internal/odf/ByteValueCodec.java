package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the val of a:prstDash (ST_PresetLineDashVal).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class ByteValueCodec
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "solid", "dot", "dash", "lgDash", "dashDot", "lgDashDot", "lgDashDotDot", "sysDash", "sysDot", "sysDashDot", "sysDashDotDot" });

	public static byte parse(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
