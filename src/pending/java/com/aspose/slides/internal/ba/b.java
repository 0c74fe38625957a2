package com.aspose.slides.internal.ba;

public class b extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        // start of the record, before its 8-byte header
        long recordStart = data.getPosition() - 8L;
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        com.aspose.slides.internal.bc.f bitBltRecord2 = new com.aspose.slides.internal.bc.f(record[0]);
        bitBltRecord2.do__6((com.aspose.slides.internal.cu.short_) new com.aspose.slides.internal.cy.class_().do__4(reader));
        bitBltRecord2.do__7(reader.super__2());
        bitBltRecord2.if__4(reader.super__2());
        bitBltRecord2.for__4(reader.super__2());
        bitBltRecord2.int__3(reader.super__2());
        bitBltRecord2.do__8(new com.aspose.slides.internal.bc.as(reader.native__2()));
        bitBltRecord2.new__4(reader.super__2());
        bitBltRecord2.try__3(reader.super__2());
        com.aspose.slides.internal.bb.short_ reader3 = new com.aspose.slides.internal.bb.short_();
        com.aspose.slides.internal.a9.double_ matrix = (com.aspose.slides.internal.a9.double_) reader3.do__4(reader);
        bitBltRecord2.do__9(matrix);
        com.aspose.slides.internal.cy.new_ reader4 = new com.aspose.slides.internal.cy.new_();
        com.aspose.slides.internal.cu.case_ paletteEntry = (com.aspose.slides.internal.cu.case_) reader4.do__4(reader);
        bitBltRecord2.do__10(paletteEntry);
        bitBltRecord2.new__5(reader.native__2() & 0xffffffffL);
        bitBltRecord2.do__11(reader.native__2());
        bitBltRecord2.if__5(reader.native__2());
        bitBltRecord2.for__5(reader.native__2());
        bitBltRecord2.int__4(reader.native__2());
        bitBltRecord2.byte__4(reader.super__2());
        bitBltRecord2.case__3(reader.super__2());
        bitBltRecord2.new__5(reader.native__2() & 0xffffffffL);
        bitBltRecord2.try__4(reader.native__2());
        bitBltRecord2.byte__5(reader.native__2());
        bitBltRecord2.case__4(reader.native__2());
        bitBltRecord2.char__4(reader.native__2());
        com.aspose.slides.internal.cy.try_ reader5 = new com.aspose.slides.internal.cy.try_(recordStart, bitBltRecord2.public__2(), bitBltRecord2.this__2(), bitBltRecord2.void__2(), bitBltRecord2.break__2(), bitBltRecord2.catch__2(), (int) (bitBltRecord2.long__3() & 0xffffL));
        bitBltRecord2.do__12(reader5.do__4(reader));
        com.aspose.slides.internal.cy.try_ reader6 = new com.aspose.slides.internal.cy.try_(recordStart, bitBltRecord2.public__2(), bitBltRecord2.float__2(), bitBltRecord2.short__2(), bitBltRecord2.super__2(), bitBltRecord2.throw__2(), (int) (bitBltRecord2.final__2() & 0xffffL));
        bitBltRecord2.if__6(reader6.do__4(reader));
        record[0] = bitBltRecord2;
        return true;
    }
}
