/*
 * Holds the parsed fields of a record laid out as a rectangle, a byte count and that many bytes;
 * the setters keep no link between the count and the length of the data array, so a reader must
 * set both.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;

/**
 * A record of a rectangle, a byte count and that many bytes of data.
 */
public class ObjectDataRecord extends EmfBoundsRecord {
    private IntBounds objectId;
    private long count;
    private byte[] data;

    public ObjectDataRecord(RecordHeader header) {
        super(header);
    }

    public final IntBounds getObjectId() {
        return objectId;
    }

    public final void setObjectId(IntBounds value) {
        objectId = value;
    }

    public final long getCount() {
        return count;
    }

    public final void setCount(long value) {
        count = value;
    }

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }
}
