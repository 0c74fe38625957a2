package com.aspose.slides.internal.metafile2;

/**
 * Record that sets the world transform to the matrix it carries; it has no fields beyond
 * TransformRecord.
 */
public class bs extends TransformRecord {
    public bs(RecordHeader header) {
        super(header);
    }
}
