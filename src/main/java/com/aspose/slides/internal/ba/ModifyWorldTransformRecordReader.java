/*
 * Parses a world-transform record: a matrix read by MatrixReader followed by a 32-bit mode. Both
 * are stored in a ModifyWorldTransformRecord built on the header in record[0]. That record then
 * replaces the header in the slot, and true is always returned.
 */
package com.aspose.slides.internal.ba;

public class ModifyWorldTransformRecordReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        com.aspose.slides.internal.metafile2.ModifyWorldTransformRecord modifyWorldTransformRecord = new com.aspose.slides.internal.metafile2.ModifyWorldTransformRecord(record[0]);
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        com.aspose.slides.internal.bb.MatrixReader reader2 = new com.aspose.slides.internal.bb.MatrixReader();
        com.aspose.slides.internal.emf.Matrix matrix = (com.aspose.slides.internal.emf.Matrix) reader2.parse(reader);
        modifyWorldTransformRecord.setXform(matrix);
        // The mode follows the matrix in the layout, so it has to be read after MatrixReader has
        // consumed the matrix bytes.
        modifyWorldTransformRecord.setModifyWorldTransformMode(reader.readUInt32() & 0xffffffffL);
        record[0] = modifyWorldTransformRecord;
        return true;
    }
}
