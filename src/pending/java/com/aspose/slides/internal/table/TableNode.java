package com.aspose.slides.internal.table;

import com.aspose.slides.internal.svg4.FoNode;

/**
 * Base of the nodes of the XSL-FO table elements (table, table-column, table-header, table-footer,
 * table-body, table-row, table-cell).
 */
public abstract class TableNode extends com.aspose.slides.internal.svg4.FoObject
{
	protected TableNode(FoNode parent)
	{
		super(parent);
	}

	/** The fo:table (name id 71) this node belongs to. */
	public Table getTable()
	{
		FoNode node = getParent();
		while (node.getNameId() != 71)
		{
			node = node.getParent();
		}
		return (Table) node;
	}
}
