package com.aspose.slides.internal.metrics;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.table.ByteSlice;
import com.aspose.slides.internal.table.Table;

/**
 * Measures tables.
 */
public final class MetricsFactory {
    private MetricsFactory() {
    }

    /**
     * Counts the rows of table and the columns they reach: a row starting at 1-based column c
     * and spanning s columns reaches column c + s - 1. A table without rows has no columns.
     */
    public static TableMetrics create(Table table) {
        List<ByteSlice> rows = table.getColumns();
        int rowCount = 0;
        int columnCount = 0;
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                ByteSlice row = rows.get_Item(i);
                if (row == null) {
                    continue;
                }
                rowCount++;
                columnCount = Math.max(columnCount, row.getColumnNumber() + row.getColumnsSpanned() - 1);
            }
        }
        return new TableMetrics(rowCount, columnCount);
    }
}
