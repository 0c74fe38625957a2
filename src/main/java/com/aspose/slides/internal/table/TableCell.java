/*
 * A primary table cell that works out how far borders and padding reach into it at its edges, for
 * a given logical row of its span and a given alignment case. When the block's table is flat at
 * construction, sizes come from the table's borders and padding plus half the start spacing;
 * otherwise they come from the widest border among the grid cells of each row, which addRow must
 * have supplied first. It also keeps row and column indexes, a merged item list with a cached sum,
 * border states, margins and a row layout built on request.
 */
package com.aspose.slides.internal.table;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout3.CommonBordersAndPadding;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.fontimport.ItemNode;
import com.aspose.slides.internal.layout.BorderState;
import com.aspose.slides.internal.layout.LayoutChecks;
import com.aspose.slides.internal.layout2.TableRowLayout;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class TableCell extends GridCell {
    public TableCell(MarkerBlock block, int colIndex) {
        super(block, 0, 0);
        this.colIndex2 = colIndex;
        this.useCellBounds = block.getTable().isFlat();
        // Half of the table's start spacing length in int division, e.g. 7 gives 3.
        this.padding = block.getTable().getSpacing().getStart().getLength().getValue() / 2;
    }

    public final TablePart getRootElement() {
        FoNode node = this.table.getParent();

        // A row sits between the cell and the element that is returned
        if (TypeCasts.isInstance2(node, TableRow.class)) {
            node = node.getParent();
        }

        // The cast throws ClassCastException when the node reached is not a TablePart.
        return (TablePart) node;
    }

    public final TableRowLayout getBorders() {
        return this.borders;
    }

    @Override
    public TableCell getSpanOwner() {
        return this;
    }

    @Override
    public boolean isPrimary() {
        return true;
    }

    public final void setMergedCells(List<ItemNode> mergedCells) {
        this.mergedCells = mergedCells;
    }

    public final List<ItemNode> getMergedCells() {
        return this.mergedCells;
    }

    public final int getHeight() {
        // Adds the top size of logical row 0 to the bottom offset of the last row, both at
        // alignment 0; for a flat cell that is the before width plus the after width plus twice
        // the padding.
        return this.getRowSize(0, 0) + this.getLastRowOffset(0);
    }

    /**
     * @param row
     * Logical coordinate, i.e. value in 0 .. rowSpan-1 range.
     */
    public final int getRowSize(int row, int align) {
        if (this.useCellBounds) {
            if (this.getTable() == null) {
                return 0;
            }

            // Alignments 0 and 1 use getBeforeWidth(false), alignment 2 uses getBeforeWidth(true)
            // unless the first border's width is discard, and any other alignment or a missing
            // table yields 0.
            CommonBordersAndPadding bordersAndPadding = this.getTable().getBordersAndPadding();
            switch (align) {
                case 0:
                case 1:
                    return bordersAndPadding.getBeforeWidth(false) + this.padding;
                case 2:
                    return bordersAndPadding.getBorderInfo(0).getWidth().isDiscard() ? 0 : bordersAndPadding.getBeforeWidth(true) + this.padding;
                default:
                    return 0;
            }
        } else {
            // Otherwise the cells of that row are scanned for the widest vertical border side at
            // this alignment and half of it is returned, e.g. widths 4 and 7 give 3; rows must
            // already hold that row.
            int maxWidth = 0;
            GridCell[] cells = this.rows.get_Item(row);

            for (int i = 0; i < cells.length; ++i) {
                maxWidth = SystemMath.max(maxWidth, cells[i].getVerticalBorderSide(align).getComputedWidth());
            }

            return maxWidth / 2;
        }
    }

    /**
     * @param row
     * Logical coordinate, i.e. value in 0 .. rowSpan-1 range.
     */
    public final int getRowOffset(int row, int align) {
        if (this.useCellBounds) {
            if (this.getTable() == null) {
                return 0;
            }

            // Mirrors getRowSize with after widths, border info 1 and horizontal border sides in
            // place of before widths, border info 0 and vertical sides.
            CommonBordersAndPadding bordersAndPadding = this.getTable().getBordersAndPadding();
            switch (align) {
                case 0:
                case 1:
                    return bordersAndPadding.getAfterWidth(false) + this.padding;
                case 2:
                    return bordersAndPadding.getBorderInfo(1).getWidth().isDiscard() ? 0 : bordersAndPadding.getAfterWidth(true) + this.padding;
                default:
                    return 0;
            }
        } else {
            int maxWidth = 0;
            GridCell[] cells = this.rows.get_Item(row);

            for (int i = 0; i < cells.length; ++i) {
                maxWidth = SystemMath.max(maxWidth, cells[i].getHorizontalBorderSide(align).getComputedWidth());
            }

            return maxWidth / 2;
        }
    }

    public final int getLastRowOffset(int align) {
        // Uses the table's height minus one as the row, so a height of 3 reads logical row 2.
        return this.getRowOffset(this.getTable().getHeight() - 1, align);
    }

    public final int computeMergedCount() {
        // Caches the sum in mergedCount, which keeps its initial -1 until this runs.
        this.mergedCount = LayoutChecks.sumAll(this.mergedCells);
        return this.mergedCount;
    }

    public final List<GridCell[]> getRows() {
        return this.rows;
    }

    public final void addRow(GridCell[] cells) {
        // The list is created on the first call, so rows stays null until a row is added.
        if (this.rows == null) {
            this.rows = new List();
        }

        this.rows.addItem(cells);
    }

    public final void setRowIndex(int rowIndex) {
        this.rowIndex2 = rowIndex;
    }

    public final int getRowIndex2() {
        return this.rowIndex2;
    }

    public final int getColIndex2() {
        return this.colIndex2;
    }

    public final int[] getExtent() {
        // Index 0 holds the start extent and index 1 the end extent; with no table both stay 0.
        int[] extent = new int[2];
        if (this.getTable() == null) {
            return extent;
        }

        if (this.getTable().getTable().isFlat()) {
            extent[0] = this.getTable().getBordersAndPadding().getStartWidth(false);
            extent[1] = this.getTable().getBordersAndPadding().getEndWidth(false);
        } else {
            // Per row, the first cell's start border and the last cell's end border are measured,
            // keeping the widest of each across all rows.
            for (int i = 0; i < this.rows.size(); ++i) {
                GridCell[] cells = this.rows.get_Item(i);
                extent[0] = SystemMath.max(extent[0], cells[0].startBorder.getSpec().getComputedWidth());
                extent[1] = SystemMath.max(extent[1], cells[cells.length - 1].endBorder.getSpec().getComputedWidth());
            }
        }

        return extent;
    }

    @Override
    public String toString() {
        MutableString builder = new MutableString(super.toString());
        builder.appendString(" rowIndex=").appendInt(this.rowIndex2);
        builder.appendString(" colIndex=").appendInt(this.colIndex2);
        return builder.toString();
    }

    public final boolean isMerged() {
        // Counts as merged when the table is more than one column wide after adjustment or more
        // than one row high.
        return this.getTable().getAdjustedWidth() > 1 || this.getTable().getHeight() > 1;
    }

    public final void createBorders() {
        // getBorders returns null until this has run; each call replaces the previous layout.
        this.borders = new TableRowLayout(this.table, this);
    }

    public final BorderState getTopBorder() {
        return this.topBorder;
    }

    public final void setTopBorder(BorderState topBorder) {
        this.topBorder = topBorder;
    }

    public final BorderState getBottomBorder() {
        return this.bottomBorder;
    }

    public final void setBottomBorder(BorderState bottomBorder) {
        this.bottomBorder = bottomBorder;
    }

    public final int getTopMargin() {
        return this.topMargin;
    }

    public final void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public final int getBottomMargin() {
        return this.bottomMargin;
    }

    public final void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    private List<ItemNode> mergedCells;
    private int mergedCount = -1;
    private int rowIndex2;
    private int colIndex2;
    private List<GridCell[]> rows;
    private TableRowLayout borders;
    private boolean useCellBounds;
    private int padding;
    /**
     * Border states start at BorderState.DEFAULT and both margins at 9 until a setter changes
     * them.
     */
    private BorderState topBorder = BorderState.DEFAULT;
    private BorderState bottomBorder = BorderState.DEFAULT;
    private int topMargin = 9;
    private int bottomMargin = 9;
}
