package com.aspose.slides;

/**
 * Turns each kind of reference into the block of cells it covers.
 */
interface RangeVisitor {
    CalcExpression fromCellReference(CellReference cell);

    CalcExpression fromRowReference(RowReference row);

    CalcExpression fromColumnReference(ColumnReference column);

    CalcExpression fromRange(CellRangeReference range);
}
