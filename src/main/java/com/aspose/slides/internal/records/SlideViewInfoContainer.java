package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordFactory;
import com.aspose.slides.internal.ole2.ViewScaleInfo;

/**
 * Record type 1018: the settings of the slide view (instance 0) or of the notes view (instance
 * 1): the view flags, the zoom ({@link ViewScaleInfo}) and the guides, as child records.
 */
public class SlideViewInfoContainer extends RecordAtom
{
	private final List<Node2> children = new List<Node2>();

	public SlideViewInfoContainer()
	{
		this(0);
	}

	public SlideViewInfoContainer(int instance)
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setInstance(instance);
		getHeader().setType(1018);
	}

	/** The child records in stream order. */
	public final List<Node2> getChildren()
	{
		return children;
	}

	/** The zoom of the view; created when missing. */
	public final ViewScaleInfo getProperties()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof ViewScaleInfo)
			{
				return (ViewScaleInfo)children.get_Item(i);
			}
		}
		ViewScaleInfo scale = new ViewScaleInfo();
		children.addItem(scale);
		return scale;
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
