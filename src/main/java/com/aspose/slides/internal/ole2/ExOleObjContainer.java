package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Base of the external OLE object containers (embedded, linked, control): the container's own
 * atom, an {@link ExOleObjAtom}, the menu name, prog id and clipboard name as strings of
 * instance 1, 2 and 3, and an optional metafile. A container made in code holds all of them,
 * empty; one read from a stream holds what the stream held.
 */
public abstract class ExOleObjContainer extends RecordAtom
{
	private final List<Node2> children = new List<Node2>();

	protected ExOleObjContainer(int recordType, Node2 ownAtom)
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(recordType);
		children.addItem(ownAtom);
		children.addItem(new ExOleObjAtom());
		children.addItem(new CStringAtom("", (short)1));
		children.addItem(new CStringAtom("", (short)2));
		children.addItem(new CStringAtom("", (short)3));
	}

	/** The child records in stream order. */
	public final List<Node2> getChildren()
	{
		return children;
	}

	/** The first child of recordType (and, when instance is not negative, of that instance). */
	protected final Node2 findChild(int recordType, int instance)
	{
		for (int i = 0; i < children.size(); i++)
		{
			Node2 child = children.get_Item(i);
			if (child.getRecordType() == recordType && (instance < 0 || child.getInstance() == instance))
			{
				return child;
			}
		}
		return null;
	}

	public final ExOleObjAtom getObjAtom()
	{
		return (ExOleObjAtom)findChild(4035, -1);
	}

	/** The menu name (instance 1), or null. */
	public final CStringAtom getNameAtom()
	{
		return (CStringAtom)findChild(4026, 1);
	}

	/** The prog id (instance 2), or null. */
	public final CStringAtom getProgIdAtom()
	{
		return (CStringAtom)findChild(4026, 2);
	}

	/** The clipboard name, the user-facing type of the object (instance 3), or null. */
	public final CStringAtom getUserTypeAtom()
	{
		return (CStringAtom)findChild(4026, 3);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		children.clear();
		long end = reader.getBaseStream().getPosition() + (getHeader().getLength() & 0xffFFffFFL);
		while (reader.getBaseStream().getPosition() + 8 <= end)
		{
			children.addItem(RecordFactory.readChild(reader, null, null));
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
