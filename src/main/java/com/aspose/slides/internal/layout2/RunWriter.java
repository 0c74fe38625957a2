package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.BorderWriter;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.LayoutElement;
import com.aspose.slides.internal.layout.LayoutItem;
import com.aspose.slides.internal.layout.Vector4;
import com.aspose.slides.internal.render.BorderBuffer;
import com.aspose.slides.internal.layout3.CommonBordersAndPadding;
import com.aspose.slides.internal.table.CellRow;
import com.aspose.slides.internal.table.GridCell;
import com.aspose.slides.internal.table.TableCell;
import com.aspose.slides.internal.table.TablePart;

/**
 * Writes the areas of the rows of a table on one page. The steps of a row (SegmentItem) are
 * collected cell by cell; once a later row starts, or the table part ends, the row's height is
 * known and the cells that end in it are laid out, each over the rows it spans on this page.
 * Border alignments follow BorderEntry: 0 normal, 1 leading/trailing, 2 rest (after a break).
 */
public class RunWriter
{
	private static final int NORMAL = 0;
	private static final int LEADING_TRAILING = 1;
	private static final int REST = 2;

	private final TableLayoutEngine engine;
	private final FrameState frame;
	private final int colCount;
	/** The block offset of the current row from the top of the table on this page. */
	private int currentRowOffset = 0;
	private CellRow currentRow = null;
	/** Index of the first row of the current part on this page; -1 before it. */
	private int firstRowIndex = -1;
	/** Index of the very first row on this page; -1 before it. */
	private int firstRowOnPageIndex = -1;
	/** The block offsets of the rows from firstRowIndex on. */
	private final List<Integer> rowOffsets = new List<Integer>();
	private final int[] cellHeights;
	private final boolean[] firstCellOnPage;
	private final BorderEntry.Run[] firstCellParts;
	private final BorderEntry.Run[] lastCellParts;
	/** The block offset of the current table part. */
	private int tablePartOffset = 0;
	private CommonBordersAndPadding tablePartBorders;
	private final List<BorderBuffer> tablePartBlocks = new List<BorderBuffer>();

	public RunWriter(TableLayoutEngine engine, FrameState frame)
	{
		this.engine = engine;
		this.frame = frame;
		this.colCount = engine.getStaticInfo().getColumnCount();
		this.cellHeights = new int[colCount];
		this.firstCellOnPage = new boolean[colCount];
		this.firstCellParts = new BorderEntry.Run[colCount];
		this.lastCellParts = new BorderEntry.Run[colCount];
	}

	/** The body rows of the page start: their first cells take the leading borders. */
	public final void begin()
	{
		java.util.Arrays.fill(firstCellOnPage, true);
	}

	/** The body rows of the page are written. */
	public final void finish()
	{
		java.util.Arrays.fill(firstCellOnPage, false);
	}

	/** The height of the rows written so far. */
	public final int getWidth()
	{
		return currentRowOffset;
	}

	/** A table part starts; its background is painted over all its rows once it ends. */
	public final void startGroup(TablePart part)
	{
		CommonBordersAndPadding borders = part.getBordersAndPadding();
		tablePartBorders = borders != null && borders.isComplex() ? borders : null;
		tablePartOffset = currentRowOffset;
	}

	/**
	 * The table part ends: the last row is written, then the part's background is set on the
	 * blocks its cells registered.
	 */
	public final void endGroup(boolean lastInPart, boolean lastOnPage)
	{
		addAreasAndFlushRow(lastInPart, lastOnPage);
		if (tablePartBorders != null)
		{
			LineLayout table = engine.getOwner();
			for (int i = 0; i < tablePartBlocks.size(); i++)
			{
				BorderBuffer block = tablePartBlocks.get_Item(i);
				BorderWriter.writeBorderWithOffsets(block, tablePartBorders, table, -block.getLeft(),
					tablePartOffset - block.getRight(), table.getSavedState(), currentRowOffset - tablePartOffset);
			}
			tablePartBorders = null;
		}
		tablePartBlocks.clear();
	}

	/** Registers a cell's background block for the background of the current table part. */
	public final void addBlock(BorderBuffer block)
	{
		engine.getOwner().addToDrawContext(block);
		if (tablePartBorders != null)
		{
			tablePartBlocks.addItem(block);
		}
	}

