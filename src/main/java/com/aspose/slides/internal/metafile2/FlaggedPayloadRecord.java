package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;

/**
 * A record of a rectangle, a 32-bit data offset, 32-bit flags and payload bytes.
 */
public class FlaggedPayloadRecord extends EmfBoundsRecord {
    private IntBounds kind;
    private long dataOffset;
    private long flags;
    private byte[] payload;

    public FlaggedPayloadRecord(RecordHeader header) {
        super(header);
    }

    public final IntBounds getKind() {
        return kind;
    }

    public final void setKind(IntBounds value) {
        kind = value;
    }

    /**
     * The record's own 32-bit offset field, apart from the stream offset of the header.
     */
    public final long getDataOffset() {
        return dataOffset;
    }

    public final void setDataOffset(long value) {
        dataOffset = value;
    }

    public final long getFlags() {
        return flags;
    }

    public final void setFlags(long value) {
        flags = value;
    }

    public final byte[] getPayload() {
        return payload;
    }

    public final void setPayload(byte[] value) {
        payload = value;
    }
}
