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
