/*
 * Lets the formula engine see a chart data worksheet as a CellContext. The engine's 1-based row
 * and column numbers are shifted to the worksheet's 0-based cell storage, and each chart cell
 * found is returned as the FormulaCell behind its adapter. The workbook and its culture come from
 * the chart data workbook's calculation workbook.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

class WorksheetCellContext implements CellContext {
    private ChartDataWorksheet worksheet;

    @Override
    public final CalcWorkbook getWorkbook() {
        return worksheet.getChartDataWorkbook().getCalcWorkbook();
    }

    @Override
    public final com.aspose.slides.internal.calendar.CultureInfo getCulture() {
        return getWorkbook().getCulture();
    }

    @Override
    public final String getName() {
        return worksheet.getName();
    }

    public WorksheetCellContext(ChartDataWorksheet worksheet) {
        this.worksheet = worksheet;
    }

    @Override
    public final CellRef getCell(int row, int column) {
        // Formula row 1, column 1 maps to worksheet cell (0, 0).
        return TypeCasts.safeCast(worksheet.getCellsInternal().getCell(row - 1, column - 1), ChartDataCell.class).getAdapter().getFormulaCell();
    }

    @Override
    public final IGenericList<CellRef> getCells(int row1, int column1, int row2, int column2) {
        IGenericList cells = worksheet.getCellsInternal().getCellsInRange(row1 - 1, column1 - 1, row2 - 1, column2 - 1);

        CellRef[] cellRefs = new CellRef[cells.size()];
        for (int i = 0; i < cellRefs.length; i++) {
            // Each chart cell in the block is replaced by the FormulaCell behind its adapter, in
            // the order the worksheet returned them.
            cellRefs[i] = ((ChartDataCell) cells.get_Item(i)).getAdapter().getFormulaCell();
        }

        return SystemArray2.asList(cellRefs);
    }

    @Override
    public final CalcExpression resolveRange(Reference range) {
        // Ranges are built through the worksheet's own cell context.
        return range.toRange(new CellRangeFactory(worksheet.getCellContext()));
    }
}
