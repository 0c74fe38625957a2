/*
 * Holds one in-memory stream per index in the half-open range [startIndex, endIndex), together
 * with a growable list of PeekableReader entries and the FormatReader passed in. dispose releases
 * the streams, then the entries, then the reader, so the set owns all three once it is built.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.zlib.FormatReader;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.PeekableReader;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class IndexedItemSet implements IDisposable {
    private final FormatReader context;
    private final MemoryStream[] items;
    private final List<PeekableReader> entries;
    private final int startIndex;
    private final int endIndex;

    public IndexedItemSet(FormatReader context, int startIndex, int endIndex) {
        // An empty or reversed range is rejected, so the set always has at least one stream.
        if (endIndex <= startIndex)
            throw new ArgumentException();

        this.context = context;
        this.startIndex = startIndex;
        this.endIndex = endIndex;

        // For example, startIndex 3 and endIndex 7 give four streams, for indexes 3 to 6.
        int count = endIndex - startIndex;
        items = new MemoryStream[count];
        // The entry list starts empty with capacity count; callers fill it through getEntries.
        entries = new List<PeekableReader>(count);
        initItems();
    }

    private void initItems() {
        for (int i = 0; i < items.length; i++)
            items[i] = new MemoryStream();
    }

    public final FormatReader getContext() {
        return context;
    }

    public final MemoryStream getItem(int index) {
        // Indexes are absolute and are shifted by startIndex, so any index outside the range
        // throws ArrayIndexOutOfBoundsException.
        return items[index - startIndex];
    }

    public final List<PeekableReader> getEntries() {
        return entries;
    }

    @Override
    public final void dispose() {
        for (MemoryStream item : items)
            item.dispose();

        Iterator iterator = entries.iterator();
        try {
            while (iterator.hasNext())
                ((PeekableReader) iterator.next()).dispose();
        } finally {
            // The iterator is released in finally, so this step still runs when disposing an entry
            // throws.
            if (TypeCasts.is(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // The context is disposed as well, so callers must not use it after dispose.
        context.dispose();
    }
}
