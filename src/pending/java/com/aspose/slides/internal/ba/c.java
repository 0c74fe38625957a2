package com.aspose.slides.internal.ba;

public class c extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        com.aspose.slides.internal.bc.j modifyWorldTransformRecord = new com.aspose.slides.internal.bc.j(record[0]);
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        com.aspose.slides.internal.bb.short_ reader2 = new com.aspose.slides.internal.bb.short_();
        com.aspose.slides.internal.a9.double_ matrix = (com.aspose.slides.internal.a9.double_) reader2.do__4(reader);
        modifyWorldTransformRecord.do__5(matrix);
        modifyWorldTransformRecord.do__8(reader.native__2() & 0xffffffffL);
        record[0] = modifyWorldTransformRecord;
        return true;
    }
}
