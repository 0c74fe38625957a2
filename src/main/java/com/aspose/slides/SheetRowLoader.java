/*
 * Fills a worksheet's cell store from a parsed worksheet element and records hidden flags with
 * 0-based keys. Each cell element is read through CellSerializer.readCell and then added; column
 * spans are expanded into one flag per column. A null element does nothing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ColsElement;
import com.aspose.slides.internal.odf.ColumnElement;
import com.aspose.slides.internal.odf.RowElement;
import com.aspose.slides.internal.odf.WorksheetElement;

class SheetRowLoader {
    public static void populate(WorksheetCells cells, WorksheetElement sheetData, ChartPartContext context) {
        if (sheetData == null) {
            return;
        }

        for (RowElement row : sheetData.getSheetDataElement().getRows()) {
            // Row indices in the element are 1-based, so row 3 is stored under key 2; only the
            // first flag seen for a row is kept.
            if (!cells.rowHidden.containsKey((row.getRowIndex() & 0xFFFFFFFFL) - 1 & 0xFFFFFFFFL)) {
                cells.rowHidden.addItem((row.getRowIndex() & 0xFFFFFFFFL) - 1 & 0xFFFFFFFFL, row.getHidden());
            }

            for (com.aspose.slides.internal.odf.CellElement cellElement : row.getCells()) {
                // The interruption token is checked before each cell, so a cancel request can stop
                // loading in the middle of a row.
                context.getInterruptionToken().throwIfInterruptionRequested();

                ChartDataCell cell = new ChartDataCell(cells);
                CellSerializer.readCell(cell, cellElement, context);

                cells.addCell(cell);
            }
        }

        ColsElement[] cols = sheetData.getColsArray();
        for (ColsElement colsElement : cols) {
            for (ColumnElement column : colsElement.getColumnArray()) {
                // A span covers min to max inclusive, both 1-based; a span of 2..4 sets keys 1, 2
                // and 3, and an earlier span wins where spans overlap.
                for (long i = (column.getMinWidth() & 0xFFFFFFFFL) - 1 & 0xFFFFFFFFL; (i & 0xFFFFFFFFL) <= ((column.getMaxWidth() & 0xFFFFFFFFL) - 1 & 0xFFFFFFFFL); ++i) {
                    if (!cells.columnHidden.containsKey(i)) {
                        cells.columnHidden.addItem(i, column.isHidden());
                    }
                }
            }
        }
    }
}
