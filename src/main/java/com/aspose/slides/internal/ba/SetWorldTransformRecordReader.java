/*
 * Builds a world-transform record from one record body: the header in record[0] seeds it, a matrix
 * parsed from the data becomes its transform, and the record replaces the header.
 */
package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.SetWorldTransformRecord;

public class SetWorldTransformRecordReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        SetWorldTransformRecord transformRecord = new SetWorldTransformRecord(record[0]);
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        com.aspose.slides.internal.bb.MatrixReader reader2 = new com.aspose.slides.internal.bb.MatrixReader();
        // The matrix reader takes six 32-bit floats in the order M11, M12, M21, M22, Dx, Dy, so 24
        // bytes of the body.
        com.aspose.slides.internal.emf.Matrix matrix = (com.aspose.slides.internal.emf.Matrix) reader2.parse(reader);
        transformRecord.setXform(matrix);
        record[0] = transformRecord;
        return true;
    }
}
