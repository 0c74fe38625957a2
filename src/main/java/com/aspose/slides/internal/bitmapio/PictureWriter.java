/*
 * Lays out a list item label or body whose node is a Context. fillLines first makes sure the
 * border sink buffer exists, then sorts the incoming items. Callback items give up their entries
 * and sections, and wrapped items are passed through as they are. Each collected section then
 * fills its own lines between a start marker and an end marker. getSink builds the buffer lazily
 * and sizes it from the parent block's inline extent. fillLines drops the buffer when it finishes,
 * so the next call starts fresh.
 */
package com.aspose.slides.internal.bitmapio;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.border.BorderSinkBuffer;
import com.aspose.slides.internal.fo2.ListItemLabel;
import com.aspose.slides.internal.fo2.ListItemBody;
import com.aspose.slides.internal.document.Context;
import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.iterators.Vector4Node;
import com.aspose.slides.internal.layout.BorderWriter;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.ItemWrapper;
import com.aspose.slides.internal.layout.LayoutCallback;
import com.aspose.slides.internal.layout.LayoutKind;
import com.aspose.slides.internal.layout.LayoutWriter;
import com.aspose.slides.internal.layout.Section;
import com.aspose.slides.internal.layout.Vector3;
import com.aspose.slides.internal.layout.Vector4Iterator;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.values.Tristate;

public class PictureWriter extends LayoutWriter {
    /**
     * Built on demand by getSink and cleared at the end of fillLines.
     */
    private BorderSinkBuffer buffer;
    private int flags;
    private int size;

    public PictureWriter(ListItemLabel buf) {
        super(buf);
    }

    public PictureWriter(ListItemBody buf) {
        super(buf);
    }

    /**
     * foNode must be a Context or the cast throws; getSink and isPackage both go through here.
     */
    public final Context getContext() {
        return (Context) foNode;
    }

    @Override
    public void fillLines(NodeIterator<Vector3> iter, FrameState state) {
        // The argument is ignored; this call only makes sure the buffer exists before beginWrite.
        getSink(null);

        beginWrite();

        FrameState state2 = new FrameState(0);
        Section first = null;
        Section last = null;
        Vector3 first2 = null;
        Vector3 last2 = null;

        List nodes = new List<>();

        while (iter.hasNext()) {
            Vector3 item = iter.next();
            if (item == null) {
                continue;
            }

            // Only items with a non-negative index take part in first/last tracking, and those two
            // items drive the break and inline-end markers.
            int index = item.getIndex();
            if (index >= 0) {
                if (first2 == null)
                    first2 = item;
                last2 = item;
            }

            // For callback items the entry is collected and its section recorded: first keeps the
            // earliest section seen, while last moves to the latest.
            if (TypeCasts.isInstance2(item, LayoutCallback.class)) {
                nodes.addItem(item.getEntry());

                last = item.getEntry().getSection();
                if (first == null) {
                    first = last;
                }
            } else if (TypeCasts.isInstance2(item, ItemWrapper.WrappedItem.class)) {
                nodes.addItem(item);
            }
        }

        writeMarker(true, isBreakPoint(first2), isInlineEnd(last2));

        Vector4Iterator iter2 = new Vector4Iterator(new Vector4Node(nodes));
        Section s;
        while ((s = iter2.nextSection()) != null) {
            // Both flags are rewritten on every pass, so nothing leaks from one section to the
            // next; for sections A, B, C, A gets 32, B neither flag, and C gets 128.
            state2.setFlag(32, s == first);
            state2.setFlag(128, s == last);

            state2.setSize(state.getSize());
            state2.setHeight(state.getHeight());

            s.fillLines(iter2, state2);
        }

        writeMarker(false, isBreakPoint(first2), isInlineEnd(last2));

        finishWrite();

        // Cleared after finishWrite so that a later getSink call builds a new buffer.
        buffer = null;

        writeLastItem(last2);
    }

    @Override
    public Area getSink(Area info) {
        if (this.buffer == null) {
            buffer = new BorderSinkBuffer();

            buffer.setKind(2);

            // The size given here is provisional; it is replaced below by the parent's inline
            // extent.
            buffer.init(flags, false, false);
            buffer.setSize(size);

            BorderWriter.writeBorderName(buffer, getContext().getObjectId());

            // The parent block's sink is asked with this already-named buffer, and the inline
            // extent it reports becomes the final size.
            int length = getParentBlock().getSink(buffer).getInlineExtent();
            buffer.setSize(length);
            finishBuffer(buffer);
        }

        return buffer;
    }

    @Override
    public void writeTo(Area info) {
        if (buffer != null) {
            buffer.copyFrom((BorderSinkBuffer) info);
        }
    }

    @Override
    public Tristate isPackage() {
        return getContext().isPackage();
    }

    @Override
    public LayoutKind getKind() {
        return LayoutKind.NONE;
    }

    @Override
    public LayoutKind getMode() {
        return LayoutKind.NONE;
    }
}
