/*
 * Models a table shape as a grid of rows and columns of cells. It supports cell merging, style
 * presets and style-option flags, bulk text formatting, a row-height layout and rendering.
 * mergeCells, setGridSizes, setStylePreset and the style-option setters other than right-to-left
 * call invalidateLayout, which clears layoutValid, rendered and both caches. updateLayout and the
 * render path both run layoutRows, which builds each cell's text layout and derives row offsets
 * and heights from it; updateLayout then resizes the frame to the grid's total size. render draws
 * an outer-shadow pass, a content pass and an inner-shadow pass, each covering cell fills, border
 * segments chosen by getSharedBorderLine, diagonals and cell text.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public final class Table extends GraphicalObject implements ITable
{

    /**
     * The row collection owns the grid; its columnCollection is the same object the constructor
     * stores in columns, so both fields describe one set of cells.
     */
    RowCollection rows;
    ColumnCollection columns;
    /**
     * Built lazily by getLayoutCache and dropped by invalidateLayout, so after any change it is
     * rebuilt against the current grid and style.
     */
    private LayoutCache layoutCache;
    private TableFormat tableFormat;

    /**
     * Key of the applied preset style. It equals Guid.NONE when no preset is chosen, and
     * getStylePreset then reports 0 or -1 depending on whether a custom style container is
     * attached.
     */
    Guid styleKey = Guid.NONE.getKey();
    /**
     * Packed style options, one bit each: 1 right-to-left, 2 first row, 4 first column, 8 last
     * row, 16 last column, 32 horizontal banding, 64 vertical banding.
     */
    private byte flags;
    /**
     * Set once updateLayout has finished against the current grid; cleared by invalidateLayout and
     * updateLayoutFromPlaceholder.
     */
    private boolean layoutValid;
    /**
     * Set while updateLayout runs, so any nested call made during layoutRows or setFrame returns
     * at once instead of recursing.
     */
    private boolean layoutInProgress;
    /**
     * Set by resetCellStates and cleared by invalidateLayout and at the start of each drawn pass;
     * while it is set, updateLayout(true), and so refreshLayout, does nothing.
     */
    private boolean rendered;
    /**
     * Per-cell render contexts built by getCellShape during one drawTablePass. They are cleared at
     * the end of each pass and by invalidateLayout, so one pass's contexts are not carried into
     * the next pass's render state.
     */
    private Dictionary<Cell, LineRenderContext> frameCache;
    /**
     * Created lazily by getShapes; while it is still null, getGroupedShapes returns an empty array
     * without creating it.
     */
    private ShapeCollection shapes;
    private com.aspose.slides.internal.ole2.OleStreamProperty shapeData;

    /**
     * The group record the table was read from in a binary (PPT) file, whose shape properties and
     * row heights saving starts from; an empty record when the table was not read from one.
     */
    final com.aspose.slides.internal.ole2.OleStreamProperty getShapeData()
    {
        if (shapeData == null)
        {
            shapeData = new com.aspose.slides.internal.ole2.OleStreamProperty();
        }
        return shapeData;
    }

    /**
     * Replaces the record that getShapeData returns; passing null makes the next getShapeData call
     * create a fresh empty record.
     */
    final void setShapeData(com.aspose.slides.internal.ole2.OleStreamProperty value)
    {
        shapeData = value;
    }

    /**
     * The backing TableData is created here and later exposed through getTableData, getBacking and
     * getTableBacking; the table format and the row collection both take this table as their
     * owner.
     */
    Table(final PresentationParent parentImmediate)
    {
        super(parentImmediate, new TableData());
        tableFormat = new TableFormat(this);
        rows = new RowCollection(this);
        columns = rows.columnCollection;
    }

    /**
     * The shapes read from inside the table's group record other than its cells (such as the
     * border lines); they are not part of the table's grid. Created empty on first use.
     */
    final ShapeCollection getShapes()
    {
        if (shapes == null)
        {
            shapes = new ShapeCollection(new GroupShape(this));
        }
        return shapes;
    }

    @Override
    public final ICell get_Item(int columnIndex, int rowIndex)
    {
        return rows.getRow(rowIndex).get_Item(columnIndex);
    }

    @Override
    public final IRowCollection getRows()
    {
        return rows;
    }

    @Override
    public final IColumnCollection getColumns()
    {
        return columns;
    }

    @Override
    public final ITableFormat getTableFormat()
    {
        return tableFormat;
    }

    @Override
    public final ICell mergeCells(ICell cell1, ICell cell2, boolean allowSplitting)
    {
        // Thrown when an existing merged cell straddles an edge of the new area and allowSplitting
        // is false. Checks and splits interleave in the loops below, so cells visited earlier may
        // already have been split when this is thrown.
        final String message = "Can't break merged cells";

        Cell first = ((Cell)cell1);
        Cell second = ((Cell)cell2);
        // Merging a cell with itself returns the cell without splitting anything or invalidating
        // the layout.
        if (first == second)
            return first;

        IColumn column;
        Cell topCell;
        Cell bottomCell;
        Row row;
        Cell leftCell;
        Cell rightCell;

        // The merged area is the bounding rectangle of both cells' spans, with exclusive end
        // indices (hence the endRow - 1 and endCol - 1 lookups). Example: a 1x1 cell at column 1,
        // row 1 and a cell two columns wide at column 2, row 3 give firstCol 1, firstRow 1, endCol
        // 4 and endRow 4.
        int firstCol = SystemMath.min(first.getFirstColumnIndex(), second.getFirstColumnIndex());
        int firstRow = SystemMath.min(first.getFirstRowIndex(), second.getFirstRowIndex());
        int endCol = SystemMath.max(first.getEndColumn(), second.getEndColumn());
        int endRow = SystemMath.max(first.getEndRow(), second.getEndRow());

        // split cells that stick out above or below the merged area
        for (int i = firstCol; i < endCol; i += bottomCell.getColSpan())
        {
            // The loop advances by bottomCell's column span, read after any split, so a cell
            // spanning several columns is checked once rather than once per column.
            column = columns.get_Item(i);

            topCell = ((Cell)column.get_Item(firstRow));
            int firstRowIndex = topCell.getFirstRowIndex();
            // The cell covering (i, firstRow) starts above the area, so its rows are split at
            // firstRow - firstRowIndex, which cuts it along the area's top edge. Example: a cell
            // starting at row 0 with firstRow 2 is split after 2 rows.
            if (firstRowIndex < firstRow)
            {
                if (allowSplitting)
                    topCell.splitRows(firstRow - firstRowIndex);
                else
                    throw new PptxEditException(message);
            }

            bottomCell = ((Cell)column.get_Item(endRow - 1));
            int firstRowIndex2 = bottomCell.getFirstRowIndex();
            // A cell reaching past endRow is split after endRow - firstRowIndex2 rows. Example: a
            // cell covering rows 2 to 5 (span 4) with endRow 4 is split after 2 rows, leaving rows
            // 4 and 5 outside the area.
            if (firstRowIndex2 + bottomCell.getRowSpan() > endRow)
            {
                if (allowSplitting)
                    bottomCell.splitRows(endRow - firstRowIndex2);
                else
                    throw new PptxEditException(message);
            }
        }

        // split cells that stick out left or right of the merged area
        for (int i = firstRow; i < endRow; i += rightCell.getRowSpan())
        {
            // This sweep runs after the top and bottom splits, so the cells it visits already fit
            // the area's rows; cells crossing the left or right edge are cut at firstCol or endCol
            // the same way, stepping by the right cell's row span.
            row = rows.getRow(i);

            leftCell = ((Cell)row.get_Item(firstCol));
            int firstColumnIndex = leftCell.getFirstColumnIndex();
            if (firstColumnIndex < firstCol)
            {
                if (allowSplitting)
                    leftCell.splitColumns(firstCol - firstColumnIndex);
                else
                    throw new PptxEditException(message);
            }

            rightCell = ((Cell)row.get_Item(endCol - 1));
            int firstColumnIndex2 = rightCell.getFirstColumnIndex();
            if (firstColumnIndex2 + rightCell.getColSpan() > endCol)
            {
                if (allowSplitting)
                    rightCell.splitColumns(endCol - firstColumnIndex2);
                else
                    throw new PptxEditException(message);
            }
        }

        // With every edge-crossing cell split, the top-left cell becomes the origin and takes the
        // full spans, after its mergedContent is cleared. In the example above, colSpan and
        // rowSpan both become 3.
        Cell topLeftCell = getCellAt(firstCol, firstRow);
        topLeftCell.mergedContent = null;
        topLeftCell.colSpan = endCol - firstCol;
        topLeftCell.rowSpan = endRow - firstRow;
        topLeftCell.setMerged(true);
        rows.removeRows(firstRow, endRow - firstRow);
        columns.removeColumns(firstCol, endCol - firstCol);

        // Row heights and cached frames depend on the spans, so the layout is discarded and
        // recomputed on the next updateLayout or render.
        invalidateLayout();

        return topLeftCell;
    }

    @Override
    public final int getStylePreset()
    {
        // With no preset key, 0 means no style at all and -1 means a custom style container is
        // attached, as setStylePreset(-1) creates.
        if(Guid.isSame(styleKey, Guid.NONE))
            return getTableStyle() == null ? 0 : -1;

        // Otherwise the preset's index is looked up by key in the presentation's table style list.
        return ((Presentation)getPresentation()).getPresentationData().getTableStyles().indexOfPreset(styleKey.getKey());
    }

    @Override
    public final void setStylePreset(int value)
    {
        // 0 removes the style and resets styleKey by copying Guid.NONE into it.
        if (value == 0) {
            setTableStyle(null);

            Guid.NONE.setKey(styleKey);
        }
        else if(value == -1){
            if(getTableStyle()  == null)
                setTableStyle(new StyleContainer(this, Guid.NONE.getKey(), null));

            Guid.NONE.setKey(styleKey);
        }
        else {
            // Any other value is a preset index. An index whose id equals Guid.NONE returns early,
            // leaving the style, the key and the layout untouched.
            final Guid styleId = ((Presentation)getPresentation()).getPresentationData().getTableStyles().getPresetId(value).getKey();
            if (Guid.isSame(styleId, Guid.NONE))
                return;

            // The preset id is copied into styleKey before the style object is resolved from the
            // same id.
            styleId.setKey(styleKey);

            setTableStyle(((Presentation)getPresentation()).getPresentationData().getTableStyles().findStyle(styleId.getKey()));
        }

        invalidateLayout();
    }

    @Override
    public final boolean getRightToLeft()
    {
        // Bit 1 of flags. setRightToLeft changes only this bit and does not call invalidateLayout.
        return (flags & 1) != 0;
    }

    @Override
    public final void setRightToLeft(boolean value)
    {
        // Setting ORs the bit in; clearing ANDs with the byte-cast complement of the mask, leaving
        // the other option bits as they were.
        if (value)
            flags |= 1;
        else
            flags &= (byte)(~1);
    }

    @Override
    public final boolean getFirstRow()
    {
        return (flags & 2) != 0;
    }

    @Override
    public final void setFirstRow(boolean value)
    {
        // Same set and clear pattern on bit 2, followed by invalidateLayout so that the cached
        // layout and frames are rebuilt with the new option.
        if (value)
            flags |= 2;
        else
            flags &= (byte)(~2);

        invalidateLayout();
    }

    @Override
    public final boolean getFirstCol()
    {
        return (flags & 4) != 0;
    }

    @Override
    public final void setFirstCol(boolean value)
    {
        // Bit 4, with the same pattern and invalidation.
        if (value)
            flags |= 4;
        else
            flags &= ((byte)(~4));

        invalidateLayout();
    }

    @Override
    public final boolean getLastRow()
    {
        return (flags & 8) != 0;
    }

    @Override
    public final void setLastRow(boolean value)
    {
        // Bit 8, with the same pattern and invalidation.
        if (value)
            flags |= 8;
        else
            flags &= (byte)(~8);

        invalidateLayout();
    }

    @Override
    public final boolean getLastCol()
    {
        return (flags & 16) != 0;
    }

    @Override
    public final void setLastCol(boolean value)
    {
        // Bit 16, with the same pattern and invalidation.
        if (value)
            flags |= 16;
        else
            flags &= ((byte)(~16));

        invalidateLayout();
    }

    @Override
    public final boolean getHorizontalBanding()
    {
        return (flags & 32) != 0;
    }

    @Override
    public final void setHorizontalBanding(boolean value)
    {
        // Bit 32, with the same pattern and invalidation.
        if (value)
            flags |= 32;
        else
            flags &= ((byte)(~32));

        invalidateLayout();
    }

    @Override
    public final boolean getVerticalBanding()
    {
        return (flags & 64) != 0;
    }

    @Override
    public final void setVerticalBanding(boolean value)
    {
        // Bit 64, with the same pattern and invalidation.
        if (value)
            flags |= 64;
        else
            flags &= ((byte)(~64));

        invalidateLayout();
    }

    @Override
    public final void setTextFormat(IPortionFormat source)
    {
        // Merges source into the portion format of every portion, going row by row and cell by
        // cell through each row's cells collection. Each iterator that implements IDisposable is
        // disposed in its finally block, even when a merge throws.
        Iterator rowIterator = rows.iterator();
        try
        {
            while (rowIterator.hasNext())
            {
                Iterator cellIterator = ((Row)rowIterator.next()).cells.iterator();
                try
                {
                    while (cellIterator.hasNext())
                    {
                        Iterator paragraphIterator = ((Cell)cellIterator.next()).getTextFrame().getParagraphs().iterator();
                        try
                        {
                            while (paragraphIterator.hasNext())
                            {
                                Iterator portionIterator = ((Paragraph)paragraphIterator.next()).getPortions().iterator();
                                try
                                {
                                    while (portionIterator.hasNext())
                                    {
                                        HyperlinkPortionFormat portionFormat = (HyperlinkPortionFormat)((Portion)portionIterator.next()).getPortionFormat();
                                        portionFormat.mergeFrom(source);
                                    }
                                }
                                finally
                                {
                                    if (TypeCasts.isInstance(portionIterator, IDisposable.class))
                                        ((IDisposable)portionIterator).dispose();
                                }
                            }
                        }
                        finally
                        {
                            if (TypeCasts.isInstance(paragraphIterator, IDisposable.class))
                                ((IDisposable)paragraphIterator).dispose();
                        }
                    }
                }
                finally
                {
                    if (TypeCasts.isInstance(cellIterator, IDisposable.class))
                        ((IDisposable)cellIterator).dispose();
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstance(rowIterator, IDisposable.class))
                ((IDisposable)rowIterator).dispose();
        }
    }

    @Override
    public final void setTextFormat(IParagraphFormat source)
    {
        // Same walk as the portion overload, one level shallower: each paragraph's format merges
        // from source.
        Iterator rowIterator = rows.iterator();
        try
        {
            while (rowIterator.hasNext())
            {
                Iterator cellIterator = ((Row)rowIterator.next()).cells.iterator();
                try
                {
                    while (cellIterator.hasNext())
                    {
                        Iterator paragraphIterator = ((Cell)cellIterator.next()).getTextFrame().getParagraphs().iterator();
                        try
                        {
                            while (paragraphIterator.hasNext())
                            {
                                ParagraphFormatImpl paragraphFormat = (ParagraphFormatImpl)((Paragraph)paragraphIterator.next()).getParagraphFormat();
                                paragraphFormat.mergeFrom(source);
                            }
                        }
                        finally
                        {
                            if (TypeCasts.isInstance(paragraphIterator, IDisposable.class))
                                ((IDisposable)paragraphIterator).dispose();
                        }
                    }
                }
                finally
                {
                    if (TypeCasts.isInstance(cellIterator, IDisposable.class))
                        ((IDisposable)cellIterator).dispose();
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstance(rowIterator, IDisposable.class))
                ((IDisposable)rowIterator).dispose();
        }
    }

    @Override
    public final void setTextFormat(ITextFrameFormat source)
    {
        // Each cell's text frame format merges from source, and the same source is then passed to
        // the cell through applyTextFrameFormat, so both the frame format and the cell receive it.
        Iterator rowIterator = rows.iterator();
        try
        {
            while (rowIterator.hasNext())
            {
                Iterator cellIterator = ((Row)rowIterator.next()).cells.iterator();
                try
                {
                    while (cellIterator.hasNext())
                    {
                        Cell cell = (Cell)cellIterator.next();
                        TextFrameFormatImpl tf = (TextFrameFormatImpl) cell.getTextFrame().getTextFrameFormat();
                        tf.mergeFrom(source);
                        cell.applyTextFrameFormat(source);
                    }
                }
                finally
                {
                    if (TypeCasts.isInstance(cellIterator, IDisposable.class))
                        ((IDisposable)cellIterator).dispose();
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstance(rowIterator, IDisposable.class))
                ((IDisposable)rowIterator).dispose();
        }
    }

    @Override
    @Deprecated
    public IFillFormat getFillFormat()
    {
        // Deprecated alias of getTableFormat().getFillFormat().
        return getTableFormat().getFillFormat();
    }

    final TableData getTableData()
    {
        // The backing passed to the constructor is a TableData, and this cast relies on that.
        return (TableData)super.getBacking();
    }

    final StyleContainer getTableStyle()
    {
        return getTableData().getStyle();
    }

    final void setTableStyle(StyleContainer style)
    {
        getTableData().setStyle(style);
    }

    final LayoutCache getLayoutCache()
    {
        if (layoutCache == null)
            layoutCache = new LayoutCache(this);
        return layoutCache;
    }

    final TableFormat getTableFormatImpl()
    {
        return (TableFormat)getTableFormat();
    }

    final boolean hasAutoFitCell()
    {
        // Despite the name, this tests whether any cell's text contains math portions. It scans
        // every grid position by row and column index, so positions covered by a merge are checked
        // too, and it stops at the first match.
        for (int i = 0; i < this.getRows().size(); i++)
            for (int i1 = 0; i1 < this.getColumns().size(); i1++)
            {

                Cell cell = (Cell)get_Item(i1, i);
                if (cell.getTextFrame() != null
                    && ((TextFrame)cell.getTextFrame()).hasMathPortions())
                    return true;
            }


        return false;

    }

    final boolean allCellsFixed()
    {
        // True when every cell that has a text frame is math-only; the first cell holding other
        // text returns false. A table with no rows or columns yields true.
        for (int i = 0; i < this.getRows().size(); i++)
            for (int i1 = 0; i1 < this.getColumns().size(); i1++)
            {

                Cell cell = (Cell)get_Item(i1, i);
                if (cell.getTextFrame() != null
                    && !((TextFrame)cell.getTextFrame()).isMathOnly()) return false;
            }

        return true;
    }

    // fill type -1 is "not defined", 0 is "no fill"
    static ILineFormat getSharedBorder(Cell cell1, Cell cell2, boolean vertical)
    {
        // Chooses the border drawn between cell1 (above or left) and cell2 (below or right);
        // vertical selects right and left borders, otherwise bottom and top. A null on one side
        // marks a table edge, so the other cell's own border is used, falling back to its merge
        // origin's border when its own is undefined (-1) or no-fill (0) and the origin's is
        // neither.
        if (cell1 == null && cell2 == null)
            return null;
        else if (cell1 == null)
        {
            ILineFormat res = cell2.getCellFormat().getBorderTop();
            if (vertical)
            {
                res = cell2.getCellFormat().getBorderLeft();
            }
            if (res.getFillFormat().getFillType() == -1 || res.getFillFormat().getFillType() == 0)
            {
                ILineFormat res1 = cell2.getMergeOrigin().getCellFormat().getBorderTop();
                if (vertical)
                {
                    res1 = cell2.getMergeOrigin().getCellFormat().getBorderLeft();
                }
                if (res1.getFillFormat().getFillType() != -1 && res1.getFillFormat().getFillType() != 0)
                    res = res1;
            }

            return res;
        }
        else if (cell2 == null)
        {
            ILineFormat res = cell1.getCellFormat().getBorderBottom();
            if (vertical)
            {
                res = cell1.getCellFormat().getBorderRight();
            }
            if (res.getFillFormat().getFillType() == -1 || res.getFillFormat().getFillType() == 0)
            {
                ILineFormat res1 = cell1.getMergeOrigin().getCellFormat().getBorderBottom();
                if (vertical)
                {
                    res1 = cell1.getMergeOrigin().getCellFormat().getBorderRight();
                }
                if (res1.getFillFormat().getFillType() != -1 && res1.getFillFormat().getFillType() != 0)
                    res = res1;
            }

            return res;
        }
        else if (cell2.isMerged() && cell2.getMergeOrigin() == cell1.getMergeOrigin())
        {
            // Both positions lie inside one merged cell, so there is no border between them.
            return null;
        }
        else
        {
            ILineFormat cBorder = cell1.getCellFormat().getBorderBottom();
            if (vertical)
            {
                cBorder = cell1.getCellFormat().getBorderRight();
            }

            ILineFormat nBorder = cell2.getCellFormat().getBorderTop();
            if (vertical)
            {
                nBorder = cell2.getCellFormat().getBorderLeft();
            }

            // Here a no-fill border counts as empty just like an undefined one. If exactly one
            // side is set it wins, and if both are set cell2's border wins.
            boolean cEmpty = cBorder.getFillFormat().getFillType() == -1 || cBorder.getFillFormat().getFillType() == 0;
            boolean nEmpty = nBorder.getFillFormat().getFillType() == -1 || nBorder.getFillFormat().getFillType() == 0;
            if (cEmpty && nEmpty)
            {
                // Both unset: one the table style draws (its effective border) beats one it does not
                boolean cDrawn = cBorder.getEffective().getFillFormat().getFillType() != 0;
                if (cDrawn != (nBorder.getEffective().getFillFormat().getFillType() != 0))
                    return cDrawn ? cBorder : nBorder;
                // Both drawn: the one from the later part of the style (a header's rule over inside lines)
                int cOrder = cell1.getStyleContext().getBorders().getOrder(vertical ? 2 : 3);
                int nOrder = cell2.getStyleContext().getBorders().getOrder(vertical ? 0 : 1);
                if (cDrawn && cOrder != nOrder)
                    return cOrder > nOrder ? cBorder : nBorder;
                // When the style decides nothing, the border comes from the merge origin with the
                // larger row index for a vertical line, or the larger column index for a
                // horizontal one; on a tie, cell2's origin supplies it.
                ILineFormat res;
                if (vertical)
                {
                    if (cell1.getMergeOrigin().getRow().getIndex() > cell2.getMergeOrigin().getRow().getIndex())
                        res = cell1.getMergeOrigin().getCellFormat().getBorderRight();
                    else
                        res = cell2.getMergeOrigin().getCellFormat().getBorderLeft();
                }
                else
                {
                    if (cell1.getMergeOrigin().getColumn().getIndex() > cell2.getMergeOrigin().getColumn().getIndex())
                        res = cell1.getMergeOrigin().getCellFormat().getBorderBottom();
                    else
                        res = cell2.getMergeOrigin().getCellFormat().getBorderTop();
                }

                return res;
            }
            else if (nEmpty)
                return cBorder;
            else
                return nBorder;
        }
    }

    static ILineFormat getSharedBorderLine(Cell cell1, Cell cell2, boolean vertical)
    {
        // Border choice used by drawTablePass. Unlike getSharedBorder, only an undefined border
        // (-1) counts as empty, so an explicit no-fill border is kept, and the tie rules below
        // differ; at a table edge, a merged cell takes its merge origin's border whenever that one
        // is defined.
        if (cell1 == null && cell2 == null)
            return null;
        else if (cell1 == null)
        {
            ILineFormat res = vertical ? cell2.getCellFormat().getBorderLeft() : cell2.getCellFormat().getBorderTop();
            if (cell2.isMerged())
            {
                ILineFormat res1 = vertical ? cell2.getMergeOrigin().getCellFormat().getBorderLeft() : cell2.getMergeOrigin().getCellFormat().getBorderTop();
                if (res1.getFillFormat().getFillType() != -1)
                    res = res1;
            }

            return res;
        }
        else if (cell2 == null)
        {
            ILineFormat res = vertical ? cell1.getCellFormat().getBorderRight() : cell1.getCellFormat().getBorderBottom();
            if (cell1.isMerged())
            {
                ILineFormat res1 = vertical ? cell1.getMergeOrigin().getCellFormat().getBorderRight() : cell1.getMergeOrigin().getCellFormat().getBorderBottom();
                if (res1.getFillFormat().getFillType() != -1)
                    res = res1;
            }

            return res;
        }

        // Both positions lie inside the same merged cell, so no line is drawn.
        if (cell2.isMerged() && cell2.getMergeOrigin() == cell1.getMergeOrigin())
            return null;

        ILineFormat cBorder = vertical ? cell1.getCellFormat().getBorderRight() : cell1.getCellFormat().getBorderBottom();
        ILineFormat nBorder = vertical ? cell2.getCellFormat().getBorderLeft() : cell2.getCellFormat().getBorderTop();

        // When both borders are undefined, the resolution matches getSharedBorder: a style-drawn
        // line first, then the style's order, then the merge origins' indices.
        boolean cEmpty = cBorder.getFillFormat().getFillType() == -1;
        boolean nEmpty = nBorder.getFillFormat().getFillType() == -1;
        if (cEmpty && nEmpty)
        {
            // Both unset: one the table style draws (its effective border) beats one it does not
            boolean cDrawn = cBorder.getEffective().getFillFormat().getFillType() != 0;
            if (cDrawn != (nBorder.getEffective().getFillFormat().getFillType() != 0))
                return cDrawn ? cBorder : nBorder;
            // Both drawn: the one from the later part of the style (a header's rule over inside lines)
            int cOrder = cell1.getStyleContext().getBorders().getOrder(vertical ? 2 : 3);
            int nOrder = cell2.getStyleContext().getBorders().getOrder(vertical ? 0 : 1);
            if (cDrawn && cOrder != nOrder)
                return cOrder > nOrder ? cBorder : nBorder;
            ILineFormat res;
            if (vertical)
            {
                if (cell1.getMergeOrigin().getRow().getIndex() > cell2.getMergeOrigin().getRow().getIndex())
                    res = cell1.getMergeOrigin().getCellFormat().getBorderRight();
                else
                    res = cell2.getMergeOrigin().getCellFormat().getBorderLeft();
            }
            else
            {
                if (cell1.getMergeOrigin().getColumn().getIndex() > cell2.getMergeOrigin().getColumn().getIndex())
                    res = cell1.getMergeOrigin().getCellFormat().getBorderBottom();
                else
                    res = cell2.getMergeOrigin().getCellFormat().getBorderTop();
            }

            return res;
        }

        // For a merged cell1, its origin's border replaces the cell's own when the origin's border
        // is no-fill or cell1's origin has the larger row (vertical) or column (horizontal) index,
        // but only if that border is defined.
        if (cell1.isMerged())
        {
            ILineFormat cBorder2 = null;
            if (vertical)
            {
                if (cell1.getMergeOrigin().getCellFormat().getBorderRight().getFillFormat().getFillType() == 0
                    || cell1.getMergeOrigin().getRow().getIndex() > cell2.getMergeOrigin().getRow().getIndex())
                    cBorder2 = cell1.getMergeOrigin().getCellFormat().getBorderRight();
            }
            else
            {
                if (cell1.getMergeOrigin().getCellFormat().getBorderBottom().getFillFormat().getFillType() == 0
                    || cell1.getMergeOrigin().getColumn().getIndex() > cell2.getMergeOrigin().getColumn().getIndex())
                    cBorder2 = cell1.getMergeOrigin().getCellFormat().getBorderBottom();
            }

            if (cBorder2 != null && cBorder2.getFillFormat().getFillType() != -1)
                cBorder = cBorder2;
        }

        // For cell2 the origin's left or top border is taken when it is no-fill or cell2's origin
        // index is at least cell1's, again only if defined. This is the complement of cell1's
        // rule, so on equal indices cell2's origin is preferred.
        if (cell2.isMerged())
        {
            ILineFormat nBorder2 = null;
            if (vertical)
            {
                if (cell2.getMergeOrigin().getCellFormat().getBorderLeft().getFillFormat().getFillType() == 0
                    || cell1.getMergeOrigin().getRow().getIndex() <= cell2.getMergeOrigin().getRow().getIndex())
                    nBorder2 = cell2.getMergeOrigin().getCellFormat().getBorderLeft();
            }
            else
            {
                if (cell2.getMergeOrigin().getCellFormat().getBorderTop().getFillFormat().getFillType() == 0
                    || cell1.getMergeOrigin().getColumn().getIndex() <= cell2.getMergeOrigin().getColumn().getIndex())
                    nBorder2 = cell2.getMergeOrigin().getCellFormat().getBorderTop();
            }

            if (nBorder2 != null && nBorder2.getFillFormat().getFillType() != -1)
                nBorder = nBorder2;
        }

        // A merged cell's border that still belongs to the cell's own CellFormat, rather than to
        // its origin's, counts as empty. Only borders taken from an origin or from an unmerged
        // cell can then win.
        cEmpty = cBorder.getFillFormat().getFillType() == -1
            || (cell1.isMerged() && ((LineFormatImpl)cBorder).getParent_Immediate() == cell1.getCellFormat());
        nEmpty = nBorder.getFillFormat().getFillType() == -1
            || (cell2.isMerged() && ((LineFormatImpl)nBorder).getParent_Immediate() == cell2.getCellFormat());

        // cell2's border wins only when cell1's is empty and cell2's is not; in every other case,
        // including both set or both empty, cell1's border is returned.
        if (cEmpty && !nEmpty)
            return nBorder;
        else
            return cBorder;
    }

    final void resetGrid()
    {
        // Clears both collections; the grid stays empty until columns and rows are added again.
        rows.clear();
        columns.clear();
    }

    final void setGridSizes(double[] grid0, double[] grid1)
    {
        // grid0 holds column widths and grid1 row heights, added in that order after the grid is
        // emptied. Negative row heights are clamped to 0, so {-5, 20} gives rows of height 0 and
        // 20.
        resetGrid();
        int i;
        for (i = 0; i < grid0.length; i++)
            columns.addColumn(grid0[i]);

        for (i = 0; i < grid1.length; i++)
            rows.addRow(SystemMath.max(grid1[i], 0.0));
        invalidateLayout();
    }

    /**
     * The table's own line format when it defines anything, else null; cell borders that the
     * table style leaves open then take this line.
     */
    final LineFormatImpl getStyleSource()
    {
        LineFormatImpl line = (LineFormatImpl) getLineFormat();
        return line.isFormatNotDefined() ? null : line;
    }

    final Cell getCellAt(int x, int y)
    {
        // x is the column and y the row, the same order as get_Item; the lookup goes row first,
        // then cell within the row.
        return rows.getRow(y).getCell(x);
    }

    @Override
    void updateLayoutFromPlaceholder()
    {
        super.updateLayoutFromPlaceholder();
        // Forces the next updateLayout to recompute rather than return early on layoutValid;
        // rendered and the caches are left as they are.
        layoutValid = false;
    }

    @Override
    void applyPlaceholder()
    {
        super.applyPlaceholder();
        // Finds the shape on the layout slide with the same placeholder index. If it is an
        // AutoShape with a text frame, its text frame format is pushed into every cell through
        // setTextFormat.
        Shape layoutShape = ((Slide)getSlide()).getLayoutSlideInternal().findPlaceholderShape(getPlaceholder().getIndex());
        if (layoutShape instanceof AutoShape && ((AutoShape)layoutShape).getTextFrame() != null)
            setTextFormat(((AutoShape)layoutShape).getTextFrame().getTextFrameFormat());
    }

    /**
     * The shapes of the table's group record other than its cells (see getShapes); empty when
     * none were read.
     */
    private Shape[] getGroupedShapes()
    {
        if (shapes == null)
            return new Shape[0];
        Shape[] result = new Shape[shapes.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = (Shape)shapes.get_Item(i);
        return result;
    }

    final void invalidateLayout()
    {
        // Each flag and cache cleared here is rebuilt lazily: layoutValid lets updateLayout run
        // again, rendered lets updateLayout(true) run, and layoutCache and frameCache are
        // recreated on their next use.
        layoutValid = false;
        rendered = false;
        layoutCache = null;
        frameCache = null;
    }

    void resetCellStates()
    {
        // Marks every cell's layout invalid and then sets rendered, which makes updateLayout(true)
        // and refreshLayout skip until invalidateLayout or a new drawn pass clears it.
        Iterator rowIterator = getRows().iterator();
        try
        {
            while (rowIterator.hasNext())
            {
                Iterator cellIterator = ((Row)rowIterator.next()).iterator();
                try
                {
                    while (cellIterator.hasNext())
                    {
                        ((Cell)cellIterator.next()).setLayoutValid(false);
                    }
                }
                finally
                {
                    if (TypeCasts.isInstance(cellIterator, IDisposable.class))
                        ((IDisposable)cellIterator).dispose();
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstance(rowIterator, IDisposable.class))
                ((IDisposable)rowIterator).dispose();
        }
        rendered = true;
    }

    final boolean hasWrappedText()
    {
        // True as soon as any grid position's text frame reports wrapped text. drawTablePass uses
        // it together with the math checks to decide whether the alternate shape stands in for the
        // table.
        for (int i = 0; i < this.getRows().size(); i++)
            for (int i1 = 0; i1 < this.getColumns().size(); i1++)
            {

                Cell cell = (Cell)get_Item(i1, i);
                if (cell.getTextFrame() != null && ((TextFrame)cell.getTextFrame()).hasWrappedText())
                    return true;
            }


        return false;
    }

    // pass bits: 1 - fills, borders and text; 2 - outer shadow; 4 - inner shadow
    @Override
    void render(BaseRenderer context, SlideRenderState slideState, InterruptionToken token)
    {
        if (getHidden())
            return;

        // Passes run in a fixed order: the outer shadow (2) first, so it lies under the content,
        // then fills, borders and text (1), then the inner shadow (4) on top.
        drawTablePass(context, slideState, token, (byte) 2);
        drawTablePass(context, slideState, token, (byte) 1);
        drawTablePass(context, slideState, token, (byte) 4);
    }

    private void drawTablePass(BaseRenderer context, SlideRenderState slideState, InterruptionToken token, byte pass)
    {
        if (getHidden())
            return;

        // The effective effects decide, through shouldDrawPass, whether this pass has anything to
        // draw; the fill pass always does.
        IEffectFormatEffectiveData effectEffective = getEffectFormat().getEffective();
        if (!shouldDrawPass(effectEffective, pass))
            return;

        // When some cell holds math, some cell holds non-math text, no text wraps and an alternate
        // shape exists, the fill pass draws the alternate shape instead of the table. The shadow
        // passes never take this branch and draw the table as usual.
        if (hasAutoFitCell() && !allCellsFixed() && (pass & 1) != 0 && !hasWrappedText()
            && getAlternateShape() != null)
        {
            // The alternate shape borrows this table's parent collection for its render and is
            // detached again afterwards.
            getAlternateShape().setParentCollection(getParentCollection());
            getAlternateShape().render(context, slideState, token);
            getAlternateShape().setParentCollection(null);
            return;
        }

        // Cleared at the start of every drawn pass, so that an earlier resetCellStates does not
        // block updateLayout(true).
        rendered = false;
        ShapeFrame imported = getShapeFrame();
        float x1 = imported.getX();
        float y1 = imported.getY();
        float x2 = imported.getWidth();
        float y2 = imported.getHeight();

        // A NaN anywhere in the frame skips the pass. This happens before multiplyTransform, so no
        // popTransform is owed.
        if (FloatHelper.isNaN(x1) || FloatHelper.isNaN(y1) || FloatHelper.isNaN(x2)
            || FloatHelper.isNaN(y2))
        {
            return;
        }

        // textMatrix is cloned before the translation to the frame's position, so cell text
        // transforms start from the frame transform alone. shapeMatrix, which includes the
        // translation, is pushed for fills and borders and popped at the end of the pass.
        Matrix shapeMatrix = getFrameTransform(imported);
        Matrix textMatrix = shapeMatrix.clone();
        shapeMatrix.translate(x1, y1);
        context.multiplyTransform(shapeMatrix);

        int rowCount = rows.size();
        int colCount = columns.size();
        BaseSlide slide = (BaseSlide)getSlide();
        IThemeEffectiveData themeEffective = slide.createThemeEffective();

        // Rows are laid out with this render state before any offsets are read; a render state
        // whose slide is a Slide makes every cell rebuild its text layout.
        layoutRows(slideState);

        ShapeFillParams parentFillBounds = null;
        ShapeFillParams style;

        StyleContainer tableStyle = getTableStyle();
        IFillParamSource fillParams = null;

        // A table style whose fill reference kind is non-zero supplies the background from the
        // theme; otherwise the table format's own fill is used.
        if (tableStyle != null && tableStyle.getStyleSet().getFillReference().getKind() != 0)
            fillParams = tableStyle.getStyleSet().getFillReference().getFillSource(slide, themeEffective);
        else
            fillParams = getTableFormat().getFillFormat();

        if (fillParams != null)
        {
            style = new ShapeFillParams(new LineRenderContext(new ShapeFrame(0.0F, 0.0F, imported.getWidth(), imported.getHeight(), imported.getFlipH(), imported.getFlipV(), imported.getRotation()), null, null, slide, slideState), fillParams);

            // parentFillBounds carries the table format's effective fill and is later checked for
            // fill type 0 to decide whether first-row cells get inner shadows.
            parentFillBounds = new ShapeFillParams(new LineRenderContext(new ShapeFrame(0.0F, 0.0F, imported.getWidth(), imported.getHeight(), imported.getFlipH(), imported.getFlipV(), imported.getRotation()), null, null, slide, slideState), tableFormat.getFillFormat().getEffective());
        }
        else
            style = null;

        // Fill pass: the background rectangle covers the whole frame, with its origin at (0, 0)
        // because shapeMatrix already holds the position.
        if ((pass & 1) != 0)
            context.renderRectangle(new FloatRectangle(0, 0, imported.getWidth(), imported.getHeight()), null, style);

        // Inner-shadow pass: a single shadow over the whole table rectangle, drawn on a
        // CompositeShape that is disposed in the finally block.
        if ((pass & 4) != 0)
        {
            CompositeShape shape = new CompositeShape();
            try
            {
                shape.setBounds(new FloatRectangle(0, 0, imported.getWidth(), imported.getHeight()));
                drawInnerShadow(context, shape, effectEffective, parentFillBounds, null, imported);
            }
            finally
            { if (shape != null) shape.dispose(); }
        }

        context.setMode(false);

        // Cell backgrounds: a position reporting isMerged is skipped by its merge origin's column
        // span, and other cells advance by their own column span.
        for (int i = 0; i < rowCount; i++)
        {
            Row rowObj = rows.getRow(i);
            double rowOffset = rowObj.getOffset();

            for (int j = 0; j < colCount; )
            {
                Cell cellObj = rowObj.getCell(j);
                if (cellObj.isMerged()) {
                    j += cellObj.getMergeOrigin().getColSpan();
                    continue;
                }

                ShapeFrame bounds = getCellFrame(cellObj, rowOffset);
                FloatRectangle rect = bounds.getRectangle().copy();

                // getCellShape caches this context per cell for the rest of the pass, so the
                // border loops below reuse it.
                LineRenderContext frame = getCellShape(cellObj, rowOffset, slideState);
                // The cell's effective fill data becomes its fill parameters, which copyFor
                // re-targets to the cell bounds.
                FillFormatData fillFormat = ((CellFormatEffective) cellObj.getCellFormat().getEffective()).getFillData();
                ShapeFillParams cellStyle = new ShapeFillParams(frame, fillFormat);
                if (cellStyle != null)
                    cellStyle = cellStyle.copyFor(bounds);
                else
                    cellStyle = style;

                CompositeShape bkShape = new CompositeShape();
                try
                {
                    bkShape.setBounds(rect.copy());

                    // For each cell, the outer shadow is drawn in pass 2 and the fill rectangle in
                    // pass 1.
                    if ((pass & 2) != 0)
                        drawOuterShadow(context, bkShape, effectEffective, cellStyle, null, imported);

                    if ((pass & 1) != 0)
                        context.renderRectangle(rect.copy(), null, cellStyle);

                    // Inner shadows reach cells only in the first row, and only when the table has
                    // no background fill (null parameters or fill type 0).
                    if ((pass & 4) != 0 && i == 0 && (parentFillBounds == null || parentFillBounds.getFillType() == 0))
                        drawInnerShadow(context, bkShape, effectEffective, cellStyle, null, imported);
                }
                finally
                { if (bkShape != null) bkShape.dispose(); }

                j += cellObj.getColSpan();
            }
        }

        context.setMode(true);

        // vertical border lines
        float prevX = 0;
        // Vertical lines: each of the colCount + 1 boundaries is walked down the rows. When the
        // style changes, a segment from prevX (a y coordinate here) to the current row's top is
        // drawn in prevStyle. LineStyler objects are created per row and compared by reference, so
        // each non-null style ends a segment; only consecutive null styles join.
        for (int i = 0; i <= colCount; i++)
        {
            // prevStyle starts null, so at the first row nothing visible is drawn and prevX is
            // simply reset to that row's offset.
            LineStyler prevStyle = null;
            float x = getColumnOffset(colCount, i);
            for (int j = 0; j < rowCount; j++)
            {
                float y = getRowOffset(j);
                boolean hasNext = i < colCount;

                // At the last boundary (i equals colCount) there is no cell to the right, so the
                // cell to the left supplies the frame.
                Cell cell = hasNext ? getCellAt(i, j) : getCellAt(i - 1, j);

                LineRenderContext frame = getCellShape(cell, y, slideState);
                Cell c = null;
                // c is the cell left of the boundary and n the cell right of it; c is null at the
                // left edge and n is null at the right edge.
                if (!hasNext)
                    c = cell;
                else if (i >= 1)
                    c = getCellAt(i - 1, j);
                Cell n = null;
                if (hasNext && i < colCount)
                    n = cell;

                LineFormatImpl l2 = (LineFormatImpl)getSharedBorderLine(c, n, true);

                LineStyler borderStyle = null;

                // A boundary inside a merged cell gets no style, so no line is drawn there. The
                // last boundary and a merged span's left edge, where its origin's first column
                // equals i, are styled.
                if (!hasNext || (!cell.isMerged() || cell.getMergeOrigin().getFirstColumnIndex() == i))
                    borderStyle = new LineStyler(frame, l2.getEffective());

                if (borderStyle != prevStyle)
                {
                    CompositeShape borderShape = new CompositeShape();
                    try
                    {
                        borderShape.addLine(new PointD(x, prevX), new PointD(x, y));
                        if ((pass & 2) != 0)
                            drawOuterShadow(context, borderShape, effectEffective, null, prevStyle, imported);

                        if ((pass & 1) != 0)
                            drawBorderLine(new PointD(x, prevX), new PointD(x, y), prevStyle, context);
                    }
                    finally
                    { if (borderShape != null) borderShape.dispose(); }
                    prevStyle = borderStyle;
                    prevX = y;
                }
            }

            // Closes the column's last segment down to the total row height.
            CompositeShape borderShape1 = new CompositeShape();
            try
            {
                borderShape1.addLine(new PointD(x, prevX), new PointD(x, (float)rows.getTotalHeight()));

                if ((pass & 2) != 0)
                    drawOuterShadow(context, borderShape1, effectEffective, null, prevStyle, imported);

                if ((pass & 1) != 0)
                    drawBorderLine(new PointD(x, prevX), new PointD(x, (float)rows.getTotalHeight()), prevStyle, context);
            }
            finally
            { if (borderShape1 != null) borderShape1.dispose(); }
        }

        // horizontal border lines
        float rightEdgeX = getRightToLeft() ? 0 : (float)columns.getTotalWidth();
        // Horizontal lines follow the same segment scheme along each row boundary. rightEdgeX,
        // declared just above, is 0 for right-to-left tables and the total width otherwise, and
        // each boundary's tail segment runs to it.
        for (int i = 0; i <= rowCount; i++)
        {
            LineStyler prevStyle = null;
            // The boundary's y is the row's top offset, or the total height for the bottom edge.
            float y = (float)(i < rowCount ? rows.getRow(i).getOffset() : rows.getTotalHeight());

            for (int j = 0; j < colCount; j++)
            {
                float x = getColumnOffset(colCount, j);
                boolean hasNext = i < rowCount;

                // At the bottom edge the cell above supplies the frame. c is the cell above the
                // boundary and n the one below, so c is null at the top edge and n at the bottom
                // edge.
                Cell cell = hasNext ? getCellAt(j, i) : getCellAt(j, i - 1);

                LineRenderContext frame = getCellShape(cell, y, slideState);
                Cell c = null;
                if (!hasNext)
                    c = cell;
                else if (i >= 1)
                    c = getCellAt(j, i - 1);
                Cell n = null;
                if (hasNext && i < rowCount)
                    n = cell;

                LineFormatImpl l2 = (LineFormatImpl)getSharedBorderLine(c, n, false);

                LineStyler borderStyle = null;
                // A boundary crossing a merged cell is left unstyled unless it is the span's top
                // row.
                if (!hasNext || (!cell.isMerged() || cell.getMergeOrigin().getFirstRowIndex() == i))
                    borderStyle = new LineStyler(frame, l2.getEffective());

                if (borderStyle != prevStyle)
                {
                    CompositeShape borderShape = new CompositeShape();
                    try
                    {
                        borderShape.addLine(new PointD(prevX, y), new PointD(x, y));

                        if ((pass & 2) != 0)
                            drawOuterShadow(context, borderShape, effectEffective, null, prevStyle, imported);

                        if ((pass & 1) != 0)
                            drawBorderLine(new PointD(prevX, y), new PointD(x, y), prevStyle, context);
                    }
                    finally
                    { if (borderShape != null) borderShape.dispose(); }
                    prevStyle = borderStyle;
                    prevX = x;
                }
            }

            CompositeShape innerShape = new CompositeShape();
            try
            {
                innerShape.addLine(new PointD(prevX, y), new PointD(rightEdgeX, y));
                if ((pass & 2) != 0)
                    drawOuterShadow(context, innerShape, effectEffective, null, prevStyle, imported);

                if ((pass & 1) != 0)
                    drawBorderLine(new PointD(prevX, y), new PointD(rightEdgeX, y), prevStyle, context);
            }
            finally
            { if (innerShape != null) innerShape.dispose(); }
        }

        // diagonal borders
        for (int i = 0; i < rowCount; i++)
        {
            // Diagonals: each drawn cell gets its diagonal-down line from top-left to bottom-right
            // and its diagonal-up line from top-right to bottom-left, in the fill pass only.
            Row rowObj = rows.getRow(i);
            double rowOffset = rowObj.getOffset();

            for (int j = 0; j < colCount;)
            {
                Cell cellObj = rowObj.getCell(j);
                if (cellObj.isMerged()) {
                    j += cellObj.getMergeOrigin().getColSpan();
                    continue;
                }

                ShapeFrame bounds = getCellFrame(cellObj, rowOffset);

                FloatRectangle rect = bounds.getRectangle().copy();

                LineRenderContext frame = getCellShape(cellObj, rowOffset, slideState);
                LineStyler borderStyle = new LineStyler(frame, ((LineFormatImpl)cellObj.getCellFormat().getBorderDiagonalDown()).getEffective());
                if (borderStyle != null && ((pass & 1) != 0))
                    context.renderPolyline(borderStyle, new PointD(rect.getLeft(), rect.getTop()), new PointD(rect.getRight(), rect.getBottom()));

                borderStyle = new LineStyler(frame, ((LineFormatImpl)cellObj.getCellFormat().getBorderDiagonalUp()).getEffective());
                if (borderStyle != null && ((pass & 1) != 0))
                    context.renderPolyline(borderStyle, new PointD(rect.getRight(), rect.getTop()), new PointD(rect.getLeft(), rect.getBottom()));

                j += cellObj.getColSpan();
            }
        }

        // cell text
        if ((pass & 1) != 0)
        {
            // Each cell's text gets its own transform, pushed by multiplyTransform and removed by
            // popTransform once the cell is drawn.
            for (int i = 0; i < rowCount; i++)
            {
                Row rowObj = rows.getRow(i);
                double rowOffset = rowObj.getOffset();

                for (int j = 0; j < colCount;)
                {
                    Cell cellObj = rowObj.getCell(j);
                    if (cellObj.isMerged()) {
                        j += cellObj.getMergeOrigin().getColSpan();
                        continue;
                    }

                    ShapeFrame bounds = getCellFrame(cellObj, rowOffset);

                    FloatRectangle rect = bounds.getRectangle().copy();

                    // Each cell's text matrix starts from textMatrix and moves to the inner corner
                    // where that cell's text flow starts.
                    Matrix matrix = textMatrix.clone();

                    // Vertical types 1, 4, 5 and 6 rotate 90 degrees about the top-right inner
                    // corner, type 2 rotates 270 degrees about the bottom-left inner corner, and
                    // other types only translate to the top-left inner corner. Example: a cell at
                    // x 10, y 20, 100 wide and 40 high with all margins 5 anchors at (105, 25),
                    // (15, 55) or (15, 25).
                    switch (cellObj.getTextVerticalType())
                    {
                        case 1:
                        case 4:
                        case 5:
                        case 6:
                            matrix.translate(rect.getX() + rect.getWidth() - (float)cellObj.getMarginRight(), rect.getY() + (float)cellObj.getMarginTop());
                            matrix.rotate(90);
                            break;
                        case 2:
                            matrix.translate(rect.getX() + (float)cellObj.getMarginLeft(), rect.getY() + rect.getHeight()- (float)cellObj.getMarginBottom());
                            matrix.rotate(270);
                            break;
                        default:
                            matrix.translate(rect.getX() + (float)cellObj.getMarginLeft(), rect.getY() + (float)cellObj.getMarginTop());
                            break;
                    }

                    context.multiplyTransform(matrix);

                    // Clips to the cell's width and height in the cell's own coordinates, with the
                    // origin at (0, 0).
                    slideState.setClipRect(new FloatRectangle(0, 0, (float)cellObj.getWidth(), cellObj.getHeight()));

                    // If the text frame reports that it could not render, a picture fill using the
                    // presentation's empty image is drawn over the cell area instead.
                    if (!((TextFrame)cellObj.getTextFrame()).render(context, slideState))
                    {
                        FillFormat format = new FillFormat(this);

                        format.setFillType((byte) 4);
                        format.getPictureFillFormat().getPicture().setImage(((ImageCollection)getPresentation().getImages()).getEmptyImage());
                        format.getPictureFillFormat().setPictureFillMode(1);

                        ShapeFillParams cellStyle = new ShapeFillParams(new LineRenderContext(new ShapeFrame(0.0, 0.0, bounds.getWidth() - cellObj.getMarginLeft() - cellObj.getMarginRight(), bounds.getHeight() - cellObj.getMarginTop() - cellObj.getMarginBottom(), bounds.getFlipH(), bounds.getFlipV(), bounds.getRotation()), null, null, slide, slideState), format);
                        context.renderRectangle(new FloatRectangle(0, 0, bounds.getWidth(), bounds.getHeight()), null, cellStyle);
                    }

                    // Pops the per-cell transform pushed above, so each cell's text starts again
                    // from the pass transform.
                    context.popTransform();

                    j += cellObj.getColSpan();
                }
            }
        }

        // Pops shapeMatrix, which was pushed after the NaN check. The frame cache is then dropped
        // so that the next pass builds its contexts with its own render state.
        context.popTransform();
        frameCache = null;
    }

    private boolean shouldDrawPass(IEffectFormatEffectiveData e, byte pass)
    {
        // Pass 1 always draws. Pass 2 needs an outer shadow or a reflection and pass 4 needs an
        // inner shadow, and both also require effects to be present.
        if ((pass & 1) != 0)
            return true;

        if (!e.isNoEffects())
            if (pass == 2 && (e.getOuterShadowEffect() != null || e.getReflectionEffect() != null))
                return true;
            else if (pass == 4 && e.getInnerShadowEffect() != null)
                return true;

        return false;
    }

    private void drawInnerShadow(BaseRenderer context, CompositeShape shape, IEffectFormatEffectiveData e, ShapeFillParams style, LineStyler borderStyle, IShapeFrame imported)
    {
        if (e.isNoEffects())
            return;

        // Needs both an inner shadow effect and fill parameters, so calls made with null fill
        // parameters draw no inner shadow.
        if (e.getInnerShadowEffect() != null && style != null)
        {
            InnerShadowRenderer renderer = new InnerShadowRenderer(e.getInnerShadowEffect());
            renderer.render(context, shape, style, borderStyle, imported);
        }
    }

    private void drawOuterShadow(BaseRenderer context, CompositeShape shape, IEffectFormatEffectiveData effectEffective, ShapeFillParams style, LineStyler borderStyle, IShapeFrame imported)
    {
        if (effectEffective.isNoEffects())
            return;

        // Unlike the inner shadow, the outer shadow is drawn even with null fill parameters, which
        // is how border segments get their shadows.
        if (effectEffective.getOuterShadowEffect() != null)
        {
            OuterShadowRenderer renderer = new OuterShadowRenderer(effectEffective.getOuterShadowEffect());
            renderer.draw(context, shape, style, borderStyle, imported);
        }
    }

    @Override
    void scaleContent(float siX, float siY, float skX)
    {
        // After the base scaling, only skX is applied to the table's content: insets, margins,
        // paragraph and portion formats, text frame formats, row minimal heights and column
        // widths. Example: with skX 0.5, a 100-wide column becomes 50 and a margin of 7.2 becomes
        // 3.6.
        super.scaleContent(siX, siY, skX);

        Iterator rowIterator = rows.iterator();
        try
        {
            while (rowIterator.hasNext())
            {
                Row row = (Row)rowIterator.next();
                Iterator cellIterator = row.cells.iterator();
                try
                {
                    while (cellIterator.hasNext())
                    {
                        Cell cell = (Cell)cellIterator.next();
                        TextFrame textFrame = (TextFrame)cell.getTextFrame();
                        if (textFrame == null)
                            continue;

                        // Read once per cell; an empty result allows missing font heights to be
                        // filled in below.
                        Shape[] groupedShapes = getGroupedShapes();

                        TextFrameFormatImpl textFrameFormat = (TextFrameFormatImpl)textFrame.getTextFrameFormat();
                        textFrameFormat.getInsets().scale(skX);
                        cell.setMarginTop(cell.getMarginTop() * skX);
                        cell.setMarginLeft(cell.getMarginLeft() * skX);
                        cell.setMarginRight(cell.getMarginRight() * skX);
                        cell.setMarginBottom(cell.getMarginBottom() * skX);

                        Iterator paragraphIterator = textFrame.getParagraphs().iterator();
                        try
                        {
                            while (paragraphIterator.hasNext())
                            {
                                Paragraph paragraph = (Paragraph)paragraphIterator.next();
                                paragraph.getFormat().scale(skX);

                                Iterator portionIterator = paragraph.getPortions().iterator();
                                try
                                {
                                    while (portionIterator.hasNext())
                                    {
                                        Portion portion = (Portion)portionIterator.next();
                                        portion.getFormat().scale(skX);

                                        // A portion with no font height of its own (NaN) has its
                                        // effective height written in, but only when the table has
                                        // no grouped shapes.
                                        if (FloatHelper.isNaN(portion.getFormat().getFontHeight()) && groupedShapes.length == 0)
                                        {
                                            portion.getFormat().setFontHeight(portion.getFormat().getEffective().getFontHeight());
                                        }
                                    }
                                }
                                finally
                                {
                                    if (TypeCasts.isInstance(portionIterator, IDisposable.class))
                                        ((IDisposable)portionIterator).dispose();
                                }
                            }
                        }
                        finally
                        {
                            if (TypeCasts.isInstance(paragraphIterator, IDisposable.class))
                                ((IDisposable)paragraphIterator).dispose();
                        }

                        textFrameFormat.scale(skX);
                    }
                }
                finally
                {
                    if (TypeCasts.isInstance(cellIterator, IDisposable.class))
                        ((IDisposable)cellIterator).dispose();
                }
                // Each row's minimal height is scaled after all of its cells.
                row.setMinimalHeight(row.getMinimalHeight() * skX);
            }
        }
        finally
        {
            if (TypeCasts.isInstance(rowIterator, IDisposable.class))
                ((IDisposable)rowIterator).dispose();
        }

        Iterator columnIterator = columns.iterator();
        try
        {
            while (columnIterator.hasNext())
            {
                IColumn column = (IColumn)columnIterator.next();
                column.setWidth(column.getWidth() * skX);
            }
        }
        finally
        {
            if (TypeCasts.isInstance(columnIterator, IDisposable.class))
                ((IDisposable)columnIterator).dispose();
        }
    }

    private ShapeFrame getCellFrame(Cell cell, double rowOffset)
    {
        // In right-to-left tables the cell's x is mirrored as width minus cell width minus offset.
        // Example: a 300-wide table and a 100-wide cell at offset 0 give x 200.
        if (getRightToLeft())
        {
            return new ShapeFrame(getWidth() - cell.getWidth() - (float)cell.getOffsetX(), rowOffset, cell.getWidth(), cell.getHeight(), (byte)0, (byte)0, 0.0f);
        }
        else
        {
            return new ShapeFrame(cell.getOffsetX(), rowOffset, cell.getWidth(), cell.getHeight(), (byte)0, (byte)0, 0.0f);
        }
    }

    private LineRenderContext getCellShape(Cell cell, double rowOffset, SlideRenderState slideState)
    {
        // Created lazily for each pass. The cache is keyed by cell only, so once a cell has an
        // entry, later calls return it whatever rowOffset they pass.
        if (frameCache == null)
            frameCache = new Dictionary<Cell, LineRenderContext>();

        if (!frameCache.containsKey(cell))
        {
            LineRenderContext frame = new LineRenderContext(getCellFrame(cell, rowOffset), null, null, getSlide(), slideState);
            frameCache.addItem(cell, frame);
        }
        return frameCache.get_Item(cell);
    }

    private float getColumnOffset(int columnCount, int index)
    {
        // The boundary x for a column index is its offset, mirrored to width minus offset in
        // right-to-left tables. Index colCount gives the far edge: the total width, or width minus
        // total width when mirrored.
        if (index < columnCount)
        {
            Column c = columns.getColumn(index);
            if (getRightToLeft())
            {
                return (float)(getWidth() - c.getOffset());
            }
            else
            {
                return (float)c.getOffset();
            }
        }

        if (getRightToLeft())
        {
            return (float)(getWidth() - columns.getTotalWidth());
        }
        else
        {
            return (float)columns.getTotalWidth();
        }
    }

    private float getRowOffset(int i)
    {
        return (float)rows.getRow(i).getOffset();
    }

    private void drawBorderLine(PointD start, PointD end, LineStyler borderStyle, BaseRenderer context)
    {
        // A null style means no line; this is how unstyled segments inside merged cells and the
        // first segment of each boundary are suppressed.
        if (borderStyle != null)
        {
            context.renderPolyline(borderStyle, start.getPoint(), end.getPoint());
        }
    }

    private void layoutRows(SlideRenderState slideState)
    {
        // Computes row offsets in two passes. The first builds horizontal text layouts and raises
        // each span's bottom edge to fit its text. The second fixes offsets and heights and lays
        // out vertical text once the heights are known. An empty table returns before any row is
        // touched.
        int rowCount = rows.size();
        int colCount = columns.size();
        if (rowCount < 1) return;
        // rowOffsets[k] is the top of row k and rowOffsets[rowCount] is the total height; entries
        // only ever grow.
        double[] rowOffsets = new double[rowCount + 1];
        boolean[] rowLayout = new boolean[rowCount];

        for (int i = 0; i <= rowCount; i++)
            rowOffsets[i] = 0.0;

        for (int i = 0; i < rowCount; i++)
        {
            // Each row reaches at least max(minimal height, 2) below its top.
            double rowHeight = rowOffsets[i] + SystemMath.max(rows.getRow(i).getMinimalHeight(), 2.0);
            if (rowOffsets[i + 1] < rowHeight) rowOffsets[i + 1] = rowHeight;

            Row rowObj = rows.getRow(i);
            rowLayout[i] = rowObj.layoutInProgress;

            for (int j = 0; j < colCount;)
            {
                Cell cellObj = rowObj.getCell(j);
                if (cellObj.isMerged()) {
                    j += cellObj.getMergeOrigin().getColSpan();
                    continue;
                }

                TextFrame textFrame = (TextFrame)cellObj.getTextFrame();

                // A cell's text is laid out again when it has no layout, when the cell requires
                // it, or when rendering for a Slide. Every visited cell is also marked
                // layout-invalid.
                boolean layoutAll = textFrame.getLayout() == null;
                if (cellObj.isLayoutRequired())
                    layoutAll = true;
                cellObj.setLayoutValid(false);
                if (!layoutAll && slideState != null && TypeCasts.isInstance2(slideState.getSlide() , Slide.class))
                    layoutAll = true;

                if (layoutAll)
                {
                    // vertical text types are laid out in the second pass
                    switch (cellObj.getTextVerticalType())
                    {
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                        case 6:
                            textFrame.setLayout(null);
                            break;
                        default:
                            // Horizontal text gets the cell width minus both side margins, and a
                            // height of 0.
                            TableStyleTextStyle style = getCellAt(j, i).getLayoutCache().getTextStyle();
                            textFrame.buildLayout(
                                (float)(cellObj.getWidth() - cellObj.getMarginLeft() - cellObj.getMarginRight()),
                                0.0F, style, slideState);
                            break;
                    }
                    rowLayout[i] = true;
                }

                // A cell's needed height is measured from its own row's top and applied to the
                // boundary below its last spanned row. Example: two rows of minimal height 10 and
                // one cell spanning both, with text 50 high and margins 3 and 3, give rowOffsets
                // 0, 10, 56, so the rows are 10 and 46 high.
                int endRow = cellObj.getEndRow();
                double oh;

                // The height comes from the text layout plus top and bottom margins, else from the
                // paragraph layout's total height, else from 2 plus the margins.
                if (textFrame.getLayout() != null)
                    oh = rowOffsets[i] + textFrame.getLayout().getTextHeight() + cellObj.getMarginTop() + cellObj.getMarginBottom();
                else if (textFrame.getParagraphLayout() != null)
                    oh = rowOffsets[i] + textFrame.getParagraphLayout().getTotalHeight();
                else
                    oh = rowOffsets[i] + 2.0 + cellObj.getMarginTop() + cellObj.getMarginBottom();

                if (rowOffsets[endRow] < oh)
                    rowOffsets[endRow] = oh;

                j += cellObj.getColSpan();
            }
        }

        for (int i = 0; i < rowCount; i++)
        {
            Row rowObj = rows.getRow(i);
            rowObj.offset = rowOffsets[i];
            // Heights are differences of consecutive offsets, so a spanning cell's extra height
            // lands in its last row.
            rowObj.setHeightInternal(rowOffsets[i + 1] - rowOffsets[i]);
            rowObj.layoutInProgress = false;

            for (int j = 0; j < colCount;)
            {
                Cell cellObj = rowObj.getCell(j);
                if (cellObj.isMerged()) {
                    j += cellObj.getMergeOrigin().getColSpan();
                    continue;
                }

                TextFrame textFrame = (TextFrame)cellObj.getTextFrame();
                int endRow = cellObj.getEndRow();

                switch (cellObj.getTextVerticalType())
                {
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    {
                        // Vertical text is built with the span's inner height as the first
                        // argument and the cell's inner width as the second, the reverse of the
                        // horizontal case.
                        TableStyleTextStyle style = getCellAt(j, i).getLayoutCache().getTextStyle();
                        ((TextFrame)cellObj.getTextFrame()).buildLayout((float)(rowOffsets[endRow] - rowOffsets[i] - cellObj.getMarginTop() - cellObj.getMarginBottom()), (float)(cellObj.getWidth() - cellObj.getMarginLeft() - cellObj.getMarginRight()), style, slideState);
                        break;
                    }
                    default:
                        // Horizontal text layouts are moved by the span's inner height, now that
                        // the final offsets are known.
                        if (textFrame.getLayout() != null)
                            textFrame.getLayout().moveBy((float)(rowOffsets[endRow] - rowOffsets[i] - cellObj.getMarginTop() - cellObj.getMarginBottom()), 0.0F);
                        break;
                }

                j += cellObj.getColSpan();
            }
        }

        // Column offsets are recalculated, and the row collection records the total height and
        // marks its heights valid.
        columns.recalculate();
        rows.totalHeight = rowOffsets[rowCount];
        rows.heightValid = true;
    }

    @Override
    void refreshLayout()
    {
        updateLayout(true);
    }

    final void updateLayout(boolean draw)
    {
        // refreshLayout passes true, so it is skipped after resetCellStates has set rendered.
        if (draw && rendered)
            return;

        // layoutInProgress stops re-entry while layoutRows or setFrame runs.
        if (layoutValid || layoutInProgress)
            return;

        layoutInProgress = true;

        // No render state is passed, so the rule that forces every cell to re-layout for a Slide
        // does not apply here.
        layoutRows(null);

        ShapeFrame imported = getShapeFrame();
        // The frame keeps its position, flips and rotation and takes the grid's total width and
        // height.
        setFrame(new ShapeFrame(imported.getX(), imported.getY(), (float)columns.getTotalWidth(), (float)rows.getTotalHeight(), imported.getFlipH(), imported.getFlipV(), imported.getRotation()));

        layoutValid = true;
        layoutInProgress = false;
    }

    @Override
    IFillFormatEffectiveData getEffectiveFillFormat()
    {
        return getTableFormat().getEffective().getFillFormat();
    }

    @Override
    ShapeLockTarget getBacking()
    {
        // getBacking and getTableBacking both return the same TableData object.
        return getTableData();
    }

    @Override
    ShapeRecord getTableBacking()
    {
        return getTableData();
    }
}
