package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.CStringAtom;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordFactory;

/**
 * An external sound of a presentation: by default a MIDI file (record type 4109). It holds the
 * media atom (id and play flags) and, for a linked sound, the path of the file (text instance 0);
 * the other kinds of sound derive from it.
 */
public class MediaItemRecord extends RecordAtom
{
	private final List<Node2> children = new List<Node2>();

	public MediaItemRecord()
	{
		this(4109);
	}

	protected MediaItemRecord(int recordType)
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(recordType);
	}

	/** The record type, which tells the kind of sound. */
	public final int getExContainerType()
	{
		return getRecordType();
	}

	public final List<Node2> getChildren()
	{
		return children;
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

	/** The media atom; created as the first child when missing. */
	public final PlayLoopAtom getPlayLoop()
	{
		PlayLoopAtom atom = findChild(PlayLoopAtom.class);
		if (atom == null)
		{
			atom = new PlayLoopAtom();
			children.insertItem(0, atom);
		}
		return atom;
	}

	/** The path of a linked file; created when missing. */
	public final CStringAtom getLink()
	{
		CStringAtom link = findChild(CStringAtom.class);
		if (link == null)
		{
			link = new CStringAtom("", (short)0);
			children.addItem(link);
		}
		return link;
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
