package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.ElementBase3;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Cells are stored row by row. Rows are only created by createCellRow with the current column
 * count, and every column insert or delete touches every row, so all rows keep the same length.
 * The matrix never drops below one row or one column.
 */
public final class MathMatrix extends MathElementBase implements IMathMatrix {
    private List<List<IMathElement>> cells;
    private boolean hidePlaceholders;
    private int baseJustification;
    private long minColumnWidth;
    private int columnGapRule;
    private long columnGap;
    private int rowGapRule;
    private long rowGap;
    private int[] columnAlignments;
    private PortionFormatHolder metrics;

    /**
     * Gets the number of rows in the matrix.
     * @return the number of rows in the matrix.
     */
    @Override
    public final int getRowCount() {
        return this.cells.size();
    }

    /**
     * Gets the number of columns in the matrix.
     * @return the number of columns in the matrix.
     */
    @Override
    public final int getColumnCount() {
        // Reads the width from row 0. This relies on the matrix always keeping at least one row.
        return this.cells.get_Item(0).size();
    }

    /**
     * Gets a value indicating whether placeholders are hidden.
     * Default value is <e>false</e>.
     * @return If placeholders are hidden.
     */
    @Override
    public final boolean getHidePlaceholders() {
        return this.hidePlaceholders;
    }

    /**
     * Sets a value indicating whether placeholders are hidden.
     * Default value is <e>false</e>.
     * @param value If placeholders are hidden.
     */
    @Override
    public final void setHidePlaceholders(boolean value) {
        this.hidePlaceholders = value;
    }

    /**
     * Gets the base justification of the matrix.
     * @return the base justification.
     */
    @Override
    public final int getBaseJustification() {
        return this.baseJustification;
    }

    /**
     * Sets the base justification of the matrix.
     * @param value The base justification.
     */
    @Override
    public final void setBaseJustification(int value) {
        this.baseJustification = value;
    }

    /**
     * Gets the minimum column width.
     * @return the minimum column width.
     */
    @Override
    public final long getMinColumnWidth() {
        return this.minColumnWidth;
    }

    /**
     * Sets the minimum column width.
     * @param value The minimum column width.
     */
    @Override
    public final void setMinColumnWidth(long value) {
        this.minColumnWidth = value;
    }

    /**
     * Gets the column gap rule of the matrix.
     * @return the column gap rule.
     */
    @Override
    public final int getColumnGapRule() {
        return this.columnGapRule;
    }

    /**
     * Sets the column gap rule of the matrix.
     * @param value The column gap rule.
     */
    @Override
    public final void setColumnGapRule(int value) {
        this.columnGapRule = value;
    }

    /**
     * Gets the column gap.
     * @return the column gap.
     */
    @Override
    public final long getColumnGap() {
        return this.columnGap;
    }

    /**
     * Sets the column gap.
     * @param value The column gap.
     */
    @Override
    public final void setColumnGap(long value) {
        this.columnGap = value;
    }

    /**
     * Gets the row gap rule of the matrix.
     * @return the row gap rule.
     */
    @Override
    public final int getRowGapRule() {
        return this.rowGapRule;
    }

    /**
     * Sets the row gap rule of the matrix.
     * @param value The row gap rule.
     */
    @Override
    public final void setRowGapRule(int value) {
        this.rowGapRule = value;
    }

    /**
     * Gets the row gap.
     * @return the row gap.
     */
    @Override
    public final long getRowGap() {
        return this.rowGap;
    }

    /**
     * Sets the row gap.
     * @param value The row gap.
     */
    @Override
    public final void setRowGap(long value) {
        this.rowGap = value;
    }

    /**
     * Gets the element in the given row and column of the matrix.
     * @param rowIndex Indicates the row index of an element.
     * @param columnIndex Indicates the column index of an element.
     * @return the instance of {@link IMathElement} implementation that represents the matrix element.
     */
    @Override
    public final IMathElement get_Item(int rowIndex, int columnIndex) {
        return this.cells.get_Item(rowIndex).get_Item(columnIndex);
    }

