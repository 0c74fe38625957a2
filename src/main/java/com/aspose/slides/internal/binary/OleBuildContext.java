package com.aspose.slides.internal.binary;

import com.aspose.slides.Collections.Generic.List;

/**
 * A slide's binary animation extension: the records it holds in order, among them the build
 * list.
 */
public class OleBuildContext
{
	private final List<Object> items = new List<Object>();

	public final List<Object> getItems()
	{
		return items;
	}

	/**
	 * The first build list among the items, or null when there is none.
	 */
	public final BuildListEntry getBuildInfo()
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof BuildListEntry)
			{
				return (BuildListEntry) items.get_Item(i);
			}
		}
		// A build list read from a file is a record of type 11010 whose body is read here.
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof com.aspose.slides.internal.ole2.UnknownRecord
					&& ((com.aspose.slides.internal.ole2.UnknownRecord) items.get_Item(i)).getRecordType() == 11010)
			{
				BuildListEntry list = BuildListEntry.fromRecordBody(
						((com.aspose.slides.internal.ole2.UnknownRecord) items.get_Item(i)).getData());
				items.set_Item(i, list);
				return list;
			}
		}
		return null;
	}
}