	/** Collects the cell parts of one step; a step of a later row first writes the current row. */
	public final void addItem(SegmentItem segment)
	{
		if (currentRow == null)
		{
			currentRow = segment.getNextRow() != null ? segment.getNextRow() : segment.getRow();
		}
		else
		{
			CellRow row = segment.getRow();
			if (row.getIndex() > currentRow.getIndex())
			{
				addAreasAndFlushRow(false, false);
				currentRow = row;
			}
		}
		if (firstRowIndex < 0)
		{
			firstRowIndex = currentRow.getIndex();
			if (firstRowOnPageIndex < 0)
			{
				firstRowOnPageIndex = firstRowIndex;
			}
		}
		List runs = segment.getRuns();
		for (int i = 0; i < runs.size(); i++)
		{
			BorderEntry.Run part = (BorderEntry.Run) runs.get_Item(i);
			int colIndex = part.cell.getColIndex2();
			if (firstCellParts[colIndex] == null)
			{
				firstCellParts[colIndex] = part;
				cellHeights[colIndex] = firstCellOnPage[colIndex] ? part.bpBeforeFirst : part.bpBeforeNormal;
			}
			else
			{
				cellHeights[colIndex] += part.condBeforeContentLength;
			}
			cellHeights[colIndex] += part.length;
			lastCellParts[colIndex] = part;
		}
	}

	private boolean endsHere(GridCell cell, boolean lastInPart, int column)
	{
		return cell != null && !cell.isEmpty() && cell.getColIndex() == 0
			&& (lastInPart || cell.isLastRow()) && firstCellParts[column] != null;
	}

	private void addAreasAndFlushRow(boolean lastInPart, boolean lastOnPage)
	{
		if (currentRow == null)
		{
			return;
		}
		recordRowOffset(currentRow.getIndex(), currentRowOffset);
		int columns = Math.min(colCount, currentRow.getCells().size());
		int actualRowHeight = 0;
		for (int i = 0; i < columns; i++)
		{
			GridCell cell = currentRow.getCell(i);
			if (endsHere(cell, lastInPart, i))
			{
				int cellHeight = cellHeights[i];
				cellHeight += lastCellParts[i].penaltyLength;
				cellHeight += lastInPart ? lastCellParts[i].bpAfterLast : lastCellParts[i].bpAfterNormal;
				int cellOffset = getRowOffset(Math.max(firstCellParts[i].cell.getRowIndex2(), firstRowIndex));
				actualRowHeight = Math.max(actualRowHeight, cellOffset + cellHeight - currentRowOffset);
			}
		}
		actualRowHeight += getBorderSeparation();
		for (int i = 0; i < columns; i++)
		{
			GridCell cell = currentRow.getCell(i);
			if (endsHere(cell, lastInPart, i))
			{
				int before;
				if (firstCellParts[i].start == 0)
				{
					before = firstCellOnPage[i] ? LEADING_TRAILING : NORMAL;
				}
				else
				{
					before = REST;
				}
				int after;
				if (lastCellParts[i].last)
				{
					after = lastInPart ? LEADING_TRAILING : NORMAL;
				}
				else
				{
					after = REST;
				}
				addAreasForCell(firstCellParts[i].cell, firstCellParts[i].start, lastCellParts[i].end,
					actualRowHeight, before, after, lastOnPage);
				firstCellParts[i] = null;
				int end = Math.min(colCount, i + cell.getSpanOwner().getTable().getAdjustedWidth());
				java.util.Arrays.fill(firstCellOnPage, i, end, false);
			}
		}
		currentRowOffset += actualRowHeight;
		if (lastInPart)
		{
			// The next part's first row is never the first on the page.
			currentRow = null;
			firstRowIndex = -1;
			rowOffsets.clear();
			firstRowOnPageIndex = Integer.MAX_VALUE;
		}
	}

	/** The separation between rows in the separate border model: half above and half below. */
	private int getBorderSeparation()
	{
		LineLayout table = engine.getOwner();
		if (!table.getContext().isFlat())
		{
			return 0;
		}
		return 2 * (table.getContext().getSpacing().getEnd().getValue().resolve(table) / 2);
	}

