/*
 * Maps a range of a shared character buffer back to the node it came from, together with a
 * resolved bidi level. start is the node's begin offset in the buffer, while end and last bound
 * the sub-range [end, last) that this interval covers. applyValue turns these into node-relative
 * offsets and pushes the level into the node according to its type. Equality and hashing look only
 * at node identity and the covered range.
 */
package com.aspose.slides.internal.bidi;

import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.fo2.BidiOverride;
import com.aspose.slides.internal.fo2.FoCharNode;
import com.aspose.slides.internal.fo2.GraphicNode;
import com.aspose.slides.internal.fo2.Leader;
import com.aspose.slides.internal.fo2.ReferenceNode;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.svg4.CharacterData;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

public class Interval {
    private FoNode node;
    private int start;
    private int end;
    private int last;
    /**
     * Resolved level; -1 until a level is assigned by splitting.
     */
    private int value;

    public Interval(final FoNode node, final int start, final int end) {
        // Covers the node's whole text, so end equals start.
        this(node, start, start, end, -1);
    }

    public Interval(final FoNode node, final int start, final int end, final int last, final int value) {
        this.node = node;
        this.start = start;
        this.end = end;
        this.last = last;
        this.value = value;
    }

    public final FoNode getNode() {
        return node;
    }

    public final int getEnd() {
        return end;
    }

    public final int getLast() {
        return last;
    }

    public final void setValue(final int value) {
        this.value = value;
    }

    public final void applyValue() {
        // CharacterData receives the level with node-relative offsets end - start and last -
        // start, e.g. start 3, end 5, last 7 gives offsets 2 and 4; the other listed types take
        // one level for the whole node, and any other node type is left unchanged.
        if (TypeCasts.isInstance2(node, CharacterData.class))
            ((CharacterData) node).setBidiLevels(this.value, this.end - this.start, this.last - this.start);
        else if (TypeCasts.isInstance2(node, FoCharNode.class))
            ((FoCharNode) node).setBidiLevel(this.value);
        else if (TypeCasts.isInstance2(node, ReferenceNode.class))
            ((ReferenceNode) node).setBidiLevel(this.value);
        else if (TypeCasts.isInstance2(node, GraphicNode.class))
            ((GraphicNode) node).setBidiLevel(this.value);
        else if (TypeCasts.isInstance2(node, Leader.class))
            ((Leader) node).setBidiLevel(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (TypeCasts.isInstance2(obj, Interval.class)) {
            final Interval i = (Interval) obj;
            // Nodes are compared by identity, and start and value are ignored, so an interval
            // whose level changed still equals its earlier self.
            if (i.getNode() != node)
                return false;
            if (i.getEnd() != end)
                return false;
            if (i.getLast() != last)
                return false;
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the node hash with end and last only, the same fields equals compares; a null node
        // hashes as 0.
        final int nodeHash = node != null ? node.hashCode() : 0;
        final int a = (nodeHash ^ end) + (nodeHash << 19);
        final int b = (a ^ last) + (a << 11);
        return b;
    }

    @Override
    public final String toString() {
        final MutableString sb = new MutableString();

        char ch = '?';
        // Output is a type letter followed by [end,last][start](value), e.g. T[3,5][3](0); node
        // types not listed show '?'.
        if (TypeCasts.isInstance2(node, CharacterData.class))
            ch = 'T';
        else if (TypeCasts.isInstance2(node, FoCharNode.class))
            ch = 'C';
        else if (TypeCasts.isInstance2(node, BidiOverride.class))
            ch = 'B';
        else if (TypeCasts.isInstance2(node, ReferenceNode.class))
            ch = '#';
        else if (TypeCasts.isInstance2(node, GraphicNode.class))
            ch = 'G';
        else if (TypeCasts.isInstance2(node, Leader.class))
            ch = 'L';
        sb.appendChar(ch);
        sb.appendString(StringHelper.concat4("[", Int32Helper.toString(end), ",", Int32Helper.toString(last), "][", Int32Helper.toString(start), "](", Int32Helper.toString(value), ")"));

        return sb.toString();
    }
}
