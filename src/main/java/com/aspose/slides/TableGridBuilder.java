package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Recovers a grid from cell children as sorted break coordinates. After buildGrid, each axis holds
 * count left/top edges plus one closing edge, so column i spans keys i to i+1.
 */
class TableGridBuilder extends GroupShapeLoader
{
    private boolean isValid = true;
    private com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.drawing2.IntRectangle> cachedBounds = new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.drawing2.IntRectangle>();
    private com.aspose.slides.Collections.Generic.SortedList<Integer, Object> xBreaks = new com.aspose.slides.Collections.Generic.SortedList<Integer, Object>();
    private com.aspose.slides.Collections.Generic.SortedList<Integer, Object> yBreaks = new com.aspose.slides.Collections.Generic.SortedList<Integer, Object>();

    private int xCount = 0;
    private int yCount = 0;

    public TableGridBuilder(ShapeRecordContext groupShape)
    {
        super(groupShape);
    }
    
    /**
     * Indexes outside 0..xCount-1 return -1. Example: breaks 0, 100, 250 with xCount 2 give column
     * 1 a width of 250 - 100 = 150.
     */
    final int getColumnWidth(int columnIndex)
    {
        if (columnIndex < 0 || columnIndex > xCount - 1)
            return -1;

        return xBreaks.getKeys().get_Item(columnIndex + 1) - xBreaks.getKeys().get_Item(columnIndex);
    }
    
    final int getRowHeight(int rowIndex)
    {
        if (rowIndex < 0 || rowIndex > yCount - 1)
            return -1;

        return yBreaks.getKeys().get_Item(rowIndex + 1) - yBreaks.getKeys().get_Item(rowIndex);
    }
    
    /**
     * A missing container, missing shape properties or missing anchor clears isValid, and the grid
     * is not built, leaving counts at 0. Nothing sets isValid back to true, so a later reset also
     * skips building. Bounds still come from the anchor when only the properties are missing.
     */
    @Override
    void reset()
    {
        com.aspose.slides.internal.ole2.OleDocumentSummaryProperty binData = getDrawingSpec();

        if (binData != null)
        {
            if (binData.getShapeProperties() == null)
                isValid = false;
            
            if (anchorOf(binData) == null)
                isValid = false;
            else
                cachedBounds = new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.drawing2.IntRectangle>(CellSpan.boundsOf(binData));
        }
        else
            isValid = false;

        if (isValid == false)
            return;

        buildGrid();
    }

    /** The anchor of the shape: its child anchor, else its client anchor; null without one. */
    private static com.aspose.slides.internal.ole2.AnchorRecord anchorOf(com.aspose.slides.internal.ole2.OleDocumentSummaryProperty shape)
    {
        com.aspose.slides.internal.ole2.AnchorRecord anchor = com.aspose.slides.internal.ole2.AnchorRecord.childAnchorOf(shape);
        return anchor != null ? anchor : com.aspose.slides.internal.ole2.AnchorRecord.clientAnchorOf(shape);
    }

    /// <summary>
    /// Maps rectangle on the slide to rectangle on the table.
    /// </summary>
    /// <returns>Result rectangle. Contains row and column indexes where X is a column index and Y is row index</returns>
    final com.aspose.slides.internal.drawing2.IntRectangle toGridRegion(com.aspose.slides.internal.drawing2.IntRectangle bounds)
    {
        // Bounds X and Y must match break keys exactly.
        int x = xBreaks.indexOfKey(bounds.getX());
        int y = yBreaks.indexOfKey(bounds.getY());
        int width = 0;
        int height = 0;

        int right = bounds.getX() + bounds.getWidth();
        int bottom = bounds.getY() + bounds.getHeight();

        // Counts breaks lying left of the right edge. Example: breaks 0, 100, 250, 400 with X 100
        // and width 300 give column 1, width 2. A right edge past the closing break reads beyond
        // the keys.
        while (xBreaks.getKeys().get_Item(x + width) < right)
            width++;

        while (yBreaks.getKeys().get_Item(y + height) < bottom)
            height++;

        return new com.aspose.slides.internal.drawing2.IntRectangle(x, y, width, height);
    }
    
