package com.aspose.slides.internal.ole2;

import java.util.ArrayList;
import java.util.List;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * A container record (version 0xF): its body is a sequence of child records. Subclasses give in
 * getPropertyIds the child record types they hold, as pairs of (record type, maximum count), in
 * the order the children are kept and written.
 */
public abstract class OleDirectoryEntry extends Node2
{
	private final List<Node2> entries = new ArrayList<Node2>();
	private boolean newEntry = true;

	protected OleDirectoryEntry(int recordType)
	{
		getHeader().setVersion(0xF);
		getHeader().setType(recordType);
	}

	/**
	 * Child record types and their maximum counts, as pairs, in the order of the children.
	 */
	protected abstract int[] getPropertyIds();

	/**
	 * True for a container made in code, and for one marked new by setNewEntry; false for one
	 * read from a stream. Only a writable container creates its missing children.
	 */
	public final boolean isWritable()
	{
		return newEntry;
	}

	public final void /*set*/setNewEntry(boolean value)
	{
		newEntry = value;
	}

	/**
	 * The child records, in the order they are kept and written.
	 */
	public final List<Node2> getChildRecords()
	{
		return entries;
	}

	/**
	 * The first child of the given record type, or null.
	 */
	public final Node2 findEntry(int recordType)
	{
		for (Node2 entry : entries)
		{
			if (entry.getRecordType() == recordType)
			{
				return entry;
			}
		}
		return null;
	}

	/**
	 * Adds a child after the children whose types come before or with its type in getPropertyIds;
	 * a type not listed there goes last.
	 */
	public final void addEntry(Node2 entry)
	{
		int rank = rankOf(entry.getRecordType());
		int index = entries.size();
		for (int i = 0; i < entries.size(); i++)
		{
			if (rankOf(entries.get(i).getRecordType()) > rank)
			{
				index = i;
				break;
			}
		}
		entries.add(index, entry);
	}

	/** Removes the child; false when it is not one. */
	public final boolean removeEntry(Node2 entry)
	{
		return entries.remove(entry);
	}

	/**
	 * Puts the record in place of the first child of its type, or adds it when there is none.
	 */
	public final void writeRecord(Node2 record)
	{
		Node2 existing = findEntry(record.getRecordType());
		if (existing != null)
		{
			entries.set(entries.indexOf(existing), record);
		}
		else
		{
			addEntry(record);
		}
	}

	private int rankOf(int recordType)
	{
		int[] ids = getPropertyIds();
		for (int i = 0; i < ids.length; i += 2)
		{
			if (ids[i] == recordType)
			{
				return i / 2;
			}
		}
		return Integer.MAX_VALUE;
	}

	/**
	 * Reads child records until the body length is used up. Record types of this package are read
	 * into their classes; other records keep their body bytes as read.
	 */
	@Override
	protected void readData(BinaryReader reader)
	{
		newEntry = false;
		entries.clear();
		long length = getHeader().getLength() & 0xffFFffFFL;
		long read = 0;
		while (read + 8 <= length)
		{
			Header childHeader = new Header();
			childHeader.read(reader);
			Node2 child = createEntry(childHeader.getType());
			Header target = child.getHeader();
			target.setVersion(childHeader.getVersion());
			target.setInstance(childHeader.getInstance());
			target.setType(childHeader.getType());
			target.setLength(childHeader.getLength());
			child.readData(reader);
			entries.add(child);
			read += 8 + (childHeader.getLength() & 0xffFFffFFL);
		}
	}

	private static Node2 createEntry(int recordType)
	{
		switch (recordType)
		{
			case 61442:
				return new OleRootEntry();
			case 61444:
				return new OleDocumentSummaryProperty();
			case 61450:
				return new ShapeTextInfo();
			case 61451:
			case 61730:
				return new PropertyContainer(recordType);
			case 61748:
				return new LongFlagsRecord();
			case 4004:
				return new TextStyleRecord();
			default:
				Node2 other = entryFactory == null ? null : entryFactory.apply(recordType);
				return other != null ? other : new RawRecord();
		}
	}

	private static java.util.function.IntFunction<Node2> entryFactory;

	/**
	 * Sets the maker of the child records of the types this package does not model (anchors,
	 * client data and the like); a type it returns null for keeps its body as bytes.
	 */
	public static void setEntryFactory(java.util.function.IntFunction<Node2> factory)
	{
		entryFactory = factory;
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (Node2 entry : entries)
		{
			entry.write(writer);
		}
	}

	@Override
	public int getSize()
	{
		int size = 0;
		for (Node2 entry : entries)
		{
			size += 8 + entry.getSize();
		}
		return size;
	}

	/**
	 * A child record of a type this package does not model; its body is kept as bytes.
	 */
	private static final class RawRecord extends Node2
	{
		private byte[] data = new byte[0];

		@Override
		protected void readData(BinaryReader reader)
		{
			data = reader.readBytesUpTo(getHeader().getLength());
		}

		@Override
		public void writeData(BinaryWriter writer)
		{
			writer.write(data);
		}

		@Override
		public int getSize()
		{
			return data.length;
		}
	}
}
