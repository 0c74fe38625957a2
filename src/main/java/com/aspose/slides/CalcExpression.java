package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A rectangular block of calculation cells on one sheet, as formulas see it. Row and column
 * arguments are 1-based and relative to the top-left cell.
 */
interface CalcExpression extends IGenericEnumerable<CellRef> {
    CellContext getSheet();

    int getFirstRow();

    int getFirstColumn();

    boolean isSingleRow();

    boolean isSingleColumn();

    int getRowCount();

    int getColumnCount();

    int getCellCount();

    CellRef getCellAt(int index);

    CellRef getCell(int row, int column);

    CalcExpression getRowRange(int relativeRow);

    CalcExpression getColumnRange(int relativeColumn);

    /** The reference that names this block. */
    Reference getValue();
}