    /**
     * Children with handler type 5 and an OleDocumentSummaryProperty container add breaks, and
     * borders the starts that lie before the far edges.
     * Cells sharing an edge collapse to one key because set_Item overwrites. The far edges are
     * tracked separately as the largest X+width and Y+height.
     */
    private void buildGrid()
    {
        int maxRightX = Integer.MIN_VALUE;
        int maxRightY = Integer.MIN_VALUE;
        java.util.List<com.aspose.slides.internal.drawing2.IntRectangle> borders = new java.util.ArrayList<>();

        Iterator iterator = getChildren().iterator();
        try
        {
            while (iterator.hasNext())
            {
                ShapeRecordContext cellContext = (ShapeRecordContext)iterator.next();
                // Borders (type 6) are children too; only cells have a CellSpan handler.
                if (cellContext.getHandler() instanceof BorderSpan)
                    borders.add(((BorderSpan)cellContext.getHandler()).getBounds());
                if (cellContext.getHandlerType() != 5)
                    continue;
                CellSpan head = (CellSpan)cellContext.getHandler();
                if (com.aspose.slides.internal.xmlnames.TypeCasts.cast(cellContext.getDataContainer(), com.aspose.slides.internal.ole2.OleDocumentSummaryProperty.class) ==null)
                {
                    continue;
                }

                com.aspose.slides.internal.drawing2.IntRectangle bounds = head.getBounds();

                if (cellContext.getHandlerType() == 5)
                {
                    xBreaks.set_Item(bounds.getX(),null);
                    yBreaks.set_Item(bounds.getY(), null);

                    if (bounds.getX() + bounds.getWidth() > maxRightX)
                        maxRightX = bounds.getX() + bounds.getWidth();

                    if (bounds.getY() + bounds.getHeight() > maxRightY)
                        maxRightY = bounds.getY() + bounds.getHeight();
                }
            }
        }
        finally
        {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        // Used only when the anchor gave no bounds. The fallback spans from the smallest break to
        // the furthest right and bottom cell edges.
        if (this.cachedBounds.hasValue() == false)
            this.cachedBounds = new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.drawing2.IntRectangle>(new com.aspose.slides.internal.drawing2.IntRectangle(xBreaks.getKeys().get_Item(0), yBreaks.getKeys().get_Item(0), maxRightX - xBreaks.getKeys().get_Item(0), maxRightY - yBreaks.getKeys().get_Item(0)));

        // A border starts on a grid line too: a row or column that no cell starts in (its cells
        // merged with those before) is found from it. The far edges stay closing edges.
        for (com.aspose.slides.internal.drawing2.IntRectangle border : borders)
        {
            if (border.getX() < maxRightX)
                xBreaks.set_Item(border.getX(), null);
            if (border.getY() < maxRightY)
                yBreaks.set_Item(border.getY(), null);
        }

        // Counts are taken before the closing edges are inserted, so they count cells rather than
        // breaks.
        xCount = xBreaks.size();
        yCount = yBreaks.size();

        xBreaks.set_Item(maxRightX,null);
        yBreaks.set_Item(maxRightY,null);
    }

    final Table getTable()
    {
        return (Table)component;
    }

    final void setTable(Table value)
    {
        // The previous shape is reset before the new table replaces it.
        removeComponent();
        component = value;
    }
    
    final int getColumnCount()
    {
        return xCount;
    }
    
    final int getRowCount()
    {
        return yCount;
    }

    final com.aspose.slides.internal.drawing2.IntRectangle getBounds()
    {
        if (this.cachedBounds.hasValue())
            return this.cachedBounds.getValue();
        else
            return new com.aspose.slides.internal.drawing2.IntRectangle();
    }
}
