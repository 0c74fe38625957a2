package com.aspose.slides.internal.table;

import com.aspose.slides.internal.svg4.PropertyList;

/**
 * The indents of a table's areas, taken from its margin-left and margin-right. An auto margin
 * keeps the keyword as its key, so the layout can centre the table by placing the computed
 * margin under both keys.
 */
public final class TableLayoutSpec
{
	/** The start indent and the key a computed length is placed under. */
	public final TableLength startItem;
	public final Object startKey;
	/** The end indent and the key a computed length is placed under. */
	public final TableLength endItem;
	public final Object endKey;

	public TableLayoutSpec(Table table, PropertyList propertyList)
	{
		startItem = new TableLength(propertyList.get(149), table, "margin-left");
		endItem = new TableLength(propertyList.get(150), table, "margin-right");
		startKey = startItem.getKey();
		endKey = endItem.getKey();
	}
}
