package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.CStringAtom;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordFactory;

/**
 * Record type 12000: a comment on a slide: the author's name (text instance 0), the text
 * (instance 1), the author's initials (instance 2) and the comment atom.
 */
public class CommentRecord extends RecordAtom
{
	/**
	 * Record type 12001: the comment atom (28 bytes): the index of the comment among its author's
	 * comments, the time it was made (a SYSTEMTIME of eight 16-bit fields) and its position on the
	 * slide, in master units.
	 */
	public static final class Position extends RecordAtom
	{
		private int index;
		private final short[] time = new short[8];
		private IntPoint2 point = new IntPoint2();

		public Position()
		{
			super(null);
			getHeader().setType(12001);
		}

		public final int getIndex()
		{
			return index;
		}

		public final void setIndex(int value)
		{
			index = value;
		}

		/** The comment atom itself: it holds the index. */
		public final Position getMeta()
		{
			return this;
		}

		public final IntPoint2 getPoint()
		{
			return point;
		}

		public final void setPosition(IntPoint2 value)
		{
			point = value == null ? new IntPoint2() : value;
		}

		/** The eight 16-bit fields of the time: year, month, weekday, day, hour, minute, second, ms. */
		public final short[] getTime()
		{
			return time;
		}

		@Override
		protected void readData(BinaryReader reader)
		{
			index = reader.readInt32();
			for (int i = 0; i < 8; i++)
			{
				time[i] = reader.readShort();
			}
			int x = reader.readInt32();
			point = new IntPoint2(x, reader.readInt32());
		}

		@Override
		public void writeData(BinaryWriter writer)
		{
			writer.writeInt32(index);
			for (int i = 0; i < 8; i++)
			{
				writer.writeShort(time[i]);
			}
			writer.writeInt32(point.getX());
			writer.writeInt32(point.getY());
		}

		@Override
		public int getSize()
		{
			return 28;
		}
	}

	private final List<Node2> children = new List<Node2>();

	public CommentRecord()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(12000);
	}

	public final List<Node2> getChildren()
	{
		return children;
	}

	private CStringAtom findText(int instance)
	{
		for (int i = 0; i < children.size(); i++)
		{
			Node2 child = children.get_Item(i);
			if (child instanceof CStringAtom && child.getInstance() == instance)
			{
				return (CStringAtom)child;
			}
		}
		return null;
	}

	private String getText(int instance)
	{
		CStringAtom text = findText(instance);
		return text == null ? "" : text.getText();
	}

	/** Sets the text of the given instance; a new text goes before the comment atom. */
	private void setText(int instance, String value)
	{
		CStringAtom text = findText(instance);
		if (text != null)
		{
			text.setText(value);
			return;
		}
		text = new CStringAtom(value, (short)instance);
		int index = 0;
		while (index < children.size() && children.get_Item(index) instanceof CStringAtom
				&& children.get_Item(index).getInstance() < instance)
		{
			index++;
		}
		children.insertItem(index, text);
	}

	public final String getAuthorName()
	{
		return getText(0);
	}

	public final void setAuthorName(String value)
	{
		setText(0, value);
	}

	public final String getText()
	{
		return getText(1);
	}

	public final void setText(String value)
	{
		setText(1, value);
	}

	public final String getAuthorInitials()
	{
		return getText(2);
	}

	public final void setAuthorInitials(String value)
	{
		setText(2, value);
	}

	/** The comment atom; created as the last child when missing. */
	public final Position getPosition()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof Position)
			{
				return (Position)children.get_Item(i);
			}
		}
		Position position = new Position();
		children.addItem(position);
		return position;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		RecordFactory.readChildren(reader, getHeader().getLength(), children);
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
