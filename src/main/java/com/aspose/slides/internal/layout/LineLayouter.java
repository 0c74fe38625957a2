/*
 * Places float segments against one line slot and computes the left and right limits that the
 * line's text must keep clear of them. layoutLines takes the anchor list from the LineContext and
 * creates missing Segments. It skips segments that start at or past the limit or that belong to
 * another frame. It lays out the unplaced ones in the width left between the floats collected so
 * far, then files each into the left or right float list. accumulateSpan turns those lists into
 * the limits for the slot, and takeNextSegment walks a list backwards when the floats don't fit.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codegen.Column;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.layout2.LineLayout;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class LineLayouter {
    private LineContext context;
    /**
     * Supplies the width, trailing width, state and offset used below; it stays null after the
     * protected no-argument constructor.
     */
    private com.aspose.slides.internal.codegen.LineLayouter frame = null;

    public final LineContext getContext() {
        return context;
    }

    public final void setContext(LineContext value) {
        context = value;
    }

    public int getFrameWidth() {
        return frame.getAvailableWidth();
    }

    public int getFrameSpacing() {
        return frame.getTrailingWidth();
    }

    public FrameState getFrameState() {
        return frame.lineState;
    }

    public int getFrameOffset() {
        return frame.getOffset();
    }

    public LineLayouter(com.aspose.slides.internal.codegen.LineLayouter frame) {
        this.frame = frame;
        this.context = frame.getSegments();
    }

    protected LineLayouter() {

    }

    /**
     * Starts with left 0 and right equal to width, and returns them unchanged when the context has
     * no anchor list. left and right are not reset between anchors, so each anchor sees the limits
     * narrowed by the earlier ones.
     */
    public final LayoutResult layoutLines(int index, int limit, int width) {
        int right = width;
        int left = 0;
        List<Column> elements = context.getLines();
        if (elements == null) {
            return new LayoutResult(left, right);
        }
        List<Segment> leftFloats = new List<Segment>();
        List<Segment> rightFloats = new List<Segment>();
        int offset = 0;
        // Placed segments whose extent span exceeds this value are added back to the float lists.
        // Example: frame width 20 and index 3 give 60; the slot's second and fourth arguments are
        // then 60 and 80.
        int boundaries = getFrameWidth() * index;
        int limits = context.getWidthLimit();
        IntRectangle slot = new IntRectangle(0, (index * getFrameWidth()), limits, ((index + 1) * getFrameWidth()));
        for (int i = 0; i < elements.size(); i++) {
            Column column = elements.get_Item(i);
            // Creates the segment on first use, links it back to its column and assigns it the
            // current frame; under a LineLayout frame the segment may also overflow.
            if (column.getSegment() == null) {
                column.init();
                column.getSegment().attachColumn(column);
                column.setSection(context.getFrame());
                if (TypeCasts.isInstance2(context.getFrame(), LineLayout.class)) {
                    column.getSegment().setAllowOverflow(true);
                }
            }
            Segment segment = column.getSegment();
            if (segment.getStart() >= limit) {
                continue;
            }
            // A segment with a null owner counts as free to take.
            if (segment.getOwner() != null && segment.getOwner() != context.getFrame().getIdentity()) {
                continue;
            }
            // In a compact run owner, a right float just gets the requested width as its limit; it
            // is neither laid out nor collected.
            if (segment.isRightFloat() && context.getRuns() != null && context.getRuns().isCompact()) {
                segment.setWidthLimit(width);
                continue;
            }
            if (segment.isPlaced()) {
                if (segment.getExtent().getSpan() > boundaries) {
                    distributeSegment(segment, rightFloats, leftFloats);
                }
                continue;
            }
            // One-element arrays act as out parameters. Example: width 300, a left float of width
            // 40 and a right float of minimum width 250 in the slot: left 40, right 250, so
            // layoutWithin gets 210.
            int[] boxed_left = new int[] {left};
            accumulateSpan(index, leftFloats, slot.copy(), boxed_left, true);
            left = boxed_left[0];
            int[] boxed_right = new int[] {right};
            accumulateSpan(index, rightFloats, slot.copy(), boxed_right, false);
            right = boxed_right[0];
            segment.layoutWithin(index, limit, (right - left), this);
            segment.setLinked(null);
            // An existing attachment is kept, so the first frame to lay out the segment keeps it.
            if (segment.getAttachment() == null) {
                segment.attachTo(context.getFrame().getIdentity());
            }
            if (segment.getStart() > 0) {
                segment.setLineIndex(index);
            }
            int margin = segment.getReserved();
            segment.setFrameWidth(getFrameWidth());
            // Both iterators start at the float added most recently on their side.
            LineLayouter.ReverseListIterator<Segment> leftSegments = new LineLayouter.ReverseListIterator<Segment>(leftFloats);
            LineLayouter.ReverseListIterator<Segment> rightSegments = new LineLayouter.ReverseListIterator<Segment>(rightFloats);
            Segment min = leftSegments.hasNext() ? leftSegments.next() : null;
            Segment max = rightSegments.hasNext() ? rightSegments.next() : null;
            int minWidth = 0;
            int maxWidth = 0;
            // Drop floats, narrowest span first, until the remaining ones fit beside the segment.
            while (true) {
                minWidth = (min != null) ? min.getExtent().getWidth() : 0;
                maxWidth = (max != null) ? max.getSize() : 0;
                // The loop ends once both sides are used up or their widths fit. Example: left
                // width 100, right size 150, width 300, margin 60: 250 > 240, so one float is
                // dropped.
                if (minWidth + maxWidth > 0 && ((minWidth + maxWidth) > (context.isSegmentPresent() ? limits : width) - margin)) {
                    int minLength = min != null ? min.getExtent().getSpan() : 0;
                    int maxLength = max != null ? max.getExtent().getSpan() : 0;
                    // On equal spans the right side advances. When max is null, min cannot be null
                    // here, because the width sum is above zero.
                    if ((max == null || minLength < maxLength) && min != null) {
                        int[] boxed_offset = new int[] {offset};
                        min = takeNextSegment(leftSegments, min, minLength, boxed_offset);
                        offset = boxed_offset[0];
                    }
                    else {
                        int[] boxed_offset;
                        boxed_offset = new int[] {offset};
                        max = takeNextSegment(rightSegments, max, maxLength, boxed_offset);
                        offset = boxed_offset[0];
                    }
                } else {
                    break;
                }
            }
            if (segment.isLeftFloat()) {
                segment.setTargetWidth(minWidth);
            } else if (segment.isRightFloat()) {
                // With no right float left, width 300 and margin 20 give 280.
                segment.setTargetWidth((maxWidth > 0) ? (maxWidth - margin) : (width - margin));
            }
            segment.setPosition(offset);
            // -1 means no line has been assigned yet; the first line to place the segment stamps
            // its own index, as accumulateSpan does for floats it meets.
            if (segment.lineIndex == -1) {
                segment.lineIndex = index;
            }
            distributeSegment(segment, rightFloats, leftFloats);
            // This runs after the segment was filed, and the lists hold that same object, so they
            // see the shift. Integer division shifts a spacing of 7 by 3.
            if (context.getBreaks() == null && !segment.isAdjustable()) {
                segment.setPosition(segment.getPosition() - getFrameSpacing() / 2);
            } else {
                segment.setPosition(segment.getPosition() + getFrameSpacing() / 2);
            }
        }
        // This final pass also counts floats filed during this call, so the returned limits cover
        // every segment placed on this line.
        int[] boxed_left = new int[] {left};
        accumulateSpan(index, leftFloats, slot.copy(), boxed_left, true);
        left = boxed_left[0];
        int[] boxed_right = new int[] {right};
        accumulateSpan(index, rightFloats, slot.copy(), boxed_right, false);
        right = boxed_right[0];
        return new LayoutResult(left, right);
    }

    /**
     * Segments with zero or negative length are never collected, and neither is a segment that is
     * neither a left nor a right float.
     */
    private static void distributeSegment(Segment segment, List<Segment> rightFloats, List<Segment> leftFloats) {
        if (segment.getLength() <= 0) {
            return;
        }
        if (segment.isRightFloat()) {
            rightFloats.addItem(segment);
        }
        else if (segment.isLeftFloat()) {
            leftFloats.addItem(segment);
        }
    }

    /**
     * Only floats whose extent bounds meet the slot count. take true keeps the largest width,
     * giving the left limit; false keeps the smallest minimum width, giving the right edge.
     * Callers read the array, not the return value.
     */
    private static int accumulateSpan(int index, List<Segment> collection, IntRectangle slot, int[] boxed_measure, boolean take) {
        Iterator<Segment> iterator = collection.iterator();
        try {
            while (iterator.hasNext()) {
                Segment item = iterator.next();
                if (slot.intersects(item.getExtent().getBounds())) {
                    boxed_measure[0] = take ? (SystemMath.max(boxed_measure[0], item.getExtent().getWidth())) :
                            (SystemMath.min(boxed_measure[0], item.getExtent().getMinWidth()));
                    if (item.lineIndex == -1) {
                        item.lineIndex = index;
                    }
                }
            }
        }
        finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return boxed_measure[0];
    }

    /**
     * The span argument is the previous float's own span, so a hit sets the out value to twice
     * that span. Example: previous span 30, earlier spans 20 then 50: the 50 segment is returned
     * and the offset becomes 60. With no hit it returns null and leaves the offset at 30.
     */
    private static Segment takeNextSegment(ReverseListIterator<Segment> iterator, Segment previous, int span, int[] boxed_length) {
        boxed_length[0] = previous.getExtent().getSpan();
        while (iterator.hasNext()) {
            Segment next = iterator.next();
            if (next.getExtent().getSpan() > span) {
                boxed_length[0] += span;
                return next;
            }
        }
        return null;
    }

    // Walks a list from its last item to its first.
    public static class ReverseListIterator<T> {
        private List<T> items;

        public ReverseListIterator(List<T> items) {
            this.items = items;
            // An empty list sets index to -1, so hasNext is false at once.
            this.index = items.size() - 1;
        }

        private int index;

        public final boolean hasNext() {
            return index != -1;
        }

        public final T next() {
            return items.get_Item(index--);
        }
    }
}
