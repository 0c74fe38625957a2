package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * A table column: its width and, through the rows, the cells at its position.
 */
public final class Column extends CellCollection implements IColumn
{
    private double width;
    /**
     * Left edge in the table; set by the collection (see ensureOffsets).
     */
    double offset;
    /**
     * Position in the collection; set by the collection (see ensureIndices).
     */
    int index = -1;
    private final DrawingShapeCore extensionData = new DrawingShapeCore();

    /**
     * The column's extension list (a:gridCol), kept as read and written back.
     */
    final DrawingShapeCore getExtensionData()
    {
        return extensionData;
    }

    Column(ColumnCollection parent, double width)
    {
        super(parent);
        this.width = width;
    }

    final ColumnCollection getColumnCollection()
    {
        return (ColumnCollection) getParent_Immediate();
    }

    @Override
    Table getTable()
    {
        return getColumnCollection().getTable();
    }

    final int getIndex()
    {
        getColumnCollection().ensureIndices();
        return index;
    }

    final double getOffset()
    {
        getColumnCollection().ensureOffsets();
        return offset;
    }

    @Override
    public final float getWidth()
    {
        return (float) width;
    }

    /**
     * Negative and infinite widths count as 0. The table is laid out anew.
     */
    @Override
    public final void setWidth(float value)
    {
        double w = Float.isInfinite(value) || value < 0 ? 0 : value;
        if (w != width)
        {
            width = w;
            getColumnCollection().offsetsValid = false;
            getTable().invalidateLayout();
        }
    }

    final double getWidthInternal()
    {
        return width;
    }

    @Override
    int getCellCount()
    {
        return getTable().rows.size();
    }

    /**
     * The cell of this column in the given row; null outside the rows.
     */
    @Override
    Cell getCell(int rowIndex)
    {
        RowCollection rows = getTable().rows;
        if (rowIndex < 0 || rowIndex >= rows.size())
            return null;
        return rows.getRow(rowIndex).getCell(getIndex());
    }

    /**
     * The cells of the column, top to bottom; with skipEmpty, missing cells are left out.
     */
    private List<ICell> collectCells(boolean skipEmpty)
    {
        List<ICell> list = new List<ICell>();
        for (int i = 0; i < getCellCount(); i++)
        {
            Cell cell = getCell(i);
            if (cell != null || !skipEmpty)
                list.addItem(cell);
        }
        return list;
    }

    @Override
    IGenericEnumerator<ICell> getCellEnumerator()
    {
        return collectCells(true).iterator();
    }

    @Override
    IGenericEnumerator<ICell> getCellEnumeratorSync()
    {
        return collectCells(true).iterator();
    }

    @Override
    void copyCellsTo(com.aspose.slides.ms.System.SystemArray2 result, int resultIndex)
    {
        if (size() < 1)
            return;
        collectCells(false).copyTo(result, resultIndex);
    }
}
