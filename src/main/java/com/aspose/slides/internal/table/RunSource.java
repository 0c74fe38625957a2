package com.aspose.slides.internal.table;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.svg4.FoNode;

/**
 * Hands out the row groups of one part of a table, one group at a time: kind 0 walks the row
 * groups of every table-body in document order, 1 those of the table-header and 2 those of the
 * table-footer. Rows are numbered from 0 across the groups of the part.
 */
public class RunSource
{
	private final List<TablePart> parts = new List<TablePart>();
	private final List<List<List<GridCell>>> groups = new List<List<List<GridCell>>>();
	private int nextGroup = 0;
	private int rowIndex = 0;

	public RunSource(Table table, int kind)
	{
		switch (kind)
		{
			case 1:
				addPart(table.getTableHeader());
				break;
			case 2:
				addPart(table.getTableFooter());
				break;
			default:
				FoNode.Cursor children = table.getChildNodes();
				while (children.hasNext())
				{
					FoNode child = children.next();
					if (child instanceof TableBody)
					{
						addPart((TableBody) child);
					}
				}
				break;
		}
	}

	private void addPart(TablePart part)
	{
		if (part == null)
		{
			return;
		}
		for (int i = 0; i < part.getRowGroups().size(); i++)
		{
			parts.addItem(part);
			groups.addItem(part.getRowGroups().get_Item(i));
		}
	}

	/**
	 * The rows of the next row group, or null when all were handed out. A row is first (last) in
	 * its part when its first grid cell carries the EDGE_LEFT (EDGE_TOP) flag the table builder
	 * sets.
	 */
	public final CellRow[] nextRow()
	{
		if (nextGroup >= groups.size())
		{
			return null;
		}
		TablePart part = parts.get_Item(nextGroup);
		List<List<GridCell>> group = groups.get_Item(nextGroup++);
		CellRow[] rows = new CellRow[group.size()];
		for (int i = 0; i < rows.length; i++)
		{
			List<GridCell> cells = group.get_Item(i);
			GridCell first = cells.size() > 0 ? cells.get_Item(0) : null;
			CellRow row = new CellRow(rowIndex, part, first != null ? first.getElement() : null, cells);
			for (int c = 0; c < cells.size(); c++)
			{
				GridCell cell = cells.get_Item(c);
				if (cell instanceof TableCell)
				{
					((TableCell) cell).setRowIndex(rowIndex);
				}
			}
			if (first != null)
			{
				row.setFlag(CellRow.FLAG_START, first.hasFlag(GridCell.EDGE_LEFT));
				row.setFlag(CellRow.FLAG_END, first.hasFlag(GridCell.EDGE_TOP));
			}
			rows[i] = row;
			rowIndex++;
		}
		return rows;
	}
}