    /**
     * Sets the element in the given row and column of the matrix.
     * @param rowIndex Indicates the row index of an element.
     * @param columnIndex Indicates the column index of an element.
     * @param value the instance of {@link IMathElement} implementation that represents the matrix element.
     */
    @Override
    public final void set_Item(int rowIndex, int columnIndex, IMathElement value) {
        // Replaces an existing cell only. An index outside the current bounds throws from the list
        // instead of growing the matrix.
        this.cells.get_Item(rowIndex).set_Item(columnIndex, value);
    }

    /**
     * Provides access to metrics of the node.
     * @return Metrics of the node.
     */
    final PortionFormatHolder getMetrics() {
        return metrics;
    }

    /**
     * Initializes a new instance of the {@link MathMatrix} class.
     * @param rowCount Number of rows in the matrix.
     * @param columnCount Number of columns in the matrix.
     */
    public MathMatrix(int rowCount, int columnCount) {
        // Both sizes must be at least 1, because getColumnCount and the delete guards depend on a
        // non-empty first row.
        if (rowCount < 1) {
            throw new ArgumentOutOfRangeException("rowCount");
        }
        if (columnCount < 1) {
            throw new ArgumentOutOfRangeException("columnCount");
        }
        this.cells = new List<List<IMathElement>>(rowCount);
        // Every cell starts as null.
        for (int row = 0; row < rowCount; row++) {
            this.cells.addItem(createCellRow(columnCount));
        }
        // Row gap rule, row gap and column gap are not set here and stay 0.
        this.setHidePlaceholders(false);
        this.setBaseJustification(2);
        this.setMinColumnWidth(0L);
        this.setColumnGapRule(0);
        this.columnAlignments = new int[columnCount];
        // Sets alignment 2 on every column: start 0, count equal to the array length.
        this.setColumnsAlignment(0, this.columnAlignments.length & 0xffffffffL, 2);
        this.metrics = new PortionFormatHolder();
    }

    /**
     * Gets specified column alignment
     * @param columnIndex The column index.
     * @return Alignment of the specified column.
     */
    @Override
    public final int getColumnAlignment(int columnIndex) {
        // Valid indexes are 0 through getColumnCount() - 1.
        if (columnIndex < 0) {
            throw new ArgumentOutOfRangeException("columnIndex");
        }
        if (columnIndex >= this.getColumnCount()) {
            throw new ArgumentOutOfRangeException("columnIndex");
        }

        return this.columnAlignments[columnIndex];
    }

    /**
     * Sets specified column alignment
     * @param columnIndex The column index.
     * @param alignment The new column alignment.
     */
    @Override
    public final void setColumnAlignment(int columnIndex, int alignment) {
        // Single-column form of setColumnsAlignment, so the same range checks apply.
        long count = 1L;
        this.setColumnsAlignment(columnIndex, count, alignment);
    }

    /**
     * Sets specified columns alignment
     * @param columnIndex First column index.
     * @param columnsCount Columns count, treated as an unsigned 32-bit value.
     * @param alignment The new columns alignment.
     */
    @Override
    public final void setColumnsAlignment(int columnIndex, long columnsCount, int alignment) {
        // Checked first, so even a count of 0 needs an existing start column.
        if (columnIndex < 0 || columnIndex >= this.getColumnCount()) {
            throw new ArgumentOutOfRangeException("columnIndex");
        }
        // columnsCount is read as an unsigned 32-bit value, and columnIndex plus that count must
        // not exceed the column count. With 3 columns, index 1 and count 2 sets columns 1 and 2.
        // Count 3 would end at 4 and throws.
        if ((columnsCount & 0xffffffffL) < 0L
                || (columnIndex + (columnsCount & 0xffffffffL) & 0xffffffffL) > this.getColumnCount()) {
            throw new ArgumentOutOfRangeException("columnsCount");
        }
        int start = columnIndex;
        long end = columnIndex + (columnsCount & 0xffffffffL) & 0xffffffffL;
        for (columnIndex = start; columnIndex < end; columnIndex++) {
            this.columnAlignments[columnIndex] = alignment;
        }
    }

