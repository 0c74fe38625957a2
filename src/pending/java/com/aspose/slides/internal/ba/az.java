package com.aspose.slides.internal.ba;

public class az extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        com.aspose.slides.internal.bc.bb brushRecord = new com.aspose.slides.internal.bc.bb(record[0]);
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        brushRecord.do__6(reader.native__2());
        com.aspose.slides.internal.a9.while_[] entries = new com.aspose.slides.internal.a9.while_[(int) brushRecord.do__5()];
        com.aspose.slides.internal.bb.float_ reader2 = new com.aspose.slides.internal.bb.float_();
        for (int k = 0; k < entries.length; ++k) {
            entries[k] = (com.aspose.slides.internal.a9.while_) reader2.do__4(reader);
        }
        brushRecord.do__7(entries);
        brushRecord.do__8(reader.case__2(8));
        record[0] = brushRecord;
        return true;
    }
}
