package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the masterRel of a time node (ST_TLTimeNodeMasterRelation).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class MasterRelationConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "sameClick", "lastClick", "nextClick" });

	public static byte fromXml(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static String toXml(int value)
	{
		return NAMES.nameAt(value);
	}
}
