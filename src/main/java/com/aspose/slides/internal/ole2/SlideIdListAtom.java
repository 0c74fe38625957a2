package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * The slide list table (type 12017): a size atom (type 12015) that holds the number of slides,
 * then one {@link SlideIdEntry} per slide.
 */
public class SlideIdListAtom extends RecordAtom
{
	private final List<Node2> items = new List<Node2>();

	public SlideIdListAtom()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(12017);
	}

	/** The child records in stream order: the size atom and the entries. */
	public final List<Node2> getItems()
	{
		return items;
	}

	/** Sets the number of slides in the size atom, adding the atom first when there is none. */
	public final void setCount(long value)
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof SizeAtom)
			{
				((SizeAtom)items.get_Item(i)).count = value & 0xffFFffFFL;
				return;
			}
		}
		SizeAtom sizeAtom = new SizeAtom();
		sizeAtom.count = value & 0xffFFffFFL;
		items.insertItem(0, sizeAtom);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		RecordFactory.readChildren(reader, getHeader().getLength(), items);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < items.size(); i++)
		{
			items.get_Item(i).write(writer);
		}
	}

	@Override
	public int getSize()
	{
		int size = 0;
		for (int i = 0; i < items.size(); i++)
		{
			size += 8 + items.get_Item(i).getSize();
		}
		return size;
	}

	/** Record type 12015: the number of slides in the table. */
	public static final class SizeAtom extends RecordAtom
	{
		private long count;

		public SizeAtom()
		{
			super(null);
			getHeader().setType(12015);
		}

		@Override
		protected void readData(BinaryReader reader)
		{
			count = reader.readUInt32();
		}

		@Override
		public void writeData(BinaryWriter writer)
		{
			writer.writeUInt32(count);
		}

		@Override
		public int getSize()
		{
			return 4;
		}
	}
}
