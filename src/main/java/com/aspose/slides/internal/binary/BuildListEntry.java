package com.aspose.slides.internal.binary;

import com.aspose.slides.Collections.Generic.List;

/**
 * A slide's binary animation build list: its entries in order.
 */
public final class BuildListEntry
{
	private final List<OleShapeEntry> items = new List<OleShapeEntry>();

	public List<OleShapeEntry> getItems()
	{
		return items;
	}

	/**
	 * The entries as a new array.
	 */
	public OleShapeEntry[] getShapes()
	{
		return items.toArray(new OleShapeEntry[0]);
	}
}
