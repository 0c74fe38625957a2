package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * A worksheet as the formula calculation sees it. Rows and columns are 1-based.
 */
interface CellContext {
    CalcWorkbook getWorkbook();

    String getName();

    /** The culture cell text is read in as numbers. */
    com.aspose.slides.internal.calendar.CultureInfo getCulture();

    CellRef getCell(int row, int column);

    IGenericList<CellRef> getCells(int row1, int column1, int row2, int column2);

    CalcExpression resolveRange(Reference range);
}
