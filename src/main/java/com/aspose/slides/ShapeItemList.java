/*
 * Wraps a connection list and keeps one ConnectorItem per connection element beside it. addShape
 * appends to both the item list and the source, and createItem builds, attaches, names and adds a
 * connector in one call; iteration covers only the items.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

class ShapeItemList implements IGenericEnumerable<ConnectorItem>
{
	private final com.aspose.slides.internal.odf.CxnList source;

	private final List<ConnectorItem> items;

	public ShapeItemList(com.aspose.slides.internal.odf.CxnList source)
	{
		this.source = source;
		com.aspose.slides.internal.odf.CxnElement[] cxns = source.getCxns();
		items = new List<ConnectorItem>(cxns.length);
		for (com.aspose.slides.internal.odf.CxnElement item : cxns)
		{
			items.addItem(new ConnectorItem(item));
		}
	}

	public void addShape(ConnectorItem item)
	{
		items.addItem(item);
		// The source receives only the connector's model id, keeping it in step with the item
		// list.
		source.getCxnAppender().append(ConnectorItem.getModelId(item));
	}

	ConnectorItem createItem(int modelId, LayoutContext2 source, LayoutContext2 target, String transition)
	{
		ConnectorItem conn = new ConnectorItem(modelId);
		conn.attachFirst(source, this);
		conn.attachSecond(target, this);
		conn.setName(transition);
		addShape(conn);
		return conn;
	}

	@Override
	public IGenericEnumerator<ConnectorItem> iterator()
	{
		return items.iterator();
	}

}
