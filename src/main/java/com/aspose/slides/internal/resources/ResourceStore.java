package com.aspose.slides.internal.resources;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.EmfPlusHeader;
import com.aspose.slides.internal.emfplus.RecordVersion;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * The type of store for resources.
 */
public final class ResourceStore {
    /**
     * All three collections are created once in the constructor and never replaced.
     */
    private final List<EmfRecord> items;
    private final Dictionary<Integer, RecordVersion> extensions;
    private final Dictionary<Integer, byte[]> payloads;

    /**
     * instantiates new store for resources.
     */
    public ResourceStore() {
        items = new List<EmfRecord>();
        extensions = new Dictionary<Integer, RecordVersion>();
        payloads = new Dictionary<Integer, byte[]>();
    }

    /**
     * get first item in store if exists.
     *
     * @return the header or null, if there is no data yet.
     */
    public EmfPlusHeader getFirstItem() {
        // Only the record at position 0 is treated as the header. An empty store yields null.
        return ((items != null) && (items.size() > 0))
                ? TypeCasts.cast(items.get_Item(0), EmfPlusHeader.class)
                : null;
    }

    /**
     * get items.
     *
     * @return the list of items.
     */
    public List<EmfRecord> getItems() {
        // This returns the store's own list, so changes made by callers are seen by the store.
        return items;
    }

    /**
     * get the payloads.
     *
     * @return the dictionary of arrays of bytes.
     */
    public Dictionary<Integer, byte[]> getPayloads() {
        // This returns the store's own dictionary, not a copy.
        return payloads;
    }
}
