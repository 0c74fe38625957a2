package com.aspose.slides.internal.metafile2;

/**
 * Record that sets the world transform to the matrix it carries; it has no fields beyond
 * TransformRecord.
 */
public class SetWorldTransformRecord extends TransformRecord {
    public SetWorldTransformRecord(RecordHeader header) {
        super(header);
    }
}
