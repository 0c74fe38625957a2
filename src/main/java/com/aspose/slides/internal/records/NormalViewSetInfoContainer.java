/*
 * Holds the normal-view layout as a list of child records. readData fills the list from the
 * stream, bounded by the header's length. getProperties returns the first NormalViewSetInfo child,
 * or appends a new one so that the next write includes it. writeData and getSize walk the same
 * list in the same order, so the reported size always follows the children currently held.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordFactory;
import com.aspose.slides.internal.pptbinary.NormalViewSetInfo;

/**
 * Record type 1044: the settings of the normal view: its layout ({@link NormalViewSetInfo}) as a
 * child record.
 */
public class NormalViewSetInfoContainer extends RecordAtom
{
	private final List<Node2> children = new List<Node2>();

	public NormalViewSetInfoContainer()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(1044);
	}

	/** The child records in stream order. */
	public final List<Node2> getChildren()
	{
		return children;
	}

	/** The layout of the normal view; created when missing. */
	public final NormalViewSetInfo getProperties()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof NormalViewSetInfo)
			{
				return (NormalViewSetInfo)children.get_Item(i);
			}
		}
		// No layout child exists yet, so a new one is appended to the list. The getter therefore
		// changes what the record writes.
		NormalViewSetInfo info = new NormalViewSetInfo();
		children.addItem(info);
		return info;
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
			// Each child adds 8 bytes for its record header plus its own size; children of 10 and
			// 20 bytes give a body of 46.
			size += 8 + children.get_Item(i).getSize();
		}
		return size;
	}
}
