package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.TabStop;

/**
 * The tab stops of a paragraph format: a 16-bit count, then for each stop its position (16-bit,
 * in master units) and its type (16-bit: 0 left, 1 center, 2 right, 3 decimal).
 */
public class TabStops
{
	private final List<TabStop> stops = new List<TabStop>();

	public final void add(TabStop stop)
	{
		stops.addItem(stop);
	}

	public final java.util.Iterator<TabStop> iterator()
	{
		return stops.iterator();
	}

	public final void readFrom(BinaryReader reader)
	{
		stops.clear();
		int count = reader.readUInt16();
		for (int i = 0; i < count; i++)
		{
			short position = reader.readShort();
			int type = reader.readUInt16();
			stops.addItem(new TabStop(position, type));
		}
	}

	public final void writeTo(BinaryWriter writer)
	{
		writer.writeUInt16(stops.size());
		for (int i = 0; i < stops.size(); i++)
		{
			writer.writeShort(stops.get_Item(i).getPosition());
			writer.writeUInt16(stops.get_Item(i).getAlignment());
		}
	}

	public final int getSize()
	{
		return 2 + 4 * stops.size();
	}

	public final TabStops copy()
	{
		TabStops result = new TabStops();
		for (int i = 0; i < stops.size(); i++)
		{
			result.stops.addItem(stops.get_Item(i));
		}
		return result;
	}
}
