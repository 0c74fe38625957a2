package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.bv;

public class bh extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        // start of the record, before its 8-byte header
        long recordStart = data.getPosition() - 8L;
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        bv extendedElement = new bv(record[0]);
        extendedElement.do__6((com.aspose.slides.internal.cu.short_) new com.aspose.slides.internal.cy.class_().do__4(reader));
        extendedElement.do__7(reader.super__2());
        extendedElement.if__4(reader.super__2());
        extendedElement.for__4(reader.super__2());
        extendedElement.int__3(reader.super__2());
        long rawRasterOperation = reader.native__2();
        long defaultRasterOperation = 0L;
        long[] converted = {0L};
        boolean valid = com.aspose.slides.internal.ct.import_.do__4(converted, rawRasterOperation);
        long rasterOperation = converted[0];
        if (valid) {
            extendedElement.do__8(rasterOperation);
        } else {
            com.aspose.slides.internal.fp.do_.for__3("Invalid RasterOperation value for EmfStretchBlt");
            return false;
        }
        extendedElement.new__4(reader.super__2());
        extendedElement.try__3(reader.super__2());
        com.aspose.slides.internal.bb.short_ reader3 = new com.aspose.slides.internal.bb.short_();
        com.aspose.slides.internal.a9.double_ matrix = (com.aspose.slides.internal.a9.double_) reader3.do__4(reader);
        extendedElement.do__9(matrix);
        com.aspose.slides.internal.cy.new_ reader4 = new com.aspose.slides.internal.cy.new_();
        com.aspose.slides.internal.cu.case_ paletteEntry = (com.aspose.slides.internal.cu.case_) reader4.do__4(reader);
        extendedElement.do__10(paletteEntry);
        extendedElement.if__5(reader.native__2() & 0xffffffffL);
        extendedElement.for__5(reader.native__2());
        extendedElement.int__4(reader.native__2());
        extendedElement.new__5(reader.native__2());
        extendedElement.try__4(reader.native__2());
        extendedElement.byte__4(reader.super__2());
        extendedElement.case__3(reader.super__2());
        com.aspose.slides.internal.cy.try_ reader5 = new com.aspose.slides.internal.cy.try_(recordStart, extendedElement.public__2(), extendedElement.this__2(), extendedElement.void__2(), extendedElement.break__2(), extendedElement.catch__2(), (int) (extendedElement.long__3() & 0xffffL));
        extendedElement.do__11(reader5.do__4(reader));
        record[0] = extendedElement;
        return true;
    }
}
