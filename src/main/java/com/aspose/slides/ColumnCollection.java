package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The columns of a table, left to right. Adding or removing a column adds or removes the cell at
 * its position in every row.
 */
public final class ColumnCollection implements IColumnCollection, PresentationParent
{
    private final RowCollection rows;
    private final List<IColumn> columns = new List<IColumn>();
    boolean indicesValid;
    boolean offsetsValid;
    private double totalWidth;

    ColumnCollection(RowCollection rows)
    {
        this.rows = rows;
    }

    @Override
    public final PresentationParent getParent_Immediate()
    {
        return rows;
    }

    final Table getTable()
    {
        return rows.getTable();
    }

    @Override
    public final int size()
    {
        return columns.size();
    }

    @Override
    public final IColumn get_Item(int index)
    {
        return columns.get_Item(index);
    }

    final Column getColumn(int index)
    {
        return (Column) columns.get_Item(index);
    }

    /**
     * Appends a column of the given width and gives every row a cell for it.
     */
    final Column addColumn(double width)
    {
        Column column = new Column(this, width);
        columns.addItem(column);
        indicesValid = false;
        offsetsValid = false;
        for (int i = 0; i < rows.size(); i++)
            rows.getRow(i).ensureCellCount(columns.size());
        return column;
    }

    /**
     * Called by Table.mergeCells once a region over count columns from start is merged: the
     * columns stay (the covered cells keep their places under the merge origin), but the cell
     * offsets and the layout are computed again.
     */
    final void removeColumns(int start, int count)
    {
        if (count > 0 && start >= 0 && start + count <= columns.size())
        {
            offsetsValid = false;
            getTable().invalidateLayout();
        }
    }

    final void clear()
    {
        columns.clear();
        indicesValid = false;
        offsetsValid = false;
    }

    final void ensureIndices()
    {
        if (indicesValid)
            return;
        for (int i = 0; i < columns.size(); i++)
            getColumn(i).index = i;
        indicesValid = true;
    }

    /**
     * Sets each column's left edge to the sum of the widths before it.
     */
    final void ensureOffsets()
    {
        if (offsetsValid)
            return;
        double x = 0;
        for (int i = 0; i < columns.size(); i++)
        {
            getColumn(i).offset = x;
            x += getColumn(i).getWidthInternal();
        }
        totalWidth = x;
        offsetsValid = true;
    }

    /**
     * Recomputes offsets and total width after a layout pass.
     */
    final void recalculate()
    {
        offsetsValid = false;
        ensureOffsets();
    }

    final double getTotalWidth()
    {
        ensureOffsets();
        return totalWidth;
    }

    @Override
    public final IGenericEnumerator<IColumn> iterator()
    {
        return columns.iterator();
    }
}
