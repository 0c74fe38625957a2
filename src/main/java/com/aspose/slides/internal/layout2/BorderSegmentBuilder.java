/*
 * Turns a range of table rows into a flat list of border layout items, one step at a time. Each
 * step emits a node or line carrying a SegmentItem, then a KernItem, and a BoxItem filler when the
 * step falls short of the range's total minimum. BorderEntry objects for the primary cells of the
 * current row live in activeSegments, while those of the next row wait in pendingSegments until
 * moveToNextColumn merges them. computeInitialBorder sets the first step's target and advance
 * computes each later one, returning -1 after the last row. All progress is kept in instance
 * fields, so each buildBorders call starts with reset and calls must not interleave.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontimport.ItemNode;
import com.aspose.slides.internal.fontimport.ListCursor;
import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.layout.BoxItem;
import com.aspose.slides.internal.layout.BorderState;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.GlueItem;
import com.aspose.slides.internal.layout.KernItem;
import com.aspose.slides.internal.layout.LayoutLine;
import com.aspose.slides.internal.layout.LayoutNode;
import com.aspose.slides.internal.layout.Vector3;
import com.aspose.slides.internal.linebreak.BreakClassResolver;
import com.aspose.slides.internal.table.GridCell;
import com.aspose.slides.internal.table.TableCell;
import com.aspose.slides.internal.table.CellRow;
import com.aspose.slides.ms.System.SystemMath;

/// <summary>
/// Builds table or cell borders for specified row range
/// </summary>
public class BorderSegmentBuilder {
    /**
     * Engine whose owner supplies the LineLayout, and which also supplies the primary and
     * secondary item counts added to the first kerns when measuring.
     */
    private TableLayoutEngine context;

    private CellRow[] rows;
    /**
     * Read once from the owner's context in the constructor; collectSegments scans this many cells
     * in every row.
     */
    private int columnCount;
    /**
     * Sum of getLayoutInfo().getMin() over all rows of the range, set by computeTotalWidth.
     */
    private int totalWidth;
    /**
     * Sum of the minimums of the rows before the row being collected; each new BorderEntry
     * receives it as its starting offset.
     */
    private int accumulatedWidth;
    /**
     * Despite its name, this indexes rows: it is the row of the current step.
     */
    private int columnIndex;
    /**
     * Set by resolveSpan when every entry that applies to the current row resolves; advance then
     * steps off that row, and buildBorders joins its end extent to the next row's start.
     */
    private boolean advancePending;

    public List<BorderEntry> activeSegments = new List<BorderEntry>();

    private List<BorderEntry> pendingSegments = new List<BorderEntry>();

    /**
     * True after advance has left a resolved row; the next segments also reference the following
     * row.
     */
    private boolean isContinuing;

    /**
     * Largest getDepth of the entries seen since reset; it only grows during a call.
     */
    private int maxExtent;
    /**
     * Set when resolveSpan yields an offset smaller than the requested span; the next KernItem
     * consumes it and starts from GlueItem.NO_LIMIT.
     */
    private boolean isNarrowed;
    /**
     * Break class collected from entries and rows; it starts at 9, and any other value makes the
     * KernItem use -NO_LIMIT with this value as its priority.
     */
    private int alignment;

    public BorderSegmentBuilder(TableLayoutEngine engine) {
        this.context = engine;
        this.columnCount = engine.getOwner().getContext().getColumnCount();
    }

    /**
     * Leaves alignment and advancePending alone, because computeInitialBorder sets both before
     * they are read.
     */
    private void reset(CellRow[] range) {
        this.rows = range;
        this.accumulatedWidth = 0;
        this.columnIndex = 0;
        this.activeSegments.clear();

        this.pendingSegments.clear();
        this.isContinuing = false;
        this.maxExtent = 0;
        this.isNarrowed = false;
    }

    private void computeTotalWidth() {
        this.totalWidth = 0;
        for (int index = 0; index < rows.length; index++) {
            CellRow row = rows[index];
            this.totalWidth += row.getLayoutInfo().getMin();
        }
    }

    /**
     * Worst remaining length of the range: for each entry, its width minus the minimums of the
     * later rows it still covers, floored at 0, plus all later rows' minimums. Example: width 80
     * covering later rows of 30 and 20 leaves 30, and later rows summing to 90 give 120.
     */
    private int computeSpan() {
        int n = 0;
        NodeIterator it = new ListCursor<BorderEntry>(activeSegments);
        while (it.hasNext()) {
            BorderEntry element = (BorderEntry)it.next();
            int width = element.getWidth();
            TableCell cell = element.getTableCell();
            for (int i = columnIndex + 1; i < cell.getRowIndex2() - rows[0].getIndex() + cell.getTable().getHeight(); i++) {
                CellRow row = rows[i];
                width -= row.getLayoutInfo().getMin();
            }

            n = SystemMath.max(n, width);
        }

        for (int i = columnIndex + 1; i < rows.length; i++) {
            CellRow row = rows[i];
            n += row.getLayoutInfo().getMin();
        }

        return n;
    }

    /// <summary>
    /// Collects mergedCells
    /// </summary>
    /// <param name="mergedCells">not null</param>
    private void collectSegments(List<BorderEntry> mergedCells, int rowIdx) {
        // Only non-empty primary cells get an entry, so each cell that spans columns is added
        // once, at its owning cell.
        CellRow row = rows[rowIdx];
        for (int colIdx = 0; colIdx < columnCount; colIdx++) {
            GridCell cell = row.getCell(colIdx);
            if (cell.isEmpty())
                continue;

            if (!cell.isPrimary())
                continue;

            mergedCells.addItem(new BorderEntry((TableCell)cell, row, rowIdx, accumulatedWidth, getContext()));
        }
    }

    /// <summary>
    /// Builds table or cell borders for specified row range
    /// </summary>
    /// <returns>The layout elements for range</returns>
    public final List<ItemNode> buildBorders(FrameState state, CellRow[] rows, int measure) {
        // Clears the state left by any earlier call; the collected first row then seeds
        // activeSegments.
        reset(rows);
        collectSegments(this.activeSegments, 0);
        computeTotalWidth();

        int width = 0;
        SegmentItem lastSegment;
        List result = new List();

        // h is the target position of the current step; width is the position already emitted.
        int h = computeInitialBorder();
        do {
            int span = this.computeSpan();
            // Example: h 100, width 0, span 50, total 120 gives diff 30 and an advance of 70; with
            // span 0 the diff is -20, the advance is 100, width becomes 120, and a 20 box is added
            // below.
            int diff = (h + span) - this.totalWidth;
            int advanceAmount = h - width - SystemMath.max(0, diff);

            width += advanceAmount + SystemMath.max(0, -diff);

            List items = new List();

            List runs = new List(activeSegments.size());
            NodeIterator it = new ListCursor<BorderEntry>(activeSegments);
            while (it.hasNext()) {
                BorderEntry mergedCell = (BorderEntry)it.next();

                runs.addItem(mergedCell.getRun());
                mergedCell.collectRuns(items);
            }

            SegmentItem segment =
                    new SegmentItem(this.getContext(), runs, rows[this.columnIndex]);

            // A continuing step spans the boundary into the next row, so the segment also
            // references it.
            if (isContinuing) {
                segment.setNextRow(rows[this.columnIndex + 1]);
            }

            // Only the first emitted segment gets FLAG_START.
            if (result.size() == 0) {
                segment.setFlag(SegmentItem.FLAG_START, true);
            }

            lastSegment = segment;

            // Without runs from any entry a plain LayoutNode is enough; otherwise the runs go into
            // a LayoutLine.
            if (items.size() == 0) {
                result.addItem(new LayoutNode(advanceAmount, segment, false));
            } else {
                result.addItem(new LayoutLine(advanceAmount, items,
                        new List<com.aspose.slides.internal.layout.Section>(), segment, false));
            }

            int shrunk = SystemMath.max(0, diff);
            SegmentGroup info = new SegmentGroup(getContext());

            // Only when measure is 0 do the engine's primary and secondary items join the kern,
            // and each only if the owner's context reports no refresh needed on that side.
            if (measure == 0) {
                if (!getContext().getContext().isLeadingRefreshNeeded()) {
                    shrunk += this.context.getPrimaryCount();
                    info.startItems = this.context.getPrimaryItems();
                }

                if (!getContext().getContext().isTrailingRefreshNeeded()) {
                    shrunk += this.context.getSecondaryCount();
                    info.endItems = this.context.getSecondaryItems();
                }
            }

            BorderState accum = getContext().getDirection();
            int extent = 0;

            it = new ListCursor<BorderEntry>(this.activeSegments);
            while (it.hasNext()) {
                BorderEntry mergedCell = (BorderEntry)it.next();
                accum = accum.combine(mergedCell.getStartValue());
                extent = SystemMath.max(extent, mergedCell.getExtent());
            }

            // On a resolved row the kern must join this row's end to the next row's start, and the
            // break classes of both sides raise alignment; on the last row neither applies.
            if (!advancePending) {
                accum = accum.combine(this.rows[this.columnIndex].getSingleExtent());
            } else {
                if (this.columnIndex < this.rows.length - 1) {
                    accum = accum.combine(this.rows[this.columnIndex].getEndExtent())
                            .combine(this.rows[this.columnIndex + 1].getStartExtent());

                    this.alignment = BreakClassResolver.getHigherBreakClass(this.alignment,
                            this.rows[this.columnIndex].getEndValue());
                    this.alignment = BreakClassResolver.getHigherBreakClass(this.alignment,
                            this.rows[this.columnIndex + 1].getStartValue());
                }
            }

            int rowExtent = accum.getStart();
            // The narrowed flag affects only one kern and is cleared here.
            if (isNarrowed) {
                isNarrowed = false;
                rowExtent = GlueItem.NO_LIMIT;
            }

            rowExtent = SystemMath.max(rowExtent, extent);
            int priority = accum.getEnd();
            // A break class other than 9 replaces both the extent and the priority computed above.
            if (this.alignment != 9) {
                rowExtent = -GlueItem.NO_LIMIT;
                priority = this.alignment;
            }

            result.addItem(new KernItem(info, shrunk, rowExtent,
                    priority, state));

            // A negative diff means the step ended short of the range total, and the box fills the
            // gap.
            if (diff < 0) {
                result.addItem(new BoxItem(-diff, 0, 0, new Vector3(null), true));
            }

            // Negative h ends the loop; because the do-while body runs at least once, lastSegment
            // is set before FLAG_END is applied.
            h = advance();
        } while (h >= 0);

        lastSegment.setFlag(SegmentItem.FLAG_END, true);
        return result;
    }

    private LineLayout getContext() {
        return this.context.getOwner();
    }

    /**
     * Applies the deepest first-row entry to every entry, then resolves against that depth to get
     * the first target.
     */
    private int computeInitialBorder() {
        this.updateMaxExtent(this.activeSegments);
        this.advanceSegments();

        int span = this.resolveSpan(this.maxExtent);
        this.updateAlignment(span);

        return span;
    }

    /**
     * Returns the next step target, or -1 after the last row. Leaving a resolved row drops the
     * entries that apply to it before the remaining ones continue.
     */
    private int advance() {
        if (this.advancePending) {
            if (this.columnIndex == this.rows.length - 1)
                return -1;

            this.advancePending = false;
            this.removeActiveSegments();
            this.isContinuing = true;
        }

        int span;
        if (this.isContinuing) {
            span = this.minPositiveSpan();

            // Continuing stops when no entry reports a span, or the span reaches maxExtent or
            // exceeds the row's maximum; the builder then moves to the next row and resolves
            // against the old maxExtent.
            if (span < 0 || span >= this.maxExtent || span > this.rows[this.columnIndex].getSpanInfo().getMax()) {
                this.isContinuing = false;

                int i = this.maxExtent;
                this.moveToNextColumn();
                this.advanceSegments();
                span = this.resolveSpan(i);
            }

            this.updateAlignment(span);
            return span;
        }

        span = this.resolveSpan(this.minPositiveSpan());
        this.updateAlignment(span);

        return span;
    }

    private void updateMaxExtent(List<BorderEntry> segments) {
        NodeIterator it = new ListCursor<BorderEntry>(segments);
        while (it.hasNext()) {
            BorderEntry mergedCell = (BorderEntry)it.next();
            maxExtent = SystemMath.max(maxExtent, mergedCell.getDepth());
        }
    }

    /**
     * Smallest non-negative getMinSpan among active entries, with 0 included; for spans 5, -1 and
     * 3 it returns 3, and -1 when none is non-negative.
     */
    private int minPositiveSpan() {
        int value = Integer.MAX_VALUE;
        boolean used = false;

        NodeIterator it = new ListCursor<BorderEntry>(activeSegments);
        while (it.hasNext()) {
            BorderEntry mergedCell = (BorderEntry)it.next();
            int minHeight = mergedCell.getMinSpan();
            if (minHeight >= 0) {
                used = true;
                value = SystemMath.min(value, minHeight);
            }
        }

        if (used)
            return value;

        return -1;
    }

    /**
     * Pushes the current maxExtent into every active entry.
     */
    private void advanceSegments() {
        NodeIterator it = new ListCursor<BorderEntry>(activeSegments);
        while (it.hasNext()) {
            BorderEntry mergedCell = (BorderEntry)it.next();
            mergedCell.apply(this.maxExtent);
        }
    }

    /// <summary>
    /// Resolves span.
    /// </summary>
    private int resolveSpan(int span) {
        // Starts true and is ANDed with each applicable entry's tryResolve, so one failure keeps
        // the builder on the row; with no applicable entries it stays true.
        this.advancePending = true;
        NodeIterator it = new ListCursor<BorderEntry>(activeSegments);
        while (it.hasNext()) {
            BorderEntry mergedCell = (BorderEntry)it.next();
            if (mergedCell.appliesTo(columnIndex))
                this.advancePending &= mergedCell.tryResolve(span);
        }

        // The resolved offset is the widest applicable entry; the other entries are shifted by it
        // so they line up after the row.
        if (this.advancePending) {
            int offset = 0;

            it = new ListCursor<BorderEntry>(activeSegments);
            while (it.hasNext()) {
                BorderEntry mergedCell = (BorderEntry)it.next();
                if (mergedCell.appliesTo(this.columnIndex)) {
                    offset = SystemMath.max(offset, mergedCell.getWidthValue());
                }
            }

            it = new ListCursor<BorderEntry>(activeSegments);
            while (it.hasNext()) {
                BorderEntry mergedCell = (BorderEntry)it.next();
                mergedCell.setColumn(this.columnIndex);

                if (!mergedCell.appliesTo(this.columnIndex)) {
                    mergedCell.applyOffset(offset);
                }
            }

            // Example: requested span 40 with offset 30 marks the next kern as narrowed, and 30 is
            // returned.
            if (offset < span) {
                this.isNarrowed = true;
            }

            span = offset;
            this.advanceColumn();
        }

        return span;
    }

    /**
     * On the last row nothing is collected; otherwise the next row's entries are staged with an
     * offset that includes this row's minimum.
     */
    private void advanceColumn() {
        if (columnIndex < rows.length - 1) {
            CellRow row = rows[columnIndex];
            this.accumulatedWidth += row.getLayoutInfo().getMin();
            collectSegments(this.pendingSegments, columnIndex + 1);
            updateMaxExtent(this.pendingSegments);
        }
    }

    /**
     * Removal goes through the iterator so the list can shrink while it is being walked.
     */
    private void removeActiveSegments() {
        NodeIterator it = new ListCursor<BorderEntry>(activeSegments);
        while (it.hasNext()) {
            BorderEntry mergedCell = (BorderEntry)it.next();
            if (mergedCell.appliesTo(columnIndex)) {
                it.remove();
            }
        }
    }

    /**
     * Entries already active are advanced before the staged next-row entries join, so the new ones
     * are not advanced on their first row.
     */
    private void moveToNextColumn() {
        this.columnIndex++;

        NodeIterator it = new ListCursor<BorderEntry>(activeSegments);
        while (it.hasNext()) {
            BorderEntry mergedCell = (BorderEntry)it.next();
            mergedCell.advance();
        }

        this.activeSegments.addRange(this.pendingSegments);
        this.pendingSegments.clear();
    }

    /**
     * Resets to 9 and raises it to the highest break class any active entry reports for span.
     */
    private void updateAlignment(int span) {
        this.alignment = 9;

        NodeIterator it = new ListCursor<BorderEntry>(activeSegments);
        while (it.hasNext()) {
            BorderEntry mergedCell = (BorderEntry)it.next();
            this.alignment =
                    BreakClassResolver.getHigherBreakClass(this.alignment, mergedCell.getBreakClass(span));
        }
    }

}
