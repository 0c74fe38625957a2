package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordFactory;

/**
 * Record type 61445: the rules of a drawing's connectors ({@link ConnectorRuleRecord}); the
 * instance holds the number of rules.
 */
public class ConnectorRuleContainer extends RecordAtom
{
	private final List<Node2> items = new List<Node2>();

	public ConnectorRuleContainer()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(61445);
	}

	public final List<Node2> getItems()
	{
		return items;
	}

	/** Sets the number of rules kept in the instance. */
	public final void setCount(short value)
	{
		getHeader().setInstance(value);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		RecordFactory.readChildren(reader, getHeader().getLength(), items);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < items.size(); i++)
		{
			items.get_Item(i).write(writer);
		}
	}

	@Override
	public int getSize()
	{
		int size = 0;
		for (int i = 0; i < items.size(); i++)
		{
			size += 8 + items.get_Item(i).getSize();
		}
		return size;
	}
}
