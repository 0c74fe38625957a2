package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.BorderState;
import com.aspose.slides.internal.layout.GlueItem;
import com.aspose.slides.internal.layout.LayoutElement;
import com.aspose.slides.internal.layout.LayoutItem;
import com.aspose.slides.internal.layout.LayoutLine;
import com.aspose.slides.internal.layout3.CommonBordersAndPadding;
import com.aspose.slides.internal.table.CellRow;
import com.aspose.slides.internal.table.TableCell;

/**
 * A cell that is active in the current row group of the border segment builder: it walks the
 * cell's element list from one legal break to the next and tells the builder how far each step
 * reaches. Border widths are taken with the cell's alignments 0 (normal), 1 (leading/trailing)
 * and 2 (rest, after a break).
 */
public class BorderEntry {
    private static final int NORMAL = 0;
    private static final int LEADING_TRAILING = 1;
    private static final int REST = 2;
    /** The neutral break class, as in BorderSegmentBuilder. */
    private static final int AUTO = 9;

    private final TableCell cell;
    private final List<?> elements;
    private final int endRowIndex;
    private int remainingLength;
    private final int totalLength;
    private int includedLength;

    private final int paddingBeforeNormal;
    private final int paddingBeforeLeading;
    private final int paddingAfterNormal;
    private final int paddingAfterTrailing;

    private final int bpBeforeNormal;
    private int bpBeforeLeading;
    private final int bpAfterNormal;
    private int bpAfterTrailing;

    private boolean lastRun;
    private BorderState keepWithNext;
    private int spanIndex = 0;
    /** Index of the next element to read from the element list. */
    private int cursor;

    private final Step previousStep;
    private final Step nextStep;
    private final Step afterNextStep;

    /** One breaking step of the cell's content. */
    private static final class Step {
        private int start;
        private int end;
        private int contentLength;
        private int totalLength;
        private int penaltyLength;
        private int penaltyValue;
        private List footnotes;
        private int breakClass;
        /** Content at the start of the step that is dropped when the step starts a new page. */
        private int condBeforeContentLength;

        Step(int contentLength) {
            this.contentLength = contentLength;
            this.end = -1;
        }

        Step(Step other) {
            set(other);
        }

        void set(Step other) {
            this.start = other.start;
            this.end = other.end;
            this.contentLength = other.contentLength;
            this.totalLength = other.totalLength;
            this.penaltyLength = other.penaltyLength;
            this.penaltyValue = other.penaltyValue;
            if (other.footnotes != null) {
                if (this.footnotes == null) {
                    this.footnotes = new List();
                }
                this.footnotes.addRange(other.footnotes);
            }
            this.condBeforeContentLength = other.condBeforeContentLength;
            this.breakClass = other.breakClass;
        }
    }

    /** The part of a cell that one step lays out. */
    public static final class Run {
        public final TableCell cell;
        public final int start;
        public final int end;
        public final boolean last;
        public final int condBeforeContentLength;
        public final int length;
        public final int penaltyLength;
        public final int bpBeforeNormal;
        public final int bpBeforeFirst;
        public final int bpAfterNormal;
        public final int bpAfterLast;

        Run(TableCell cell, int start, int end, boolean last, int condBeforeContentLength, int length,
                int penaltyLength, int bpBeforeNormal, int bpBeforeFirst, int bpAfterNormal, int bpAfterLast) {
            this.cell = cell;
            this.start = start;
            this.end = end;
            this.last = last;
            this.condBeforeContentLength = condBeforeContentLength;
            this.length = length;
            this.penaltyLength = penaltyLength;
            this.bpBeforeNormal = bpBeforeNormal;
            this.bpBeforeFirst = bpBeforeFirst;
            this.bpAfterNormal = bpAfterNormal;
            this.bpAfterLast = bpAfterLast;
        }

        /** True when the run holds no element of the cell. */
        public boolean isEmpty() {
            return end < start;
        }
    }

