package com.aspose.slides.internal.table;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.fontimport.ListCursor;
import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.layout.BorderState;
import com.aspose.slides.internal.linebreak.BreakClassResolver;

/**
 * One row of the table grid as the layout sees it: the grid cells of every column at one row
 * index (including slots covered by spans from above), the row's style, and the heights set once
 * the row group has been measured. Keeps and break classes combine those of the primary cells.
 */
public class CellRow {
	/** Bit positions for hasFlagSet and setFlag: first and last row of its table part. */
	public static final int FLAG_START = 0;
	public static final int FLAG_END = 1;

	private final int index;
	private final TablePart part;
	private final TableRow style;
	private final List<GridCell> cells;
	private final boolean[] flags = new boolean[2];
	private BorderSize extent;
	private BorderSize border;

	public CellRow(int index, TablePart part, TableRow style, List<GridCell> cells) {
		this.index = index;
		this.part = part;
		this.style = style;
		this.cells = cells;
	}

	/** The row's index in the table. */
	public final int getIndex() {
		return index;
	}

	/** The table part (header, footer or body) the row belongs to. */
	public final TablePart getRunBorder() {
		return part;
	}

	/** The row's style, or null for a row made only of cells. */
	public final TableRow getStyle() {
		return style;
	}

	public final List<GridCell> getCells() {
		return cells;
	}

	/** The grid cell of column column. */
	public final GridCell getCell(int column) {
		return cells.get_Item(column);
	}

	public final boolean hasFlagSet(int flag) {
		return flags[flag];
	}

	public final void setFlag(int flag, boolean value) {
		flags[flag] = value;
	}

	/** The row's height, lengthened to fit the cells that end in it. */
	public final BorderSize getLayoutInfo() {
		return extent;
	}

	public final void setExtent(BorderSize value) {
		extent = value;
	}

	/** The height the row's own style asks for. */
	public final BorderSize getSpanInfo() {
		return border;
	}

	public final void setBorder(BorderSize value) {
		border = value;
	}

	/** The keep with the row before: the strongest of the primary cells'. */
	public final BorderState getStartExtent() {
		BorderState keep = BorderState.NONE;
		NodeIterator it = new ListCursor<GridCell>(cells);
		while (it.hasNext()) {
			GridCell cell = (GridCell) it.next();
			if (cell.isPrimary())
				keep = keep.combine(cell.getSpanOwner().getBorders().getPlacement());
		}
		return keep;
	}

	/** The keep with the row after: the strongest of the primary cells'. */
	public final BorderState getEndExtent() {
		BorderState keep = BorderState.NONE;
		NodeIterator it = new ListCursor<GridCell>(cells);
		while (it.hasNext()) {
			GridCell cell = (GridCell) it.next();
			if (cell.isPrimary())
				keep = keep.combine(cell.getSpanOwner().getBorders().getFlow());
		}
		return keep;
	}

	/** The keep that holds the row together: the strongest of the primary cells'. */
	public final BorderState getSingleExtent() {
		BorderState keep = BorderState.NONE;
		NodeIterator it = new ListCursor<GridCell>(cells);
		while (it.hasNext()) {
			GridCell cell = (GridCell) it.next();
			if (cell.isPrimary())
				keep = keep.combine(cell.getSpanOwner().getBorders().getDirection());
		}
		return keep;
	}

	/** The break class before the row: the highest of the primary cells'; 9 when none asks for one. */
	public final int getStartValue() {
		int value = 9;
		NodeIterator it = new ListCursor<GridCell>(cells);
		while (it.hasNext()) {
			GridCell cell = (GridCell) it.next();
			if (cell.isPrimary())
				value = BreakClassResolver.getHigherBreakClass(value,
					cell.getSpanOwner().getTopMargin());
		}
		return value;
	}

	/** The break class after the row: the highest of the primary cells'; 9 when none asks for one. */
	public final int getEndValue() {
		int value = 9;
		NodeIterator it = new ListCursor<GridCell>(cells);
		while (it.hasNext()) {
			GridCell cell = (GridCell) it.next();
			if (cell.isPrimary())
				value = BreakClassResolver.getHigherBreakClass(value,
					cell.getSpanOwner().getBottomMargin());
		}
		return value;
	}
}
