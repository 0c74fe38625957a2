package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the syncBehavior of a time node (ST_TLTimeNodeSyncType).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class SyncBehaviorConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "canSlip", "locked" });

	public static byte fromXml(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static String toXml(int value)
	{
		return NAMES.nameAt(value);
	}
}
