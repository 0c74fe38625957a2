package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * A comment author (type 12004): the author name (text atom, instance 0), the initials
 * (instance 1) and the author atom (type 12005) with the color index and the comment id seed.
 */
public class CommentAuthorRecord extends RecordAtom
{
	private final List<Node2> children = new List<Node2>();

	public CommentAuthorRecord()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(12004);
	}

	/** The author name, or null when the record holds none. */
	public final String getName()
	{
		for (int i = 0; i < children.size(); i++)
		{
			Node2 child = children.get_Item(i);
			if (child instanceof CStringAtom && child.getInstance() == 0)
			{
				return ((CStringAtom)child).getText();
			}
		}
		return null;
	}

	/** The author atom, or null. */
	public final AuthorAtom getAuthorAtom()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof AuthorAtom)
			{
				return (AuthorAtom)children.get_Item(i);
			}
		}
		return null;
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

	/** Record type 12005: the color index of the author and the seed of its comment ids. */
	public static final class AuthorAtom extends RecordAtom
	{
		private int colorIndex;
		private int commentIdSeed;

		public AuthorAtom()
		{
			super(null);
			getHeader().setType(12005);
		}

		public final int getColorIndex()
		{
			return colorIndex;
		}

		@Override
		protected void readData(BinaryReader reader)
		{
			colorIndex = reader.readInt32();
			commentIdSeed = reader.readInt32();
		}

		@Override
		public void writeData(BinaryWriter writer)
		{
			writer.writeInt32(colorIndex);
			writer.writeInt32(commentIdSeed);
		}

		@Override
		public int getSize()
		{
			return 8;
		}
	}
}
