package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the resizeHandles value of a SmartArt variable list (ST_ResizeHandlesStr).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class RelValueConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "exact", "rel" });

	public static int fromXml(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String toXml(int value)
	{
		return NAMES.nameAt(value);
	}
}
