package com.aspose.slides.internal.staterecords;

import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_SAVEDC: saves the playback state (objects, mapping, clipping) on the state stack.
 */
public class WmfRecord30 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x001E;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * The record has no parameters.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
    }
}