    public BorderEntry(TableCell cell, CellRow row, int rowIndex, int previousRowsLength, LineLayout owner) {
        this.cell = cell;
        CommonBordersAndPadding bordersPaddings = cell.getTable().getBordersAndPadding();
        TableRowLayout cellLayout = cell.getBorders();
        paddingBeforeNormal = bordersPaddings.getBeforePadding(false, cellLayout);
        paddingBeforeLeading = bordersPaddings.getBeforePadding(true, cellLayout);
        paddingAfterNormal = bordersPaddings.getAfterPadding(false, cellLayout);
        paddingAfterTrailing = bordersPaddings.getAfterPadding(true, cellLayout);
        bpBeforeNormal = paddingBeforeNormal + cell.getRowSize(0, NORMAL);
        bpBeforeLeading = paddingBeforeLeading + cell.getRowSize(0, REST);
        bpAfterNormal = paddingAfterNormal + cell.getLastRowOffset(NORMAL);
        bpAfterTrailing = paddingAfterTrailing + cell.getRowOffset(0, REST);
        elements = cell.getMergedCells();
        cursor = 0;
        // -1 keeps cells whose content has zero length from counting as included
        includedLength = -1;
        totalLength = previousRowsLength + cell.computeMergedCount();
        endRowIndex = rowIndex + cell.getTable().getHeight() - 1;
        keepWithNext = BorderState.NONE;
        remainingLength = totalLength - previousRowsLength;

        afterNextStep = new Step(previousRowsLength);
        previousStep = new Step(afterNextStep);
        gotoNextLegalBreak();
        nextStep = new Step(afterNextStep);
        if (afterNextStep.end < elements.size() - 1) {
            gotoNextLegalBreak();
        }
    }

    public final TableCell getTableCell() {
        return cell;
    }

    /** True when the cell's row span ends on the given row of the group. */
    public final boolean appliesTo(int rowIndex) {
        return rowIndex == endRowIndex;
    }

    /** The length of the cell not yet laid out, with its borders and paddings; 0 once finished. */
    public final int getWidth() {
        if (includedInLastStep() && nextStep.end == elements.size() - 1) {
            return 0;
        }
        return bpBeforeLeading + remainingLength + bpAfterNormal;
    }

    private void gotoNextLegalBreak() {
        afterNextStep.penaltyLength = 0;
        afterNextStep.penaltyValue = 0;
        afterNextStep.condBeforeContentLength = 0;
        afterNextStep.breakClass = AUTO;
        if (afterNextStep.footnotes != null) {
            afterNextStep.footnotes.clear();
        }
        boolean breakFound = false;
        boolean prevIsBox = false;
        boolean boxFound = false;
        while (!breakFound && cursor < elements.size()) {
            LayoutElement el = (LayoutElement) elements.get_Item(cursor++);
            int width = el instanceof LayoutItem ? ((LayoutItem) el).getWidth() : 0;
            if (el.isGlueItem()) {
                // a penalty
                prevIsBox = false;
                GlueItem p = (GlueItem) el;
                if (p.getPenaltyValue() < GlueItem.INFINITE) {
                    breakFound = true;
                    afterNextStep.penaltyLength = width;
                    afterNextStep.penaltyValue = p.getPenaltyValue();
                    if (p.isForced()) {
                        afterNextStep.breakClass = p.getKind();
                    }
                }
            } else if (el.isBoxItem()) {
                // a glue: a legal break only after a box
                if (prevIsBox) {
                    breakFound = true;
                } else {
                    afterNextStep.contentLength += width;
                    if (!boxFound) {
                        afterNextStep.condBeforeContentLength += width;
                    }
                }
                prevIsBox = false;
            } else {
                if (el instanceof LayoutLine && ((LayoutLine) el).hasBoxes()) {
                    if (afterNextStep.footnotes == null) {
                        afterNextStep.footnotes = new List();
                    }
                    afterNextStep.footnotes.addRange(((LayoutLine) el).getBoxes());
                }
                prevIsBox = true;
                boxFound = true;
                afterNextStep.contentLength += width;
            }
        }
        afterNextStep.end = cursor - 1;
        afterNextStep.totalLength = bpBeforeNormal + afterNextStep.contentLength
                + afterNextStep.penaltyLength + bpAfterTrailing;
    }

    /** The smallest step at which this cell contributes content: its first legal break. */
    public final int getDepth() {
        return nextStep.totalLength;
    }

    /**
     * The last step of the cell: normal border and padding before, the whole content, the normal
     * padding after and the trailing border after.
     */
    public final int getWidthValue() {
        return bpBeforeNormal + totalLength + paddingAfterNormal + cell.getLastRowOffset(LEADING_TRAILING);
    }

    /** Takes in further breaks of the cell as long as they stay within the limit. */
    private void increaseCurrentStep(int limit) {
        if (nextStep.end < elements.size() - 1) {
            while (afterNextStep.totalLength <= limit && nextStep.breakClass == AUTO) {
                int condBeforeContentLength = nextStep.condBeforeContentLength;
                nextStep.set(afterNextStep);
                nextStep.condBeforeContentLength = condBeforeContentLength;
                if (afterNextStep.end >= elements.size() - 1) {
                    break;
                }
                gotoNextLegalBreak();
            }
        }
    }

