/*
 * Represents a rectangular block of cells on one sheet as a calculation expression. The
 * constructor puts the two given corners in order so the first row and column are the smaller
 * ones. It then asks the sheet once for the cells in that block and keeps the list, which
 * counting, indexed access and iteration all read. getCell, getRowRange and getColumnRange take
 * positions counted from 1 at the top-left corner and translate them into sheet coordinates.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.ms.System.SystemMath;

class CellRange implements CalcExpression {
    /**
     * Filled once by loadCells during construction, so getCellCount reports the size of this list
     * and does not compute rows times columns.
     */
    private IGenericList<CellRef> cells;

    private final CellContext sheet;

    @Override
    public final CellContext getSheet() {
        return sheet;
    }

    private final int firstRow;

    @Override
    public final int getFirstRow() {
        return firstRow;
    }

    private final int firstColumn;

    @Override
    public final int getFirstColumn() {
        return firstColumn;
    }

    private final int lastRow;

    public final int getLastRow() {
        return lastRow;
    }

    private final int lastColumn;

    public final int getLastColumn() {
        return lastColumn;
    }

    @Override
    public final boolean isSingleRow() {
        return getFirstRow() == getLastRow();
    }

    @Override
    public final boolean isSingleColumn() {
        return getFirstColumn() == getLastColumn();
    }

    @Override
    public final int getRowCount() {
        // Bounds are inclusive: rows 2 to 5 give 5 - 2 + 1 = 4.
        return getLastRow() - getFirstRow() + 1;
    }

    @Override
    public final int getColumnCount() {
        return getLastColumn() - getFirstColumn() + 1;
    }

    @Override
    public final int getCellCount() {
        return cells.size();
    }

    @Override
    public final CellRef getCellAt(int index) {
        return cells.get_Item(index);
    }

    @Override
    public final CellRef getCell(int row, int column) {
        // row and column are 1-based offsets into the block: if the block starts at row 3, column
        // 2, then getCell(2, 1) reads sheet row 4, column 2.
        return getSheet().getCell(getFirstRow() + row - 1, getFirstColumn() + column - 1);
    }

    public CellRange(CellContext sheet, int row1, int column1, int row2, int column2) {
        this.sheet = sheet;

        // Corners may arrive in any order: row1 = 5 and row2 = 2 still give firstRow 2 and lastRow
        // 5.
        this.firstRow = SystemMath.min(row1, row2);
        this.firstColumn = SystemMath.min(column1, column2);
        this.lastRow = SystemMath.max(row1, row2);
        this.lastColumn = SystemMath.max(column1, column2);

        loadCells();
    }

    @Override
    public final CalcExpression getRowRange(int relativeRow) {
        // A relativeRow of 1 selects the block's first row, and the new one-row range keeps every
        // column of this one.
        int row = getFirstRow() + relativeRow - 1;

        return new CellRange(getSheet(), row, getFirstColumn(), row, getLastColumn());
    }

    @Override
    public final CalcExpression getColumnRange(int relativeColumn) {
        int column = getFirstColumn() + relativeColumn - 1;

        return new CellRange(getSheet(), getFirstRow(), column, getLastRow(), column);
    }

    @Override
    public final Reference getValue() {
        CellRef firstCell = getSheet().getCell(getFirstRow(), getFirstColumn());
        // A one-cell block yields a plain cell reference. A larger block yields a reference from
        // its top-left to its bottom-right cell.
        if (getFirstRow() == getLastRow() && getFirstColumn() == getLastColumn()) {
            return firstCell.getLocation();
        }

        CellRef lastCell = getSheet().getCell(getLastRow(), getLastColumn());

        return new CellRangeReference(firstCell.getLocation(), lastCell.getLocation());
    }

    @Override
    public final IGenericEnumerator<CellRef> iterator() {
        return cells.iterator();
    }

    private void loadCells() {
        if (cells != null) {
            return;
        }

        cells = getSheet().getCells(getFirstRow(), getFirstColumn(), getLastRow(), getLastColumn());
    }
}
