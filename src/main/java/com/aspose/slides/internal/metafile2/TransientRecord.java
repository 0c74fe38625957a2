package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.emf.PathData;
import com.aspose.slides.internal.imaging.IntBounds;

/**
 * A record of bounds, a count, a 32-bit data offset and a path.
 */
public class TransientRecord extends EmfBoundsRecord {
    private IntBounds bounds;
    private long count;
    private long dataOffset;
    private PathData pathData;

    public TransientRecord(RecordHeader header) {
        super(header);
    }

    public final IntBounds getBounds() {
        return bounds;
    }

    public final void setBounds(IntBounds value) {
        bounds = value;
    }

    public final long getCount() {
        return count;
    }

    public final void setCount(long value) {
        count = value;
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

    public final PathData getPathData() {
        return pathData;
    }

    public final void setPathData(PathData value) {
        pathData = value;
    }
}
