package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * A container record of the timing tree (version 15): its body is a sequence of child records,
 * kept and written in order. A child added to getChildren gets this container as its parent.
 */
public class ContainerNode extends RecordNode
{
	private final class ChildList extends List<Node2>
	{
		@Override
		public void addItem(Node2 item)
		{
			adopt(item);
			super.addItem(item);
		}

		@Override
		public void insertItem(int index, Node2 item)
		{
			adopt(item);
			super.insertItem(index, item);
		}

		private void adopt(Node2 item)
		{
			if (item instanceof RecordNode)
			{
				((RecordNode)item).setParent(ContainerNode.this);
			}
		}
	}

	private final List<Node2> children = new ChildList();

	public ContainerNode(int recordType)
	{
		super(recordType, 15);
	}

	/** The child records in stream order. */
	public final List<Node2> getChildren()
	{
		return children;
	}

	public final int getCount()
	{
		return children.size();
	}

	/** The first child of the given class, or null. */
	protected final <T> T findChild(Class<T> type)
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (type.isInstance(children.get_Item(i)))
			{
				return type.cast(children.get_Item(i));
			}
		}
		return null;
	}

	/** The first child of the given class whose header instance is instance, or null. */
	protected final <T extends Node2> T findChild(Class<T> type, int instance)
	{
		for (int i = 0; i < children.size(); i++)
		{
			Node2 child = children.get_Item(i);
			if (type.isInstance(child) && child.getInstance() == instance)
			{
				return type.cast(child);
			}
		}
		return null;
	}

	/** The first child that is itself a container, or null. */
	public final ContainerNode getReferenceChild()
	{
		return findChild(ContainerNode.class);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		children.clear();
		long end = reader.getBaseStream().getPosition() + (getHeader().getLength() & 0xffFFffFFL);
		while (reader.getBaseStream().getPosition() + 8 <= end)
		{
			RecordReader header = new RecordReader(reader);
			Node2 child = RecordNode.create(header, reader);
			child.readRecord(reader, header);
			reader.getBaseStream().setPosition(header.getOffset() + 8 + (header.getLength() & 0xffFFffFFL));
			children.addItem(child);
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
