package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * One worksheet of the chart data workbook: its name and place in the workbook, its cells, the
 * tables defined on it, the package items that belong to it, and the view the formula
 * calculation has of it.
 */
public class ChartDataWorksheet implements IChartDataWorksheet {
    private final ChartDataWorkbook workbook;
    private final String name;
    private final int index;
    private final WorksheetCells cells;
    private final List<TableRange> tableRanges = new List<TableRange>();
    private final ShapeFormatSet2 shapeFormatSet = new ShapeFormatSet2();
    private WorksheetCellContext cellContext;

    ChartDataWorksheet(ChartDataWorkbook workbook, int index, String name) {
        this.workbook = workbook;
        this.index = index;
        this.name = name;
        this.cells = new WorksheetCells(this);
    }

    @Override
    public final String getName() {
        return name;
    }

    /** Position of the sheet in the workbook, from 0. */
    @Override
    public final int getIndex() {
        return index;
    }

    /** The calculation view of this sheet; made on first request. */
    @Override
    public final CellContext getCellContext() {
        if (cellContext == null) {
            cellContext = new WorksheetCellContext(this);
        }
        return cellContext;
    }

    final ChartDataWorkbook getChartDataWorkbook() {
        return workbook;
    }

    final ChartDataWorkbook getWorkbook() {
        return workbook;
    }

    final WorksheetCells getCells() {
        return cells;
    }

    final WorksheetCells getCellsInternal() {
        return cells;
    }

    final List<TableRange> getTableRanges() {
        return tableRanges;
    }

    /** Relationships and other package items of the sheet part, kept for writing back. */
    final ShapeFormatSet2 getShapeFormatSet() {
        return shapeFormatSet;
    }
}
