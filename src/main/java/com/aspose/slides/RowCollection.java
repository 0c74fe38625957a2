package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The rows of a table, top to bottom. It also owns the table's column collection, so rows and
 * columns work on one grid.
 */
public final class RowCollection implements IRowCollection, PresentationParent
{
    private final Table table;
    private final List<IRow> rows = new List<IRow>();
    /**
     * The table's columns.
     */
    final ColumnCollection columnCollection;
    /**
     * The same collection as columnCollection, under the name the rows use.
     */
    final ColumnCollection columns;
    /**
     * False once a row height changed; the table lays its rows out again then.
     */
    boolean layoutValid;
    /**
     * True while totalHeight holds the height of the last layout pass.
     */
    boolean heightValid;
    double totalHeight;
    private boolean indicesValid;

    RowCollection(Table table)
    {
        this.table = table;
        this.columnCollection = new ColumnCollection(this);
        this.columns = columnCollection;
    }

    @Override
    public final PresentationParent getParent_Immediate()
    {
        return table;
    }

    final Table getTable()
    {
        return table;
    }

    @Override
    public final int size()
    {
        return rows.size();
    }

    @Override
    public final IRow get_Item(int index)
    {
        return rows.get_Item(index);
    }

    final Row getRow(int index)
    {
        return (Row) rows.get_Item(index);
    }

    /**
     * Appends a row of the given minimal height with a cell for every column.
     */
    final Row addRow(double minimalHeight)
    {
        Row row = new Row(this, minimalHeight);
        rows.addItem(row);
        row.ensureCellCount(columns.size());
        invalidate();
        return row;
    }

    /**
     * Appends a row like the given one: same minimal height and the same cell paragraphs and
     * cell formats.
     */
    @Override
    public final void addClone(IRow row, boolean withAttachedRows)
    {
        Row source = (Row) row;
        Row copy = addRow(source.getMinimalHeight());
        for (int i = 0; i < source.size() && i < copy.size(); i++)
        {
            ICell from = source.get_Item(i);
            ICell to = copy.get_Item(i);
            if (from != null && to != null && from.getTextFrame() != null && to.getTextFrame() != null)
                ((TextFrame) to.getTextFrame()).copyParagraphs((TextFrame) from.getTextFrame());
            if (from != null && to != null)
                copyCellFormat(from.getCellFormat(), to.getCellFormat());
        }
    }

    /**
     * Copies the fill and the six borders of a cell.
     */
    private static void copyCellFormat(ICellFormat from, ICellFormat to)
    {
        ((FillFormat) to.getFillFormat()).copyFrom(from.getFillFormat());
        ((LineFormatImpl) to.getBorderLeft()).copyFrom(from.getBorderLeft());
        ((LineFormatImpl) to.getBorderTop()).copyFrom(from.getBorderTop());
        ((LineFormatImpl) to.getBorderRight()).copyFrom(from.getBorderRight());
        ((LineFormatImpl) to.getBorderBottom()).copyFrom(from.getBorderBottom());
        ((LineFormatImpl) to.getBorderDiagonalDown()).copyFrom(from.getBorderDiagonalDown());
        ((LineFormatImpl) to.getBorderDiagonalUp()).copyFrom(from.getBorderDiagonalUp());
    }

    /**
     * Called by Table.mergeCells once a region over count rows from start is merged: the rows stay
     * (the covered cells keep their places under the merge origin), but their heights now depend
     * on the merged cell, so the rows are laid out again.
     */
    final void removeRows(int start, int count)
    {
        if (count > 0 && start >= 0 && start + count <= rows.size())
            invalidate();
    }

    /**
     * Removes count rows from start, detaching their cells.
     */
    private void deleteRows(int start, int count)
    {
        for (int i = 0; i < count; i++)
        {
            Row row = getRow(start);
            row.removeCells(0, row.size());
            rows.removeAt(start);
        }
        invalidate();
    }

    @Override
    public final void removeAt(int index, boolean withAttachedRows)
    {
        deleteRows(index, 1);
    }

    final void clear()
    {
        rows.clear();
        invalidate();
    }

    private void invalidate()
    {
        indicesValid = false;
        layoutValid = false;
        heightValid = false;
        table.invalidateLayout();
    }

    /**
     * Stores each row's position in the row (Row.getIndex reads it).
     */
    final void ensureIndices()
    {
        if (indicesValid)
            return;
        for (int i = 0; i < rows.size(); i++)
            getRow(i).cellCount = i;
        indicesValid = true;
    }

    /**
     * Lays the table out if needed, so that each row's offset (the heights above it) is current.
     */
    final void ensureOffsets()
    {
        if (!heightValid)
            table.updateLayout(false);
        double y = 0;
        for (int i = 0; i < rows.size(); i++)
        {
            getRow(i).offset = y;
            y += getRow(i).getHeight();
        }
    }

    final double getTotalHeight()
    {
        if (!heightValid)
            table.updateLayout(false);
        return totalHeight;
    }

    @Override
    public final IGenericEnumerator<IRow> iterator()
    {
        return rows.iterator();
    }
}
