package com.aspose.slides.internal.fallbackrecords;

import com.aspose.slides.internal.records.WmfRecord;

/**
 * A record whose function the reader does not know. It keeps its function and the raw bytes of
 * its parameters, so reading goes on past it.
 */
public class WmfUnknownRecord extends WmfRecord {
    private final int type;
    private byte[] data = new byte[0];

    public WmfUnknownRecord(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Copies the parameter bytes as they are.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        this.data = new byte[length];
        System.arraycopy(data, offset, this.data, 0, length);
    }

    public final byte[] getData() {
        return data;
    }
}
