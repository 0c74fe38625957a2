/*
 * Lays out the content of one table cell and then draws that cell's area and borders. layoutLines
 * fits the children to the frame width minus the cell's start and end offsets, merges their break
 * items, and moves any leading or trailing forced glue into the cell's top and bottom margins.
 * layoutCells then builds the cell's border buffer through getSink, adds the column, root and row
 * border blocks, writes the cell borders, adds an alignment spacer, runs the content and closes
 * the buffer. layoutCells reads the values given to the four setters, so those must be set first;
 * cellBuffer lives only from getSink until the end of layoutCells.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.borders.BorderValue;
import com.aspose.slides.internal.codegen.Column;
import com.aspose.slides.internal.codegen.ColumnRegistry;
import com.aspose.slides.internal.layout.BorderWriter;
import com.aspose.slides.internal.layout.BoxItem;
import com.aspose.slides.internal.layout.BorderState;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.GlueItem;
import com.aspose.slides.internal.layout.BaseLayout;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.layout.LayoutChecks;
import com.aspose.slides.internal.layout.LayoutItem;
import com.aspose.slides.internal.layout.KernItem;
import com.aspose.slides.internal.layout.LayoutElement;
import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.layout.LayoutNode;
import com.aspose.slides.internal.layout.LayoutOps;
import com.aspose.slides.internal.layout.LayoutRunner;
import com.aspose.slides.internal.layout.Section;
import com.aspose.slides.internal.layout.Vector3;
import com.aspose.slides.internal.layout.Vector4;
import com.aspose.slides.internal.fontimport.ItemNode;
import com.aspose.slides.internal.linebreak.LineBreaks;
import com.aspose.slides.internal.render.BorderBuffer;
import com.aspose.slides.internal.properties.BorderProperty;
import com.aspose.slides.internal.properties.BorderSink;
import com.aspose.slides.internal.layout3.CommonBordersAndPadding;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.table.ByteSlice;
import com.aspose.slides.internal.table.GridCell;
import com.aspose.slides.internal.table.MarkerBlock;
import com.aspose.slides.internal.table.Table;
import com.aspose.slides.internal.table.TableRow;
import com.aspose.slides.internal.table.TableCell;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Reads and overwrites the inherited foNode, measuredWidth, startPos and endPos fields; startPos
 * and endPos change on every getTrailingOffset call.
 */
public class TableRowLayout extends BaseLayout
{
	// fields
	public TableCell parentLayout;

	/**
	 * Created lazily by getSink, filled by writeTo, and set back to null at the end of layoutCells
	 * so the next getSink builds a fresh one.
	 */
	private BorderBuffer cellBuffer;

	private int leftOffset;

	private int topOffset;

	/**
	 * Content width: frame width minus the trailing offset. It is the buffer position for an
	 * unboxed table and is also returned by getSavedState.
	 */
	private int remainingSize;

	/**
	 * Total height for layoutCells, which subtracts the row gaps and paddings from it to get
	 * blockSize.
	 */
	private int availableSize;

	/**
	 * Content extent that layoutCells compares with blockSize to size the alignment spacer.
	 */
	private int minimumSpan;

	/**
	 * Stays true only while no child of the table node has children of its own.
	 */
	private boolean compact;

	private BorderSize spanInfo;

	// ctor
	public TableRowLayout(MarkerBlock table, TableCell cellContext)
	{
		super(table);
		parentLayout = cellContext;
		compact = true;

		// Every child is checked; any child with its own children clears compact, and later
		// children cannot set it back.
		if (getTable().hasChildren())
		{
			FoNode.Cursor node = getTable().getChildNodes();
			while (node.hasNext())
			{
				FoNode.Cursor dcx = node.next().getChildNodes();
				if (dcx != null && dcx.hasNext())
				{
					compact = false;
				}
			}
		}
	}

	// properties
	public final MarkerBlock getTable()
	{
		return (MarkerBlock)foNode;
	}

	public final boolean isCompact()
	{
		return compact;
	}

	/**
	 * The row context's isFlat flag chooses between the two border paths in getTrailingOffset and
	 * layoutCells.
	 */
	private boolean isVerticalMode()
	{
		return getRowContext().isFlat();
	}

	public final Table getRowContext()
	{
		return getTable().getTable();
	}

	public final int getMaxLength()
	{
		return measuredWidth;
	}

