package com.aspose.slides.internal.metrics;

/**
 * The grid size of a table: its rows and the columns they span.
 */
public final class TableMetrics {
    private final int rowCount;
    private final int columnCount;

    public TableMetrics(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }
}
