package com.aspose.slides.internal.table;

import com.aspose.slides.internal.svg4.FoNode;

/**
 * Shared base of the nodes that give the table builder its rows: a table-row, and the table parts
 * (table-header, table-footer, table-body) whose cells form rows themselves.
 */
public abstract class RowSource extends TableNode
{
	protected RowSource(FoNode parent)
	{
		super(parent);
	}
}
