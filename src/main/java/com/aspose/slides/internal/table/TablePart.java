package com.aspose.slides.internal.table;

import com.aspose.slides.internal.svg4.FoNode;

/**
 * Base of the row groups of a table (table-header, table-footer, table-body). Their children are
 * table-rows, or table-cells that form rows themselves: a row ends after a cell with ends-row, or
 * before a cell with starts-row (see MarkerBlock.bind).
 */
public abstract class TablePart extends RowSource
{
	private boolean rowsStarted = false;
	private boolean lastCellEndsRow = true;
	/** The row groups of the part, in order: the grid rows that cells spanning rows tie together. */
	private final com.aspose.slides.Collections.Generic.List<com.aspose.slides.Collections.Generic.List<com.aspose.slides.Collections.Generic.List<GridCell>>> rowGroups = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.Collections.Generic.List<com.aspose.slides.Collections.Generic.List<GridCell>>>();

	protected TablePart(FoNode parent)
	{
		super(parent);
	}

	@Override
	public void addChildNode(FoNode child)
	{
		if (!inMarker() && (child.getNameId() == 79 || child.getNameId() == 75))
		{
			if (!rowsStarted)
			{
				getTable().getRowGroupBuilder().beginRow(this);
			}
			rowsStarted = true;
			if (child.getNameId() == 75)
			{
				MarkerBlock cell = (MarkerBlock) child;
				getTable().getRowGroupBuilder().addCell(cell);
				lastCellEndsRow = cell.isCollapsed();
				if (lastCellEndsRow)
				{
					getTable().getRowGroupBuilder().endRow(this);
				}
			}
		}
		super.addChildNode(child);
	}

	/**
	 * The part ends: a row its last cells left open is ended, then the part in the grid builder
	 * (which resolves its borders); the table itself ends later (see Table.finalizeNode).
	 */
	@Override
	public void endOfNode()
	{
		super.endOfNode();
		if (!inMarker() && rowsStarted)
		{
			invalidateColumns();
			getTable().getRowGroupBuilder().end();
		}
	}

	/** Adds a finished row group (its grid rows) to the part. */
	public final void setRows(com.aspose.slides.Collections.Generic.List<com.aspose.slides.Collections.Generic.List<GridCell>> rows)
	{
		rowGroups.addItem(rows);
	}

	/** The row groups of the part, in the order they were finished. */
	public final com.aspose.slides.Collections.Generic.List<com.aspose.slides.Collections.Generic.List<com.aspose.slides.Collections.Generic.List<GridCell>>> getRowGroups()
	{
		return rowGroups;
	}

	/** The borders and paddings of the row group. */
	public abstract com.aspose.slides.internal.layout3.CommonBordersAndPadding getBordersAndPadding();

	/** A cell starts a new row: the row left open by the cells before it is ended first. */
	public final void invalidateColumns()
	{
		if (rowsStarted && !lastCellEndsRow)
		{
			lastCellEndsRow = true;
			getTable().getRowGroupBuilder().endRow(this);
		}
	}
}
