package com.aspose.slides.internal.ba;

public class case_ extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        com.aspose.slides.internal.bc.goto_ compressedDataRecord = new com.aspose.slides.internal.bc.goto_(record[0]);
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        compressedDataRecord.do__6(reader.native__2() & 0xffffffffL);
        compressedDataRecord.if__4(reader.native__2() & 0xffffffffL);
        compressedDataRecord.for__4(reader.native__2());
        compressedDataRecord.int__3(reader.native__2());
        // unsigned 32-bit sum of both sizes
        long totalLength = (compressedDataRecord.for__3() & 0xffffffffL) + (compressedDataRecord.int__2() & 0xffffffffL) & 0xffffffffL;
        if ((totalLength & 0xffffffffL) > 0L) {
            compressedDataRecord.do__7(reader.case__2((int) totalLength));
        }
        record[0] = compressedDataRecord;
        return true;
    }
}
