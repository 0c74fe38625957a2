package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordFactory;
import com.aspose.slides.internal.ole2.RecordReader;

/**
 * Record type 1023: the VBA project of the document: its atom (type 1024, {@link VbaInfoAtom})
 * and any other child records.
 */
public class VbaInfoContainer extends RecordAtom
{
	/**
	 * Record type 1024 inside the VBA container (12 bytes): the persist id of the storage that
	 * holds the VBA project, whether the document has macros (1 or 0), and the version (2).
	 */
	public static class VbaInfoAtom extends RecordAtom
	{
		private long persistIdRef;
		private boolean embedded;
		private long version = 2;

		public VbaInfoAtom()
		{
			super(null);
			getHeader().setVersion(2);
			getHeader().setType(1024);
		}

		/** The persist id of the storage (type 4113) of the VBA project. */
		public final long getPersistIdRef()
		{
			return persistIdRef;
		}

		public final void setPersistIdRef(long value)
		{
			persistIdRef = value & 0xffFFffFFL;
		}

		/** True when the document holds macros. */
		public final boolean isEmbedded()
		{
			return embedded;
		}

		public final void setEmbedded(boolean value)
		{
			embedded = value;
		}

		@Override
		protected void readData(BinaryReader reader)
		{
			persistIdRef = reader.readUInt32();
			embedded = reader.readUInt32() != 0;
			version = reader.readUInt32();
		}

		@Override
		public void writeData(BinaryWriter writer)
		{
			writer.writeUInt32(persistIdRef);
			writer.writeUInt32(embedded ? 1L : 0L);
			writer.writeUInt32(version);
		}

		@Override
		public int getSize()
		{
			return 12;
		}
	}

	private final List<Node2> children = new List<Node2>();

	public VbaInfoContainer()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(1023);
	}

	/** The child records in stream order. */
	public final List<Node2> getChildren()
	{
		return children;
	}

	/** The atom of the VBA project; created when missing. */
	public final VbaInfoAtom getVbaAtom()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof VbaInfoAtom)
			{
				return (VbaInfoAtom)children.get_Item(i);
			}
		}
		VbaInfoAtom atom = new VbaInfoAtom();
		children.insertItem(0, atom);
		return atom;
	}

	/** Reads the children; type 1024 here is the VBA atom. */
	@Override
	protected void readData(BinaryReader reader)
	{
		children.clear();
		long end = reader.getBaseStream().getPosition() + (getHeader().getLength() & 0xffFFffFFL);
		while (reader.getBaseStream().getPosition() + 8 <= end)
		{
			long start = reader.getBaseStream().getPosition();
			RecordReader header = new RecordReader(reader);
			if (header.getType() == 1024)
			{
				VbaInfoAtom atom = new VbaInfoAtom();
				atom.read(reader, header);
				children.addItem(atom);
				reader.getBaseStream().setPosition(start + 8 + (header.getLength() & 0xffFFffFFL));
			}
			else
			{
				reader.getBaseStream().setPosition(start);
				children.addItem(RecordFactory.readChild(reader, null, null));
			}
		}
		reader.getBaseStream().setPosition(end);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < children.size(); i++)
		{
			children.get_Item(i).write(writer);
		}
	}

	@Override
	public int getSize()
	{
		int size = 0;
		for (int i = 0; i < children.size(); i++)
		{
			size += 8 + children.get_Item(i).getSize();
		}
		return size;
	}
}
