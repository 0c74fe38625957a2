package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.SetWorldTransformRecord;

public class bf extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        SetWorldTransformRecord glyphMetrics = new SetWorldTransformRecord(record[0]);
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        com.aspose.slides.internal.bb.short_ reader2 = new com.aspose.slides.internal.bb.short_();
        com.aspose.slides.internal.emf.Matrix matrix = (com.aspose.slides.internal.emf.Matrix) reader2.parse(reader);
        glyphMetrics.setXform(matrix);
        record[0] = glyphMetrics;
        return true;
    }
}