	/**
	 * The length of the content between the two element indexes: elements before the first box
	 * are left out, and the last element counts only when it is a box.
	 */
	private static int computeContentLength(TableCell cell, int startIndex, int endIndex)
	{
		if (startIndex > endIndex)
		{
			return 0;
		}
		List elements = cell.getMergedCells();
		int i = startIndex;
		boolean nextIsBox = false;
		while (i <= endIndex && !nextIsBox)
		{
			nextIsBox = ((LayoutElement) elements.get_Item(i)).isSpacing();
			i++;
		}
		int length = 0;
		int index = i - 1;
		if (((LayoutElement) elements.get_Item(index)).isSpacing())
		{
			while (index < endIndex)
			{
				LayoutElement element = (LayoutElement) elements.get_Item(index++);
				if (element.isSpacing() || element.isBoxItem())
				{
					length += widthOf(element);
				}
			}
			LayoutElement last = (LayoutElement) elements.get_Item(endIndex);
			if (last.isSpacing())
			{
				length += widthOf(last);
			}
		}
		return length;
	}

	private static int widthOf(LayoutElement element)
	{
		return element instanceof LayoutItem ? ((LayoutItem) element).getWidth() : 0;
	}

	private void addAreasForCell(TableCell cell, int startPos, int endPos, int rowHeight,
		int borderBefore, int borderAfter, boolean lastOnPage)
	{
		// The first row of the cell shown on this page, and the height of that row.
		int currentRowIndex = currentRow.getIndex();
		int startRowIndex;
		int firstRowHeight;
		if (cell.getRowIndex2() >= firstRowIndex)
		{
			startRowIndex = cell.getRowIndex2();
			if (startRowIndex < currentRowIndex)
			{
				firstRowHeight = getRowOffset(startRowIndex + 1) - getRowOffset(startRowIndex);
			}
			else
			{
				firstRowHeight = rowHeight;
			}
		}
		else
		{
			startRowIndex = firstRowIndex;
			firstRowHeight = 0;
		}
		// The heights of the spanned rows, needed for the collapsed borders of a spanning cell.
		int[] spannedRowHeights = null;
		if (!engine.getOwner().getContext().isFlat() && cell.isMerged())
		{
			spannedRowHeights = new int[currentRowIndex - startRowIndex + 1];
			int prevOffset = getRowOffset(startRowIndex);
			for (int i = 0; i < currentRowIndex - startRowIndex; i++)
			{
				int newOffset = getRowOffset(startRowIndex + i + 1);
				spannedRowHeights[i] = newOffset - prevOffset;
				prevOffset = newOffset;
			}
			spannedRowHeights[currentRowIndex - startRowIndex] = rowHeight;
		}
		int cellOffset = getRowOffset(startRowIndex);
		int cellTotalHeight = rowHeight + currentRowOffset - cellOffset;
		TableRowLayout cellLayout = cell.getBorders();
		cellLayout.setLeftOffset(engine.getTotalWidth(cell));
		cellLayout.setTopOffset(cellOffset);
		cellLayout.setMinimumSpan(computeContentLength(cell, startPos, endPos));
		cellLayout.setAvailableSize(cellTotalHeight);
		List elements = new List();
		for (int i = Math.max(startPos, 0); i <= endPos; i++)
		{
			elements.addItem(cell.getMergedCells().get_Item(i));
		}
		cellLayout.layoutCells(new Vector4<Object>(elements.iterator()), frame, spannedRowHeights,
			startRowIndex - cell.getRowIndex2(), currentRowIndex - cell.getRowIndex2(), borderBefore,
			borderAfter, startRowIndex == firstRowOnPageIndex, lastOnPage, this, firstRowHeight);
	}

	/**
	 * A row that no step ended in (every cell of it spans on) gets the offset of the next row
	 * that did, so cells starting in it are placed right.
	 */
	private void recordRowOffset(int rowIndex, int offset)
	{
		for (int i = rowOffsets.size(); i <= rowIndex - firstRowIndex; i++)
		{
			rowOffsets.addItem(offset);
		}
	}

	private int getRowOffset(int rowIndex)
	{
		return rowOffsets.get_Item(rowIndex - firstRowIndex).intValue();
	}
}