    /**
     * Adds new row before the row with specified index.
     * @param index Index of the row.
     */
    @Override
    public final void insertRowBefore(int index) {
        // index may be 0 through getRowCount(), where the latter appends. The new row holds nulls,
        // one per current column.
        this.cells.insertItem(index, createCellRow(this.getColumnCount()));
    }

    /**
     * Adds new row after the row with the specified index.
     * @param index Index of the row.
     */
    @Override
    public final void insertRowAfter(int index) {
        // With the last row's index this becomes getRowCount() and appends at the end.
        this.insertRowBefore(index + 1);
    }

    /**
     * Deletes the row with the specified index.
     * @param index Index of the row.
     */
    @Override
    public final void deleteRow(int index) {
        // Keeps at least one row so getColumnCount can still read row 0. An out-of-range index
        // throws from removeAt.
        if (this.getRowCount() == 1) {
            throw new InvalidOperationException("It is not allowed to delete the last existing row in the matrix");
        }
        this.cells.removeAt(index);
    }

    /**
     * Adds new column before the column with the specified index.
     * @param index Index of the column.
     */
    @Override
    public final void insertColumnBefore(int index) {
        // Every row gets a null cell at index. Since all rows have the same length, an invalid
        // index fails on the first row before any row has changed.
        Iterator<List<IMathElement>> iterator = this.cells.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().insertItem(index, null);
            }
        } finally {
            // The iterator is disposed even when an insert throws, if it implements IDisposable.
            if (TypeCasts.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        int[] alignments = new int[this.columnAlignments.length + 1];
        System.arraycopy(this.columnAlignments, 0, alignments, 0, index);
        alignments[index] = 2;
        System.arraycopy(this.columnAlignments, index, alignments, index + 1, this.columnAlignments.length - index);
        this.columnAlignments = alignments;
    }

    /**
     * Adds new column after the column with the specified index.
     * @param index Index of the column.
     */
    @Override
    public final void insertColumnAfter(int index) {
        this.insertColumnBefore(index + 1);
    }

    /**
     * Deletes the column with specified index.
     * @param index Index of the column
     */
    @Override
    public final void deleteColumn(int index) {
        // Keeps at least one column per row. As with inserts, an invalid index fails on the first
        // row before any row changes.
        if (this.getColumnCount() == 1) {
            throw new InvalidOperationException("It is not allowed to delete the last existing column in the matrix");
        }
        Iterator<List<IMathElement>> iterator = this.cells.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().removeAt(index);
            }
        } finally {
            if (TypeCasts.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        int[] alignments = new int[this.columnAlignments.length - 1];
        System.arraycopy(this.columnAlignments, 0, alignments, 0, index);
        System.arraycopy(this.columnAlignments, index + 1, alignments, index, alignments.length - index);
        this.columnAlignments = alignments;
    }

    /**
     * Allows implementing visitor pattern for layout calculation.
     * @param visitor Instance of the visitor.
     * @return Return value of visitor.
     */
    @Override
    ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor) {
        return visitor.visitMatrix(this);
    }

    /**
     * Allows implementing visitor pattern for text dimensions calculation.
     * @param visitor Instance of the visitor.
     * @return Math element node.
     */
    @Override
    MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor) {
        return visitor.visitMatrix(this);
    }

    /**
     * Allows implementing visitor pattern for text output.
     * @param visitor Instance of the visitor.
     * @return Return value of visitor.
     */
    @Override
    String acceptTextVisitor(ITextVisitor visitor) {
        return visitor.visitMatrix(this);
    }

    @Override
    void acceptBuilderVisitor(IBuilderVisitor visitor) {
        visitor.visitMatrix(this);
    }

    /**
     * Length and capacity both equal columns. Callers always pass at least 1, because the
     * constructor rejects 0 and getColumnCount never drops below 1.
     */
    private List<IMathElement> createCellRow(int columns) {
        List<IMathElement> row = new List<IMathElement>(columns);
        for (int i = 0; i < columns; i++) {
            row.addItem(null);
        }

        return row;
    }
}
