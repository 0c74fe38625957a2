package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.bw;

public class bi extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        // start of the record, before its 8-byte header
        long recordStart = data.getPosition() - 8L;
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        bw bitBltRecord = new bw(record[0]);
        bitBltRecord.do__6((com.aspose.slides.internal.cu.short_) new com.aspose.slides.internal.cy.class_().do__4(reader));
        bitBltRecord.do__7(reader.super__2());
        bitBltRecord.if__4(reader.super__2());
        bitBltRecord.for__4(reader.super__2());
        bitBltRecord.int__3(reader.super__2());
        bitBltRecord.new__4(reader.super__2());
        bitBltRecord.try__3(reader.super__2());
        bitBltRecord.do__8(reader.native__2());
        bitBltRecord.if__5(reader.native__2());
        bitBltRecord.for__5(reader.native__2());
        bitBltRecord.int__4(reader.native__2());
        bitBltRecord.new__5(reader.native__2() & 0xffffffffL);
        long rawRasterOperation = reader.native__2();
        long defaultRasterOperation = 0L;
        long[] converted = {0L};
        boolean valid = com.aspose.slides.internal.ct.import_.do__4(converted, rawRasterOperation);
        long rasterOperation = converted[0];
        if (valid) {
            bitBltRecord.try__4(rasterOperation);
        } else {
            com.aspose.slides.internal.fp.do_.for__3("Invalid RasterOperation value for EmfBitBlt");
            return false;
        }
        bitBltRecord.byte__4(reader.super__2());
        bitBltRecord.case__3(reader.super__2());
        com.aspose.slides.internal.cy.try_ reader3 = new com.aspose.slides.internal.cy.try_(recordStart, bitBltRecord.public__2(), bitBltRecord.char__3(), bitBltRecord.else__2(), bitBltRecord.goto__3(), bitBltRecord.long__3(), (int) (bitBltRecord.this__2() & 0xffffL));
        bitBltRecord.do__9(reader3.do__4(reader));
        record[0] = bitBltRecord;
        return true;
    }
}
