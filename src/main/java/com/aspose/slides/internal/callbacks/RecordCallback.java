package com.aspose.slides.internal.callbacks;

import com.aspose.slides.internal.records.MetafileRecord;

/**
 * Ties what a renderer draws to the metafile record it comes from. A record sets it on the
 * renderer before drawing and closes the record with endRecord afterwards.
 */
public final class RecordCallback {
    private final MetafileRecord record;

    public RecordCallback(MetafileRecord record) {
        this.record = record;
    }

    /**
     * The record being drawn.
     */
    public MetafileRecord getRecord() {
        return record;
    }
}
