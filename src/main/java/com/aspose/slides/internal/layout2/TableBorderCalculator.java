/*
 * Lays out table borders for a range of rows in two passes, then hands the range to a
 * BorderSegmentBuilder. First, the span owner of every primary cell gets its border lines laid out
 * in a frame as wide as the columns it covers; these lines are tagged with the table name and
 * stored on the cell. Next, each row's extent and border are settled from its style and from the
 * cells that end in it. computeBorders wraps this and copies the first and last rows' extents and
 * break classes into the frame state.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontimport.ItemNode;
import com.aspose.slides.internal.fontimport.ListCursor;
import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.layout.AttributeWriter;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.linebreak.BreakClassResolver;
import com.aspose.slides.internal.table.ByteSlice;
import com.aspose.slides.internal.table.TableRow;
import com.aspose.slides.internal.table.GridCell;
import com.aspose.slides.internal.table.TableCell;
import com.aspose.slides.internal.table.CellRow;
import com.aspose.slides.internal.properties.AttributeSet;
import com.aspose.slides.internal.layout3.CommonBordersAndPadding;
import com.aspose.slides.ms.System.SystemMath;

/// <summary>
/// Calculates table borders
/// </summary>
public class TableBorderCalculator {
    /**
     * One shared size used for every row that has no style.
     */
    private static BorderSize emptyBorder = BorderSize.create(0, 0, Integer.MAX_VALUE);

    private CellRow[] rows;
    private LineLayout context;
    private BorderSegmentBuilder segmentBuilder;

    public TableBorderCalculator(LineLayout context, CellRow[] rows, BorderSegmentBuilder segmentBuilder) {
        this.context = context;
        this.rows = rows;

        this.segmentBuilder = segmentBuilder;
    }

    /**
     * The state's start values come from the first row and its end values from the last, so rows
     * must hold at least one element.
     */
    public final List<ItemNode> computeBorders(FrameState state, int align, int measure) {
        List<ItemNode> runs = new List<ItemNode>();
        collectCellBorders(state, align, measure, runs);

        state.setStartExtent(rows[0].getStartExtent());
        state.setEndExtent(rows[rows.length - 1].getEndExtent());

        // Without a row style the start break class depends on 9 and the first row's start value.
        int priority = 9;

        TableRow rowStyle = rows[0].getStyle();
        if (rowStyle != null)
            priority = rowStyle.getBreakBefore();

        state.setStartBreakClass(BreakClassResolver.getHigherBreakClass(priority, rows[0].getStartValue()));

        priority = 9;
        rowStyle = rows[rows.length - 1].getStyle();
        if (rowStyle != null)
            priority = rowStyle.getBreakAfter();

        state.setEndBreakClass(BreakClassResolver.getHigherBreakClass(priority, rows[rows.length - 1].getEndValue()));
        return runs;
    }

    private void collectCellBorders(FrameState state, int align, int measure, List<ItemNode> result) {
        for (int rowIndex = 0; rowIndex < rows.length; rowIndex++) {
            CellRow row = rows[rowIndex];
            NodeIterator it = new ListCursor<GridCell>(row.getCells());
            while (it.hasNext()) {
                GridCell cell = (GridCell)it.next();
                if (!cell.isPrimary())
                    continue;

                TableCell mergedCell = cell.getSpanOwner();
                mergedCell.createBorders();
                mergedCell.getBorders().setSection(this.context);

                int width = 0;
                // Cell width is the sum of the measured sizes of getAdjustedWidth columns,
                // starting at column getColIndex2.
                NodeIterator itr = new ListCursor<ByteSlice>(this.context.getContext().getColumns(), mergedCell.getColIndex2());
                int span = mergedCell.getTable().getAdjustedWidth();
                for (int ci = 0; ci < span; ci++) {
                    width += ((ByteSlice)itr.next()).getSizer().measure(context);
                }

                // A fresh frame inherits the current frame's settings but takes the cell's own
                // width, so the outer state stays unchanged.
                FrameState borderFrame = new FrameState(0);
                borderFrame.inheritFrom(state.getCurrentFrame());
                borderFrame.setWidth(width);

                List segments = mergedCell.getBorders().layoutLines(borderFrame, align);
                AttributeWriter.setAttribute(segments, "table-cell", mergedCell.getTable().getName());
                mergedCell.setMergedCells(segments);
            }
        }

        // Both passes finish before the row range reaches the builder, whose items are appended
        // after them.
        resolveRowBorders();
        result.addRange(this.segmentBuilder.buildBorders(state, this.rows, measure));
    }

    private void resolveRowBorders() {
        BorderSize[] borderSizes = new BorderSize[this.rows.length];
        for (int index = 0; index < rows.length; index++) {
            CellRow row = rows[index];

            BorderSize value;
            TableRow rowStyle = rows[index].getStyle();
            if (rowStyle == null) {
                value = borderSizes[index] = emptyBorder;
            } else {
                // The row's height attribute set is resolved twice: one result may be enlarged
                // below as the row extent, while the other is kept unchanged as the row border.
                AttributeSet cellStyleSet = rowStyle.getHeight();

                borderSizes[index] = cellStyleSet.resolveBorder(this.context);
                value = cellStyleSet.resolveBorder(this.context);
            }
            
            NodeIterator it = new ListCursor<GridCell>(row.getCells());
            while (it.hasNext()) {
                GridCell cell = (GridCell)it.next();
                // Only non-empty cells with column index 0 that are on their last row adjust this
                // row's size.
                if (cell.isEmpty() || cell.getColIndex() != 0 || !cell.isLastRow())
                    continue;

                TableCell tableCell = cell.getSpanOwner();
                int partWidth = 0;

                AttributeSet borderStyle = tableCell.getTable().getContentModel();
                // A set optimum length overrides a set minimum; when neither is set the base is 0.
                if (borderStyle.getMinimum(this.context).getLength().hasValue())
                    partWidth = borderStyle.getMinimum(this.context).getLength().getValue(this.context);

                if (borderStyle.getOptimum(this.context).getLength().hasValue())
                    partWidth = borderStyle.getOptimum(this.context).getLength().getValue(this.context);

                // A cell on its first row must also reach that row's own optimum.
                if (cell.getRowIndex() == 0)
                    partWidth = SystemMath.max(partWidth, value.getOptimum());

                partWidth = SystemMath.max(partWidth, tableCell.computeMergedCount());

                int beforePadding = 0;
                int afterPadding = 0;
                int cellHeight = tableCell.getHeight();

                CommonBordersAndPadding cellBorderPadding = tableCell.getTable().getBordersAndPadding();
                beforePadding = cellBorderPadding.getBeforePadding(false, tableCell.getBorders());
                afterPadding = cellBorderPadding.getAfterPadding(false, tableCell.getBorders());

                int totalHeight = partWidth + (beforePadding + afterPadding) + cellHeight;
                // Removes what earlier spanned rows already give. Example: at index 4 with
                // getRowIndex 2, rows 3 and 2 are subtracted, and their sizes were already final
                // in earlier iterations.
                for (int k = index - 1; k >= index - cell.getRowIndex(); k--) {
                    totalHeight -= borderSizes[k].getOptimum();
                }

                // Sizes are only raised, never lowered, by a tall spanning cell.
                if (totalHeight > borderSizes[index].getValue()) {
                    borderSizes[index] = borderSizes[index].intersectHeight(totalHeight);
                }
            }
            
            row.setExtent(borderSizes[index]);
            row.setBorder(value);
        }
    }
}
