package com.aspose.slides;

/**
 * One shared formula recorded by ChartFormulaRegistry: the cell that holds the master formula,
 * the shared formula index, and the block of cells (1-based, inclusive) the formula covers.
 */
class ChartFormulaEntry {
    ChartDataCell cell;
    long masterIndex;
    int column;
    int row;
    int columnEnd;
    int rowEnd;

    /** True when the 1-based column and row lie inside the covered block. */
    final boolean containsCell(int column, int row) {
        return column >= this.column && column <= this.columnEnd
                && row >= this.row && row <= this.rowEnd;
    }
}
