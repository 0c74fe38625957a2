/*
 * Collects the text of a sequence of formatting nodes into one character buffer, and records for
 * each added run or character an Interval that maps a buffer range back to its node. Once filled,
 * normalize resolves a direction from the first interval's node and has LevelResolver compute
 * levels over the buffer. Each interval is then split into runs of equal level, and the nearest
 * enclosing paragraph break of each node is marked with the base direction. Finally each
 * interval's level is pushed into its node. Characters are only appended, so the buffer offsets
 * stored in intervals stay valid.
 */
package com.aspose.slides.internal.bidi;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.BorderNode.DirectionInfo;
import com.aspose.slides.internal.BorderNode.DirectionResolver;
import com.aspose.slides.internal.BorderNode.Directionality;
import com.aspose.slides.internal.BorderNode.IndexBase;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.fontimport.CharArrayText;
import com.aspose.slides.internal.linebreak.TextEscaper;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.svg4.CharIterator;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * This class holds character intervals associated with the same direction.
 */
public class CharIntervals {
    /**
     * Owner node, returned by getNode and named in toString.
     */
    private FoNode node;
    private MutableString buffer;
    /**
     * Intervals kept in buffer order, each covering the buffer range [end, last) of its node.
     */
    private List<Interval> intervals;

    public CharIntervals(final FoNode node) {
        this.node = node;
        this.buffer = new MutableString();
        this.intervals = new List<Interval>();
    }

    public final FoNode getNode() {
        return node;
    }

    /**
     * Appends a sequence of chars belonging to the specified node to the end of the buffer.
     */
    public final void addRun(final CharIterator src, final FoNode node) {
        if (src != null) {
            // The interval starts at the current buffer length, so its offsets are absolute buffer
            // positions; an empty iterator still adds an interval whose start equals its last, and
            // splitIntervals later drops it because its loop never runs.
            final int start = buffer.getLength();
            int last = start;
            while (src.hasNext()) {
                final char ch = src.nextChar();
                buffer.appendChar(ch);
                last++;
            }
            intervals.addItem(new Interval(node, start, last));
        }
    }

    /**
     * Appends the specified character to the end of the buffer.
     */
    public final void addChar(final char ch, final FoNode node) {
        // A zero char is ignored and adds no interval.
        if (ch != 0) {
            final int start = buffer.getLength();
            final int last = start + 1;
            buffer.appendChar(ch);
            intervals.addItem(new Interval(node, start, last));
        }
    }

    /**
     * Returns true if nothing was added into the buffer, otherwise false.
     */
    public final boolean isEmpty() {
        return buffer.getLength() == 0;
    }

    /**
     * Resolves the direction from the first interval's node and applies the resulting levels.
     */
    public final void normalize() {
        // Reads the first interval, so at least one run or char must have been added before
        // calling; if no direction is resolved, nothing is changed.
        final DirectionInfo dir;
        if ((dir = DirectionResolver.resolve(intervals.get_Item(0).getNode())) != null)
            applyTransform(dir.getDirectionality(), dir.getIndexBase());
    }

    @Override
    public String toString() {
        // Produces text such as DR: name { <text>, intervals <T[0,3][0](-1),C[3,4][3](-1)> }.
        final MutableString sb = new MutableString(StringHelper.concat4("DR: ", node.getName(), " { <", TextEscaper.escape(buffer.toString()), ">"));
        sb.appendString(", intervals <");
        boolean first = true;
        Iterator<Interval> iterator = intervals.iterator();
        try {
            while (iterator.hasNext()) {
                Interval i = iterator.next();
                if (first)
                    first = false;
                else
                    sb.appendChar(',');
                sb.appendString(i.toString());
            }
        } finally {
            // Disposes the iterator when it implements IDisposable, even if iteration throws.
            if (TypeCasts.canCast(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        sb.appendString("> }");
        return sb.toString();
    }

    private void applyTransform(final Directionality directionality, final IndexBase type) {
        int[] map;
        // The returned map is indexed by absolute buffer position, which is how splitIntervals
        // reads it.
        if ((map = LevelResolver.resolveLevels(new CharArrayText(StringHelper.toCharArray(buffer.toString())), directionality, intervals)) != null) {
            // For one-based indexing every level is shifted up by one, e.g. levels 0,1 become 1,2.
            if (type == IndexBase.ONE_BASED) {
                for (int i = 0; i < map.length; i++)
                    map[i] += 1;
            }

            // Intervals are split and given their levels first, then paragraph breaks are flagged,
            // and only then are the values written into the nodes.
            rebuildIntervals(map);
            propagateFlag(directionality);
            applyValues();
        }
    }

    private void rebuildIntervals(final int[] map) {
        // Each old interval contributes its split runs in order, so the new list keeps buffer
        // order.
        List<Interval> newIntervals = new List<Interval>(intervals.size());
        Iterator<Interval> iterator = intervals.iterator();
        try {
            while (iterator.hasNext())
                newIntervals.addRange(splitIntervals(iterator.next(), map));
        } finally {
            if (TypeCasts.canCast(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        if (!newIntervals.equals(intervals))
            intervals = newIntervals;
    }

    // Splits the interval into runs of equal values from the map.
    private static List<Interval> splitIntervals(final Interval source, final int[] map) {
        final List<Interval> splited = new List<Interval>();
        final FoNode node = source.getNode();
        // first is where the source's covered range begins; scanning runs over [first, last).
        final int first = source.getEnd();
        final int last = source.getLast();
        int i = first;
        while (i < last) {
            final int start = i;
            int end = i;
            int value = map[end];
            while (end < last && map[end] == value) end++;
            Interval newInterval = null;
            // A run spanning the whole source reuses that instance with its value updated;
            // otherwise a new interval gets start = first, so its node-relative offsets count from
            // the source's begin, e.g. (start 3, end 5, last 7).
            if (source.getEnd() == start && source.getLast() == end) {
                source.setValue(value);
                newInterval = source;
            } else {
                newInterval = new Interval(node, first, start, end, value);
            }

            splited.addItem(newInterval);
            i = end;
        }

        return splited;
    }

    private void applyValues() {
        // Apply the modified values to each node.
        Iterator<Interval> iterator = intervals.iterator();
        try {
            while (iterator.hasNext())
                iterator.next().applyValue();
        } finally {
            if (TypeCasts.canCast(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    private void propagateFlag(final Directionality dir) {
        // Base direction flag: 1 for right-to-left, 0 otherwise.
        boolean isRtl = dir == Directionality.RIGHT_TO_LEFT;

        // Surrounding node flags should be assigned to the FoObject as well.
        Iterator<Interval> iterator = intervals.iterator();
        try {
            while (iterator.hasNext())
                applyFlag(iterator.next().getNode(), isRtl ? 1 : 0);
        } finally {
            if (TypeCasts.canCast(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    private static void applyFlag(final FoNode node, final int rtl) {
        FoNode current = node;
        // Walks from the node up through its parents to the nearest FoObject that is a paragraph
        // break and stops there whether or not it changes it; a node with no such ancestor changes
        // nothing.
        while (current != null) {
            if (TypeCasts.isInstance2(current, FoObject.class)) {
                final FoObject br = (FoObject) current;
                if (br.isParagraphBreak()) {
                    // A negative level counts as unset, so only the first interval reaching a
                    // given break sets it and later ones keep that value.
                    if (br.getBidiLevel() < 0)
                        br.setBidiLevel(rtl);

                    return;
                }
            }

            current = current.getParent();
        }
    }
}
