package com.aspose.slides.internal.ba;

public class ay extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        com.aspose.slides.internal.bc.ba layoutModeRecord = new com.aspose.slides.internal.bc.ba(record[0]);
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        layoutModeRecord.do__6(reader.native__2() & 0xffffffffL);
        record[0] = layoutModeRecord;
        return true;
    }
}
