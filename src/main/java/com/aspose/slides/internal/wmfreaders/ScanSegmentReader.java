package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.imaging.ScanSegment;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads a region scan segment stored as two unsigned 16-bit values: left, then right.
 */
public class ScanSegmentReader extends RecordReader {
    @Override
    public ImageRecord read(BinaryReader reader) {
        ScanSegment segment = new ScanSegment();
        segment.setLeft(reader.readUInt16());
        segment.setRight(reader.readUInt16());
        return segment;
    }
}
