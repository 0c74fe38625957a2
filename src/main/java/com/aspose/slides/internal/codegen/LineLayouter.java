/*
 * Connects the line breaker base to a LineLayout2 context. It measures line widths through an
 * inner line layouter, and it stops layout with LayoutInterruptException when a forced break meets
 * content that the context marks as unable to fit. processCandidate splits each candidate's
 * adjustment into two extra widths by line mode and groups the results into passes sized by the
 * context's line group. createCandidate derives leading and trailing extents from the regions of
 * the items on the line and builds the GlyphMetrics stored there. findBestIndex prunes the active
 * candidate lists and returns the line of the preferred candidate.
 */
package com.aspose.slides.internal.codegen;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontimport.ListCursor;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.LayoutInterruptException;
import com.aspose.slides.internal.layout.LayoutItem;
import com.aspose.slides.internal.layout.ResultCollection;
import com.aspose.slides.internal.layout.LayoutResult;
import com.aspose.slides.internal.layout.LineBreakerBase;
import com.aspose.slides.internal.layout.LineContext;
import com.aspose.slides.internal.layout.Section;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class LineLayouter extends LineBreakerBase {
    private LineLayout2 context;
    private int mode;
    /**
     * Index of the line-group pass being filled; -1 means processCandidate has not run since
     * construction or reset.
     */
    private int pass;
    /**
     * Number of candidates already placed in the current pass.
     */
    private int position;
    private int extraSpace;
    private int availableWidth;
    /**
     * Filled from the constructor's leadingOffset argument, while trailingWidth receives its
     * leadingWidth argument.
     */
    private int leadingWidth;
    private int trailingWidth;
    /**
     * Demerit threshold above which findBestIndex drops candidates from other lines when mode is
     * 70.
     */
    private static double maxValue = 10000000.0D;
    private LineContext segments;
    private com.aspose.slides.internal.layout.LineLayouter lineBreaker;
    public FrameState lineState;
    /**
     * minWidth of the last break that raised LayoutInterruptException, or -1 before any.
     */
    private int lastBreak = -1;

    public final int getAvailableWidth() {
        return this.availableWidth;
    }

    public final int getTrailingWidth() {
        return this.trailingWidth;
    }

    /** The offset passed to the constructor. */
    public final int getOffset() {
        return this.extraSpace;
    }

    public final LineContext getSegments() {
        return this.segments;
    }

    public LineLayouter(int mode, int wrapPoint, int lineEnd, int offset, int numberWidth, int availableWidth, int leadingOffset, int leadingWidth, boolean hasLeading, int start, LineLayout2 context, LineContext segments) {
        super(wrapPoint, lineEnd, hasLeading, false, start);
        this.mode = mode;
        this.extraSpace = offset;
        this.availableWidth = availableWidth;
        this.leadingWidth = leadingOffset;
        this.trailingWidth = leadingWidth;
        this.context = context;
        this.pass = -1;
        this.segments = segments;
        this.lineBreaker = new com.aspose.slides.internal.layout.LineLayouter(this);
    }

    @Override
    public void addBreak(int lineIndex, double score) {
        // Scores go to the context's line group; processCandidate later reads pass sizes back from
        // it through getValueAt.
        this.context.lineGroup.add(lineIndex, score);
    }

    @Override
    protected void onLineChanged(int end, boolean requiresBreak, int parentDepth, int minWidth) {
        // Reacts only to forced breaks with a negative parentDepth, when the width limit is not
        // 93, at a minWidth that has not already interrupted.
        if (this.context.lineWidthLimit != 93 && requiresBreak && parentDepth < 0 && minWidth != this.lastBreak) {
            if (this.lastBreak == -1 && minWidth == 0) {
                // Walk back to find an item whose section prevents fitting.
                for (int i = end; i >= 0; i--) {
                    ListItem listItem = TypeCasts.cast(items.get_Item(i), ListItem.class);
                    if (listItem != null) {
                        Section section = listItem.getOwner();
                        LineLayout line = TypeCasts.cast(section, LineLayout.class);
                        if (line == null && !TypeCasts.isInstance(section, BlockSection.class)
                                || line != null && line.getFlags() == 93) {
                            this.context.skipFit = true;
                            break;
                        }
                    }
                }
            }

            // Once skipFit is set, here or already in the context, each new qualifying minWidth is
            // recorded and interrupts layout; recording it lets that same minWidth pass on the
            // next run.
            if (this.context.skipFit) {
                this.lastBreak = minWidth;
                throw new LayoutInterruptException();
            }
        }

    }

    @Override
    protected int measureWidth(int canBreak, int cantBreak, boolean[] mayArriveEarly) {
        // Example: with lineWidth 500, a result spanning 0 to 500 returns 500, while one spanning
        // 20 to 480 sets mayArriveEarly[0], the out flag, and returns 460.
        LayoutResult result = this.lineBreaker.layoutLines(canBreak, cantBreak, this.lineWidth);
        if (result.getEnd() == this.lineWidth && result.getStart() == 0) {
            return this.lineWidth;
        } else {
            mayArriveEarly[0] = true;
            return result.getEnd() - result.getStart();
        }
    }

    @Override
    protected void updateCandidates(int end) {
        List<Column> columns = this.segments.getLines();
        if (columns != null) {
            Iterator iterator = columns.iterator();

            label50: {
                try {
                    while(true) {
                        if (iterator.hasNext()) {
                            Column col = (Column)iterator.next();
                            // Disabled counters are skipped; enabled ones are updated with the
                            // break end, the available width, lastBreak and the segment context.
                            if (!col.getCounter().isEnabled()) {
                                continue;
                            }

                            col.getCounter().update(end, this.availableWidth, this.lastBreak, this.segments);
                            continue;
                        }
                        break label50;
                    }
                } finally {
                    // The iterator is disposed even when an update throws, but only if it
                    // implements IDisposable.
                    if (TypeCasts.implementsInterface(iterator, IDisposable.class)) {
                        ((IDisposable)iterator).dispose();
                    }

                }
            }
        }

    }

    @Override
    public void processCandidate(LayoutCandidate candidate, ResultCollection canBreak, int targetWidth) {
        int circle2 = candidate.adjustment;
        // Lines numbered below targetWidth use midLineMode and the rest use lastLineMode.
        int difference = candidate.line < targetWidth ? this.midLineMode : this.lastLineMode;
        int additionalKind;
        int additionalDifference;
        switch(difference) {
        case 23:
            // Integer halving drops odd remainders: an adjustment of 7 gives 3 and 3, and -5 gives
            // -2 and -2.
            additionalKind = additionalDifference = circle2 / 2;
            break;
        case 39:
            // Only a positive adjustment is kept, all of it in the first extra width; case 135
            // puts it in the second instead.
            additionalKind = circle2 > 0 ? circle2 : 0;
            additionalDifference = 0;
            break;
        case 70:
            additionalKind = 0;
            additionalDifference = 0;
            break;
        case 135:
            additionalKind = 0;
            additionalDifference = circle2 > 0 ? circle2 : 0;
            break;
        default:
            additionalKind = 0;
            additionalDifference = 0;
            break;
        }

        int additionalWidth = 0;
        // The first line of the first segment also carries extraSpace when the base was built with
        // hasLeading.
        if (candidate.line == 1 && this.hasLeading && this.context.isFirstSegment) {
            additionalWidth += this.extraSpace;
        }

        additionalKind += additionalWidth;
        double cost = 0.0D;
        // The candidate's ratio becomes the cost for mode 70 or for a shrink within tolerance: an
        // adjustment of -30 with tolerance 40 takes the ratio, while -50 leaves the cost at 0.
        if (difference == 70 || circle2 < 0 && -circle2 <= candidate.tolerance) {
            cost = candidate.ratio;
        }

        // Example: with a pass size of 2 from the line group, the first two candidates go to pass
        // 0 and the third starts pass 1.
        if (this.pass == -1) {
            this.pass = 0;
            this.position = 0;
        }

        // Move to the next pass once the current one is full.
        if (this.position == this.context.lineGroup.getValueAt(this.pass)) {
            ++this.pass;
            this.position = 0;
        }

        // The range starts just after the previous candidate's position. The first candidate of
        // each pass has the LineBuffer span width taken off its tolerance, so canBreak must be a
        // LineLayout2.LineBuffer.
        this.context.lineGroup.addItem(this.createCandidate(canBreak, candidate.line > 1 ? candidate.previous.position + 1 : 0, candidate.position, candidate.tolerance - (this.position > 0 ? 0 : ((LineLayout2.LineBuffer)canBreak).span.getWidth()), candidate.overflow, circle2, cost, additionalKind, additionalDifference), this.pass);
        ++this.position;
    }

    public final void reset() {
        super.reset();
        // Going back to -1 makes the next processCandidate start again at pass 0, position 0.
        this.pass = -1;
    }

    private LineLayout2.GlyphMetrics createCandidate(ResultCollection canBreak, int start, int end, int limit, int availableWidth, int length, double position, int extraWidth, int benefit) {
        // The space left after both margins is split with the odd unit on the right, so 751 gives
        // leftEdge 375 and rightEdge 376. Both edges use the constructor margins, not the
        // region-adjusted ones computed below.
        int leftEdge = (this.availableWidth - this.leadingWidth - this.trailingWidth) / 2;
        int rightEdge = this.availableWidth - this.leadingWidth - this.trailingWidth - leftEdge;
        int leadingWidth = this.leadingWidth;
        int trailingWidth = this.trailingWidth;
        // A line counts as zero-length when the adjustment equals the context offset. Any list
        // item that is not fixed, or whose region has positive height, clears this.
        boolean isZeroLength = length == this.context.offset;
        boolean adjustExtremes = this.availableWidth >= leadingWidth && this.context.context.getKind() != 76;
        int curHeight;
        int i;
        // Kind 52 skips the scan and keeps the constructor margins.
        if (this.context.context.getKind() != 52) {
            ListCursor iter = new ListCursor<>(canBreak, start);
            curHeight = 0;
            Fragment curRegion = null;

            for(i = start; i <= end; ++i) {
                LayoutItem curItem = (LayoutItem)iter.next();
                if (TypeCasts.isInstance(curItem, ListItem.class)) {
                    Fragment region = ((ListItem)curItem).getRegion();
                    // Consecutive items that share one region are measured once.
                    if (region != null && curRegion != region) {
                        // Spacers of kind 14 or 4 add only their height; other regions can widen
                        // the margins when the mode is 30 or their span is 0.
                        if (!region.isSpacer() || region.getKind() != 14 && region.getKind() != 4) {
                            if (this.context.context.getMode() == 30 || region.getSpan() == 0) {
                                int regionOffset = region.getLeftEdge();
                                // The first qualifying region replaces the constructor margins
                                // with its own positive extents; after that, regions can only
                                // raise them.
                                if (adjustExtremes) {
                                    if (regionOffset + region.getRightEdge() > 0) {
                                        leadingWidth = regionOffset + region.getRightEdge();
                                    }

                                    if (region.getExtent() - regionOffset > 0) {
                                        trailingWidth = region.getExtent() - regionOffset;
                                    }

                                    adjustExtremes = false;
                                }

                                if (regionOffset + region.getRightEdge() > leadingWidth) {
                                    leadingWidth = regionOffset + region.getRightEdge();
                                }

                                if (region.getExtent() - regionOffset > trailingWidth) {
                                    trailingWidth = region.getExtent() - regionOffset;
                                }
                            }
                        } else if (region.getHeight() > curHeight) {
                            curHeight = region.getHeight();
                        }

                        curRegion = region;
                    }

                    if (isZeroLength && (!curItem.isFixed() || region != null && region.getHeight() > 0)) {
                        isZeroLength = false;
                    }
                }
            }

            // Makes the margins together cover the tallest spacer: leading 40, trailing 10 and
            // height 80 raise trailing to 40.
            if (trailingWidth < curHeight - leadingWidth) {
                trailingWidth = curHeight - leadingWidth;
            }
        }

        curHeight = 0;
        // context.scale is set even when the line turns out to be zero-length.
        this.context.scale = leadingWidth + trailingWidth;
        // A zero-length line reports zero extent and zero edges; otherwise the summed margins,
        // both edges and the leading margin are passed on.
        if (isZeroLength) {
            i = this.context.lines.indexOf(canBreak);
            return new LineLayout2.GlyphMetrics(this.context, i, start, end, limit, availableWidth, length, position, (double)curHeight, extraWidth, benefit, 0, this.context.offset, 0, 0, 0);
        } else {
            i = this.context.lines.indexOf(canBreak);
            return new LineLayout2.GlyphMetrics(this.context, i, start, end, limit, availableWidth, length, position, (double)curHeight, extraWidth, benefit, leadingWidth + trailingWidth, this.context.offset, leftEdge, rightEdge, leadingWidth);
        }
    }

    @Override
    protected int findBestIndex() {
        LayoutCandidate best = null;
        // Mode 70 first finds the overall best, then drops only candidates on other lines whose
        // demerits exceed maxValue.
        if (this.mode == 70) {
            for(int p = this.getFirstActiveIndex(); p < this.activeListCount; ++p) {
                for(LayoutCandidate c = this.getActiveList(p); c != null; c = c.next) {
                    best = this.preferCandidate(best, c);
                }
            }

            for(int j = this.getFirstActiveIndex(); j < this.activeListCount; ++j) {
                for(LayoutCandidate c = this.getActiveList(j); c != null; c = c.next) {
                    if (c.line != best.line && c.demerits > maxValue) {
                        this.deactivate(j, c);
                    }
                }
            }
        } else {
            // Here a candidate that is not best when it is visited is deactivated at once, so an
            // earlier best that is later beaten stays active.
            for(int p = this.getFirstActiveIndex(); p < this.activeListCount; ++p) {
                for(LayoutCandidate c = this.getActiveList(p); c != null; c = c.next) {
                    best = this.preferCandidate(best, c);
                    if (c != best) {
                        this.deactivate(p, c);
                    }
                }
            }
        }

        // Needs at least one active candidate in the lists.
        return best.line;
    }
}
