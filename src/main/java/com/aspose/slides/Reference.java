package com.aspose.slides;

/**
 * A reference in a chart-workbook formula: a cell, a row, a column or a range of them, possibly
 * relative to the cell that holds the formula.
 */
interface Reference {
    String getSheetName();

    boolean isAbsolute();

    /** The same reference with its relative parts made absolute against the base cell. */
    Reference resolveAgainst(CellReference baseCell);

    /** The single cell this reference meets when read from the base cell, or null. */
    CellReference resolve(CellReference baseCell);

    String toA1String(CellReference baseCell);

    /** True when the reference covers a single row or a single column. */
    boolean isOneDimensional();

    CalcExpression toRange(RangeVisitor visitor);
}
