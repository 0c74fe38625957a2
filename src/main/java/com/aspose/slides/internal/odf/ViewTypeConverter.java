package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for lastView (ST_ViewType).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class ViewTypeConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "sldView", "sldMasterView", "notesView", "handoutView", "notesMasterView", "outlineView", "sldSorterView", "sldThumbnailView" });

	public static int fromXmlValue(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String toXmlValue(int value)
	{
		return NAMES.nameAt(value);
	}
}
