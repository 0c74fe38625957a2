package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * An external hyperlink (type 4055): the hyperlink atom, then text atoms for the friendly name
 * (instance 0), the target (instance 1) and the location (instance 3).
 */
public class ExHyperlinkContainer extends RecordAtom
{
	private final List<Node2> children = new List<Node2>();

	public ExHyperlinkContainer()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(4055);
	}

	/** The child records in stream order. */
	public final List<Node2> getChildren()
	{
		return children;
	}

	/** Same list as getChildren. */
	public final List<Node2> getEntries()
	{
		return children;
	}

	/** Same list as getChildren. */
	public final List<Node2> getItems()
	{
		return children;
	}

	/** The hyperlink id atom, or null. */
	public final ActionItem getItem()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof ActionItem)
			{
				return (ActionItem)children.get_Item(i);
			}
		}
		return null;
	}

	/** Same as getTargetAtom. */
	public final CStringAtom getPrimaryText()
	{
		return findText(1);
	}

	/** Same as getLocationAtom. */
	public final CStringAtom getSubText()
	{
		return findText(3);
	}

	/** The friendly name text atom (instance 0), or null. */
	public final CStringAtom getFallbackText()
	{
		return findText(0);
	}

	/** The target text atom (instance 1), or null. */
	public final CStringAtom getTargetAtom()
	{
		return findText(1);
	}

	/** The location text atom (instance 3), or null. */
	public final CStringAtom getLocationAtom()
	{
		return findText(3);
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
