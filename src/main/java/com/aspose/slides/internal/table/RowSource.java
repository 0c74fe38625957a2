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

	/** The table part the rows belong to: the part itself, or the part a table-row sits in. */
	public TablePart getTablePart()
	{
		return this instanceof TablePart ? (TablePart) this : (TablePart) getParent();
	}
}
