package com.aspose.slides.internal.staterecords;

import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_REALIZEPALETTE: maps the entries of the selected logical palette to the system palette.
 */
public class WmfRecord53 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0035;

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