	// overrides
	public final boolean isWidthAdjustable()
	{
		// Only a boxed table can widen a cell, and then only when the sizer of the cell's column
		// allows it.
		Table table = getRowContext();
		if (table.isBoxed())
		{
			return table.getColumn(parentLayout.getColIndex2()).getSizer().isAdjustable();
		}

		return false;
	}

	@Override
	public int getTrailingOffset()
	{
		// Sets startPos and endPos as a side effect. Example, not flat: extent {4, 6} gives 2 and
		// 3; paddings of 5 and 5 give 7 and 8, returning 15. Flat with start spacing 8: 4+4+5 and
		// 6+4+5, returning 27.
		int[] ext = parentLayout.getExtent();
		startPos = ext[0];
		endPos = ext[1];

		if (isVerticalMode())
		{
			int space = getRowContext().getSpacing().getStart().getValue().resolve(this);

			startPos += space / 2;
			endPos += space / 2;
		}
		else
		{
			startPos /= 2;
			endPos /= 2;
		}

		startPos += getTable().getBordersAndPadding().getStartPadding(false, this);
		endPos += getTable().getBordersAndPadding().getEndPadding(false, this);

		return startPos + endPos;
	}

	@Override
	public List<ItemNode> layoutLines(FrameState frame, int pad)
	{
		// Each registered column for this layout either flushes its pending work or is re-enabled
		// and reset together with its layout.
		List _itemLayouts = ColumnRegistry.getInstance().getColumns(this);
		if (_itemLayouts != null)
		{
			Iterator iterator = _itemLayouts.iterator();
			try
			{
				while (iterator.hasNext())
				{
					Column col = (Column)iterator.next();
					if (col.getPending() != null)
					{
						col.getPending().flush();
					}
					else
					{
						col.setEnabled(true);
						col.reset();
						col.layout.reset();
					}
				}
			}
			finally
			{
				// The iterator is disposed in the finally block, so it is released even when a
				// column throws.
				if (TypeCasts.isInstance(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}
		}

		BorderSize bounds = frame.getSize();

		measuredWidth = frame.getWidth();
		remainingSize = measuredWidth;

		// A zero width stays zero; only a nonzero width has the offsets taken off.
		if (remainingSize != 0)
		{
			remainingSize -= getTrailingOffset();
		}

		List items = new List();

		List newLine = new List();
		Section prevPara = null;

		Section child;
		while ((child = nextChild()) != null)
		{
			FrameState childFrame = new FrameState(0);
			childFrame.setSize(frame.getSize().subtract(bounds));
			childFrame.setRemainingSize(remainingSize);

			List bullet = child.layoutLines(childFrame, pad);

			// Example: maxLength 100, child width 110 and offsets 15 give newLength 125, so an
			// adjustable cell widens to 125 and later children get remainingSize 110.
			int newLength = childFrame.getWidth() + getTrailingOffset();
			spanInfo = childFrame.getBounds().withSize(getTrailingOffset());

			if (getMaxLength() < newLength && isWidthAdjustable())
			{
				measuredWidth = newLength;
				remainingSize = getMaxLength() - getTrailingOffset();
			}

			if (childFrame.isBreakable())
			{
			}

			// Only while nothing has been collected yet does a resizable child pass its border
			// kind to the cell's top border.
			if (items.size() == 0 && childFrame.canResize())
			{
				parentLayout.setTopBorder(childFrame.getBorderKind());
				childFrame.markEnd();
			}

			// prevPara is set only after a child that produced items, so a break item is
			// considered only between two non-empty children and items is never empty here.
			if (prevPara != null)
			{
				if (!LayoutChecks.firstItemAllowsBreak(items))
				{
					flushPending(items, frame, childFrame);
				}
			}

			LineBreaks.mergeItems(items, bullet);

			// A child with no items is skipped, so its segment is not passed up and it does not
			// become prevPara.
			if (bullet.size() == 0)
			{
				continue;
			}

			if (childFrame.isBreakable())
			{
				frame.addSegment(childFrame.getSegment());
				childFrame.clearSegment();
			}

			prevPara = child;
		}

		// After all children, the frame's accumulated segment becomes the cell's bottom border.
		parentLayout.setBottomBorder(frame.getSegment());

		List result = new List();
		if (items.size() != 0)
		{
			copyItems(items, newLine);
		}
		else
		{
			// Guarantees that newLine has at least one entry, which the get_Item(0) and lastOf
			// calls below rely on.
			newLine.addItem(new LayoutNode(0, trackPosition(new Vector3(this)), true));
		}

		LayoutOps.sortItems(newLine);

		// a leading forced item becomes the cell's top margin
		if (((LayoutItem)newLine.get_Item(0)).isForced())
		{
			GlueItem item = (GlueItem)newLine.get_Item(0);
			parentLayout.setTopMargin(item.getValue());
			newLine.removeAt(0);
		}

		// a trailing forced item becomes the cell's bottom margin
		LayoutItem _last = (LayoutItem)LineBreaks.lastOf(newLine);
		if (_last.isForced())
		{
			GlueItem item = (GlueItem)_last;
			parentLayout.setBottomMargin(item.getValue());
			// Unlike the leading item, the trailing one stays in the list, with its value set to
			// 0.
			item.setValue(0);
		}

		setDone(true);

		return newLine;
	}

	public final void setTopOffset(int value)
	{
		topOffset = value;
	}

	public final void setLeftOffset(int value)
	{
		leftOffset = value;
	}

	public final void setMinimumSpan(int value)
	{
		minimumSpan = value;
	}

	public final void setAvailableSize(int value)
	{
		availableSize = value;
	}

	public final <T> void layoutCells(Vector4<T> rect, FrameState frame, int[] heights, int startRow, int endRow, int startCol, int endCol, boolean openTop, boolean endBottom, RunWriter target, int line)
	{
		// Creates cellBuffer if it does not exist yet, using the current offsets.
		getSink(null);
		resetStartState();

		int topGap = parentLayout.getRowSize(startRow, startCol);
		int rowGap = parentLayout.getRowOffset(endRow, endCol);

		CommonBordersAndPadding border = parentLayout.getTable().getBordersAndPadding();

		// Example: availableSize 100, topGap 10 and rowGap 5 give height2 85; paddings of 4 and 6
		// leave a blockSize of 75.
		int height2 = availableSize - topGap - rowGap;
		int blockSize = height2 - border.getBeforePadding(startCol == 2, this) - border.getAfterPadding(endCol == 2, this);

		applyCellBorders(target, line, topGap, height2);

		// In flat mode, cell borders are drawn only for a non-compact or fixed-kind table. A
		// positive topGap first moves the right edge by half the end spacing, for example 3 for a
		// spacing of 6.
		if (isVerticalMode())
		{
			if (!compact || getTable().isFixedKind())
			{
				if (topGap > 0)
				{
					int margin = getRowContext().getSpacing().getEnd().getValue().resolve(this) / 2;
					expandRightEdge(cellBuffer, margin);
				}

				BorderWriter.writeBorderColors(cellBuffer, getTable().getBordersAndPadding(), topGap == 0, rowGap == 0, false, false, this);
			}
		}
		else
		{
			boolean useBorderGrid = parentLayout.getColIndex2() == 0;
			// Example: column index 2, adjusted width 3 and column count 5 give true, because the
			// cell reaches the last column.
			boolean pathBorderGrid = parentLayout.getColIndex2() + getTable().getAdjustedWidth() == getRowContext().getColumnCount();

			// An unmerged cell writes all four sides into cellBuffer with one call; a merged cell
			// gets one block for each grid position.
			if (!parentLayout.isMerged())
			{
				expandRightEdge(cellBuffer, -topGap);

				boolean[] flags = new boolean[]{openTop, endBottom, useBorderGrid, pathBorderGrid};

				BorderWriter.writeIndexedBorders(cellBuffer, parentLayout.getVerticalBorderSide(startCol), parentLayout.getHorizontalBorderSide(endCol), parentLayout.getStartBorder(), parentLayout.getEndBorder(), flags);
			}
			else
			{
				expandRightEdge(cellBuffer, topGap);

				// one border block per grid position, created only where a border is drawn
				BorderBuffer[][] blocks = new BorderBuffer[getTable().getHeight()][];
				for (int row = 0; row < getTable().getHeight(); row++)
				{
					blocks[row] = new BorderBuffer[getTable().getAdjustedWidth()];
				}

				GridCell[] gridCells;

				GridCell[] gridCells1 = parentLayout.getRows().get_Item(startRow);
				gridCells = gridCells1;

				for (int colIndex = 0; colIndex < getTable().getAdjustedWidth(); colIndex++)
				{
					CommonBordersAndPadding.BorderInfo info = gridCells[colIndex].getVerticalBorderSide(startCol);

					// Half of the computed width is used, so a width of 3 gives 1 and a width of 1
					// gives 0, which creates no block.
					int blockWidth = info.getComputedWidth() / 2;

					if (blockWidth > 0)
					{
						// Top blocks are moved back and shrunk by half the border width.
						addBorderSegment(blocks, startRow, colIndex, BorderProperty.TOP, info, openTop);

						expandRightEdge(blocks[startRow][colIndex], -blockWidth);
						adjustSize(blocks[startRow][colIndex], -blockWidth);
					}
				}

				GridCell[] gridCells2 = parentLayout.getRows().get_Item(endRow);
				gridCells = gridCells2;

				for (int colIndex = 0; colIndex < getTable().getAdjustedWidth(); colIndex++)
				{
					CommonBordersAndPadding.BorderInfo info = gridCells[colIndex].getHorizontalBorderSide(endCol);

					int blockWidth = info.getComputedWidth() / 2;

					if (blockWidth > 0)
					{
						addBorderSegment(blocks, endRow, colIndex, BorderProperty.BOTTOM, info, endBottom);
						adjustSize(blocks[endRow][colIndex], -blockWidth);
					}
				}

				// Each row's first grid cell gets the start border and its last grid cell gets the
				// end border. Both blocks are shifted by half the width, and the left block's edge
				// also moves by the same amount.
				for (int rowIndex = startRow; rowIndex <= endRow; rowIndex++)
				{
					GridCell[] gridCells3 = parentLayout.getRows().get_Item(rowIndex);
					gridCells = gridCells3;

					CommonBordersAndPadding.BorderInfo info = gridCells[0].getStartBorder();
					int blockWidth = info.getComputedWidth() / 2;
					if (blockWidth > 0)
					{
						addBorderSegment(blocks, rowIndex, 0, BorderProperty.LEFT, info, useBorderGrid);

						expandLeftEdge(blocks[rowIndex][0], blockWidth);
						adjustPosition(blocks[rowIndex][0], -blockWidth);
					}

					CommonBordersAndPadding.BorderInfo info2 = gridCells[gridCells.length - 1].getEndBorder();
					int blockWidth2 = info2.getComputedWidth() / 2;
					if (blockWidth2 > 0)
					{
						addBorderSegment(blocks, rowIndex, gridCells.length - 1, BorderProperty.RIGHT, info2, pathBorderGrid);

						adjustPosition(blocks[rowIndex][gridCells.length - 1], -blockWidth2);
					}
				}

				// children is the running vertical offset starting at topOffset; each row adds
				// heights[row - startRow], so heights needs endRow - startRow + 1 entries.
				int children = topOffset;

				for (int row = startRow; row <= endRow; row++)
				{
					int height3 = heights[row - startRow];
					int availableWidth = leftOffset;

					for (int colIndex = 0; colIndex < gridCells.length; colIndex++)
					{
						// The column's measured size both shifts the block and advances
						// availableWidth, so every column moves the next one right, whether or not
						// it has a block.
						int borderSize = getRowContext().getColumn(parentLayout.getColIndex2() + colIndex).getSizer().measure(getParentBlock());

						if (blocks[row][colIndex] != null)
						{
							BorderBuffer block = blocks[row][colIndex];

							expandRightEdge(block, children);
							expandLeftEdge(block, availableWidth);
							adjustPosition(block, borderSize);
							adjustSize(block, height3);

							getParentBlock().writeTo(block);
						}

						availableWidth += borderSize;
					}

					children += height3;
				}
			}
		}

		BorderWriter.writeBorderAbstract(cellBuffer, getTable().getBaseline());
		BorderWriter.writeBorderWidths(cellBuffer, border, startCol == 2, endCol == 2, false, false, this);

		if (minimumSpan < blockSize)
		{
			// Example: blockSize 75 and minimumSpan 35 give a spacer of 20 for spacing value 23
			// and 40 for spacing value 3; any other value adds none.
			if (getTable().getSpacing() == 23)
			{
				BorderBuffer spacer = new BorderBuffer();
				spacer.setSize((blockSize - minimumSpan) / 2);

				cellBuffer.addBorder(spacer);
			}
			else if (getTable().getSpacing() == 3)
			{
				BorderBuffer spacer = new BorderBuffer();
				spacer.setSize(blockSize - minimumSpan);

				cellBuffer.addBorder(spacer);
			}
		}

		LayoutRunner.run(this, rect, frame);

		// The buffer size is forced to blockSize after the content has run, whatever the content
		// added.
		cellBuffer.setSize(blockSize);

		// This skips the same flat, compact, non-fixed case as the check above, so the offsets are
		// written whenever the cell borders were.
		if (!isVerticalMode() || !compact || getTable().isFixedKind())
		{
			BorderWriter.writeBorderWithComputedOffsets(cellBuffer, getTable().getBordersAndPadding(), this);
		}

		finalizeLine();
		// Clearing cellBuffer ends this cell's pass; writeTo ignores areas until getSink creates a
		// new buffer.
		cellBuffer = null;
		clearLineState();
	}

	/**
	 * Adds up to three blocks, each only when the matching borders are complex: one for the column
	 * (deferred on the parent with -startPos), one for the root element (handed to target) and one
	 * for the row (added to the draw context and then written with offsets).
	 */
	private void applyCellBorders(RunWriter target, int line, int topGap, int height2)
	{

		Table table = getRowContext();

		ByteSlice slice = table.getColumn(parentLayout.getColIndex2());
		if (slice.getBordersAndPadding().isComplex())
		{
			BorderBuffer block = createBorderBlock(height2, topGap);
			((LineLayout)getParentBlock()).addDeferred(slice, block, -startPos);
		}

		if (parentLayout.getRootElement().getBordersAndPadding().isComplex())
		{
			target.addBlock(createBorderBlock(height2, topGap));
		}

		TableRow tableBorders = parentLayout.getElement();
		if (tableBorders != null)
		{
			if (tableBorders.getBordersAndPadding().isComplex())
			{
				BorderBuffer block = createBorderBlock(height2, topGap);

				((LineLayout)getParentBlock()).addToDrawContext(block);
				BorderWriter.writeBorderWithOffsets(block, tableBorders.getBordersAndPadding(), getParentBlock(), -leftOffset - startPos, -topGap, getParentBlock().getSavedState(), line);
			}
		}
	}

	/**
	 * Creates the block for a grid position on first use, so several calls for one position share
	 * it, for example top and left on a corner cell; isLeading chooses LEADING or TRAILING.
	 */
	private static void addBorderSegment(BorderBuffer[][] blocks, int row, int col, int line, CommonBordersAndPadding.BorderInfo info, boolean isLeading)
	{
		if (blocks[row][col] == null)
		{
			blocks[row][col] = new BorderBuffer();
			blocks[row][col].setFlag(BorderProperty.ENABLED, true);
			blocks[row][col].setMode(2);
		}

		blocks[row][col].setBorderValue(line, new BorderValue(info.getStyle(), info.getComputedWidth(), info.getColor().toColorValue(), isLeading ? BorderValue.LEADING : BorderValue.TRAILING, info.condition));
	}

	/**
	 * Each of these four helpers adds a delta to one coordinate of a block.
	 */
	private static void expandLeftEdge(BorderBuffer block, int offset)
	{
		block.setLeft(block.getLeft() + offset, false, false);
	}

	private static void expandRightEdge(BorderBuffer block, int size)
	{
		block.setRight(block.getRight() + size, false, false);
	}

	private static void adjustPosition(BorderBuffer block, int delta)
	{
		block.setPosition(block.getPosition() + delta);
	}

	private static void adjustSize(BorderBuffer block, int delta)
	{
		block.setSize(block.getSize() + delta);
	}

	private BorderBuffer createBorderBlock(int height, int topGap)
	{
		CommonBordersAndPadding borders = getTable().getBordersAndPadding();

		// These locals shadow the fields, so this.leftOffset and this.topOffset below mean the
		// fields.
		int leftOffset = borders.getStartPadding(false, this);
		int rightOffset = borders.getEndPadding(false, this);

		BorderBuffer block = new BorderBuffer();

		BorderWriter.writeBorderName(block, getRowContext().getName());

		block.setMode(2);
		// Example: remainingSize 80 with paddings of 5 and 5 gives position 90.
		block.setPosition(remainingSize + leftOffset + rightOffset);
		block.setSize(height);

		block.setLeft(this.leftOffset + startPos - leftOffset, false, false);
		block.setRight(this.topOffset + topGap, false, false);

		return block;
	}

	@Override
	public Area getSink(Area parent)
	{
		if (cellBuffer == null)
		{
			cellBuffer = new BorderBuffer();
			cellBuffer.setFlag(BorderProperty.ENABLED, true);

			BorderWriter.writeBorderName(cellBuffer, getTable().getName());

			cellBuffer.setMode(2);
			// This reads startPos before the getTrailingOffset calls below recompute it, so it
			// uses the value from the previous call.
			cellBuffer.setLeft(leftOffset + startPos, false, false);
			cellBuffer.setRight(topOffset, false, false);

			Table parent2 = getRowContext();
			if (parent2.isBoxed())
			{
				int index = parentLayout.getRowIndex2();
				int size = 0;

				ByteSlice row = parent2.getColumn(parentLayout.getColIndex2());

				// Example: a slot of 120 for this row with a trailing offset of 15 gives position
				// 105; rows with no slot use the column's cachedValue instead.
				if (row.slotMap.containsKey(index))
				{
					size = row.slotMap.get_Item(index).intValue();

					cellBuffer.setPosition(size - getTrailingOffset());
				}
				else
				{
					size = row.cachedValue;

					cellBuffer.setPosition(size - getTrailingOffset());
				}
			}
			else
			{
				cellBuffer.setPosition(remainingSize);
			}

			// The new buffer is registered with the parent block and then given its draw context.
			getParentBlock().getSink(cellBuffer);
			initDrawContext(cellBuffer);
		}

		return cellBuffer;
	}

	@Override
	public void writeTo(Area source)
	{
		if (cellBuffer != null)
		{
			cellBuffer.addChildArea(source);
		}
	}

	@Override
	public int getOffset(int padding, LayoutItem parent)
	{
		return 0;
	}

	@Override
	public void onVisit(BoxItem item)
	{
	}

	@Override
	public BorderState getDirection()
	{
		return BorderState.NONE;
	}

	@Override
	public BorderState getPlacement()
	{
		return BorderState.NONE;
	}

	@Override
	public BorderState getFlow()
	{
		return BorderState.NONE;
	}

	@Override
	public int getSavedState()
	{
		return remainingSize;
	}

	/**
	 * Reports the buffer size, which layoutCells sets to blockSize, and -1 when no buffer exists.
	 */
	@Override
	public int getDepth()
	{
		if (cellBuffer != null)
		{
			return cellBuffer.getSize();
		}

		return -1;
	}

	@Override
	public boolean isEmpty()
	{
		return true;
	}

	@Override
	public boolean needsBreak()
	{
		return true;
	}

	public final BorderSize getSpanInfo()
	{
		return spanInfo;
	}

	/**
	 * Writes the areas of the content at the positions into this cell's area, outside a row writer
	 * (layoutCells, which also writes the borders and backgrounds).
	 */
	@Override
	public void fillLines(NodeIterator<Vector3> iterator, FrameState frame)
	{
		// The iterator is drained into a list first, and the runner gets an iterator over that
		// list.
		List positions = new List();
		while (iterator.hasNext())
		{
			positions.addItem(iterator.next());
		}
		LayoutRunner.run(this, new Vector4<Object>(positions.iterator()), frame);
	}

	/**
	 * Adds the break between the elements of two children. A keep in force (the cell's keep-together,
	 * the content's pending keep with the next, the next child's keep with the previous) gives a
	 * penalty of its strength; otherwise a break is allowed unless the elements already end with a
	 * glue or a penalty that allows one.
	 */
	private void flushPending(List items, FrameState frame, FrameState childFrame)
	{
		BorderState keep = getBorderState();
		// The keeps are combined in order: the frame's current state, then the child's flags
		// between pushState and popState. The start and end of the result become the KernItem's
		// values.
		if (keep.isSet() || frame.isBreakable() || childFrame.isAtLineStart())
		{
			keep = keep.combine(frame.getCurrent());
			frame.pushState();
			keep = keep.combine(childFrame.getFlags());
			childFrame.popState();
			items.addItem(new KernItem(getFallbackContext(), keep.getStart(), keep.getEnd(), frame));
			return;
		}
		LayoutElement last = (LayoutElement) LineBreaks.lastOf(items);
		// When the last item is a box, or a glue or kern item whose penalty is below INFINITE,
		// nothing is added; otherwise a KernItem is appended.
		boolean breakable = last.isGlueItem() && ((LayoutItem) last).getPenaltyValue() < LayoutItem.INFINITE
			|| last instanceof KernItem && ((KernItem) last).getPenaltyLevel() < LayoutItem.INFINITE;
		if (!last.isBoxItem() && !breakable)
		{
			items.addItem(new KernItem(getFallbackContext(), 0, 9, frame));
		}
	}
}
