package com.aspose.slides.internal.emfrender;

import com.aspose.slides.internal.emfplus.RecordVersion;

/**
 * One entry of the EMF+ object table while playing: the drawing object built from a record
 * (brush, pen, path, region, font, image...) and the record data it was built from.
 */
public final class ResourceEntry {
    private final Object value;
    private final RecordVersion data;

    public ResourceEntry(Object value, RecordVersion data) {
        this.value = value;
        this.data = data;
    }

    /**
     * The drawing object.
     */
    public Object getValue() {
        return value;
    }

    /**
     * The EMF+ object data the drawing object was built from.
     */
    public RecordVersion getData() {
        return data;
    }
}