    /** The row's first step: there is no break before it, so the cell may take in more content. */
    public final void apply(int firstStep) {
        increaseCurrentStep(firstStep);
    }

    /** The row's last step, for cells that continue past the row. */
    public final void applyOffset(int lastStep) {
        increaseCurrentStep(lastStep);
    }

    /** The total length up to the next legal break not yet laid out; -1 when there is none. */
    public final int getMinSpan() {
        if (includedInLastStep()) {
            previousStep.set(nextStep);
            if (nextStep.end >= elements.size() - 1) {
                nextStep.start = elements.size();
                return -1;
            } else {
                nextStep.set(afterNextStep);
                nextStep.start = previousStep.end + 1;
                afterNextStep.start = nextStep.start;
                if (afterNextStep.end < elements.size() - 1) {
                    gotoNextLegalBreak();
                }
            }
        }
        return nextStep.totalLength;
    }

    private boolean includedInLastStep() {
        return includedLength == nextStep.contentLength;
    }

    /**
     * The chosen next step: the cell's own step is included when it fits. Returns the step's
     * break class, or the neutral class 9 when the step is not included.
     */
    public final int getBreakClass(int minStep) {
        if (nextStep.totalLength <= minStep) {
            includedLength = nextStep.contentLength;
            remainingLength = totalLength - includedLength - afterNextStep.condBeforeContentLength;
            return nextStep.breakClass;
        }
        return AUTO;
    }

    /** The next row starts: the trailing border after is that of the next spanned row. */
    public final void advance() {
        spanIndex++;
        nextStep.totalLength -= bpAfterTrailing;
        afterNextStep.totalLength -= bpAfterTrailing;

        bpAfterTrailing = paddingAfterTrailing + cell.getRowOffset(spanIndex, REST);

        nextStep.totalLength += bpAfterTrailing;
        afterNextStep.totalLength += bpAfterTrailing;
    }

    /** The given row ends: borders are updated for the cell's end or for its next row. */
    public final void setColumn(int rowIndex) {
        if (appliesTo(rowIndex)) {
            nextStep.totalLength -= bpAfterTrailing;
            bpAfterTrailing = paddingAfterNormal + cell.getLastRowOffset(LEADING_TRAILING);
            nextStep.totalLength += bpAfterTrailing;
            lastRun = true;
        } else {
            bpBeforeLeading = paddingBeforeLeading + cell.getRowSize(spanIndex + 1, REST);
        }
    }

    /** True when the cell is included in the given step and its content ends there. */
    public final boolean tryResolve(int step) {
        return nextStep.totalLength <= step && nextStep.end == elements.size() - 1;
    }

    /** The part of this cell that the next step lays out. */
    public final Run getRun() {
        if (nextStep.end + 1 == elements.size()) {
            keepWithNext = cell.getBorders().getPlacement();
        }
        int bpBeforeFirst;
        if (nextStep.start == 0) {
            bpBeforeFirst = cell.getRowSize(0, LEADING_TRAILING) + paddingBeforeNormal;
        } else {
            bpBeforeFirst = bpBeforeLeading;
        }
        int length = nextStep.contentLength - nextStep.condBeforeContentLength - previousStep.contentLength;
        if (!includedInLastStep() || nextStep.start == elements.size()) {
            return new Run(cell, nextStep.start, previousStep.end, lastRun, 0, 0, previousStep.penaltyLength,
                    bpBeforeNormal, bpBeforeFirst, bpAfterNormal, bpAfterTrailing);
        }
        return new Run(cell, nextStep.start, nextStep.end, lastRun, nextStep.condBeforeContentLength, length,
                nextStep.penaltyLength, bpBeforeNormal, bpBeforeFirst, bpAfterNormal, bpAfterTrailing);
    }

    /** Adds the footnotes of the included step to the list and clears them. */
    public final void collectRuns(List items) {
        if (includedInLastStep() && nextStep.footnotes != null) {
            items.addRange(nextStep.footnotes);
            nextStep.footnotes.clear();
        }
    }

    /** The keep-with-next of the cell, set once its last part is laid out. */
    public final BorderState getStartValue() {
        return keepWithNext;
    }

    /** The penalty value of the break that ends the current step. */
    public final int getExtent() {
        if (includedInLastStep()) {
            return nextStep.penaltyValue;
        }
        return previousStep.penaltyValue;
    }
}
