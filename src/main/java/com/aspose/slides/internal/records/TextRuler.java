package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.ms.System.Nullable;

/**
 * Record type 4006: the ruler of a text: a 32-bit mask word (1 default tab size, 2 level count,
 * 4 tab stops, 8 << n the left margin of level n, 0x100 << n the indent of level n), then each
 * value whose bit is set: the level count (2), the default tab size (2), the tab stops, and the
 * left margin and indent (2 each) of levels 1 to 5.
 */
public class TextRuler extends RecordAtom
{
	private int masks;
	private short levelCount;
	private short defaultTabSize;
	private TabStops tabStops;
	private final short[] leftMargins = new short[5];
	private final short[] indents = new short[5];

	public TextRuler()
	{
		super(null);
		getHeader().setType(4006);
	}

	private boolean has(int mask)
	{
		return (masks & mask) != 0;
	}

	/** The tab stops, or null when none are given. */
	public final TabStops getTabStops()
	{
		return has(4) ? tabStops : null;
	}

	public final Nullable<Short> getDefaultTabSize()
	{
		return has(1) ? new Nullable<Short>(defaultTabSize) : new Nullable<Short>();
	}

	/** The indents of level index (0 to 4). */
	public final IndentLevel getIndentLevel(int index)
	{
		Nullable<Short> margin = has(8 << index) ? new Nullable<Short>(leftMargins[index]) : new Nullable<Short>();
		Nullable<Short> indent = has(0x100 << index) ? new Nullable<Short>(indents[index]) : new Nullable<Short>();
		return new IndentLevel(margin, indent);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		masks = reader.readInt32();
		if (has(2)) levelCount = reader.readShort();
		if (has(1)) defaultTabSize = reader.readShort();
		if (has(4))
		{
			tabStops = new TabStops();
			tabStops.readFrom(reader);
		}
		for (int i = 0; i < 5; i++)
		{
			if (has(8 << i)) leftMargins[i] = reader.readShort();
			if (has(0x100 << i)) indents[i] = reader.readShort();
		}
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt32(masks);
		if (has(2)) writer.writeShort(levelCount);
		if (has(1)) writer.writeShort(defaultTabSize);
		if (has(4)) tabStops.writeTo(writer);
		for (int i = 0; i < 5; i++)
		{
			if (has(8 << i)) writer.writeShort(leftMargins[i]);
			if (has(0x100 << i)) writer.writeShort(indents[i]);
		}
	}

	@Override
	public int getSize()
	{
		int size = 4;
		if (has(2)) size += 2;
		if (has(1)) size += 2;
		if (has(4)) size += tabStops.getSize();
		for (int i = 0; i < 5; i++)
		{
			if (has(8 << i)) size += 2;
			if (has(0x100 << i)) size += 2;
		}
		return size;
	}
}
