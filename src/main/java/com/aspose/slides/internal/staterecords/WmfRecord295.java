package com.aspose.slides.internal.staterecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_RESTOREDC: restores a saved playback state; a negative value counts back from the last one saved (-1 is the last).
 */
public class WmfRecord295 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0127;

    private int savedDc;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 16-bit signed state number.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        savedDc = BinaryReader.readInt16(data, offset + 0);
    }

    public final int getSavedDc() {
        return savedDc;
    }
}
