package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.b1;

public class bl extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        // start of the record, before its 8-byte header
        long recordStart = data.getPosition() - 8L;
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        b1 graphicsState = new b1(record[0]);
        graphicsState.do__6((com.aspose.slides.internal.cu.short_) new com.aspose.slides.internal.cy.class_().do__4(reader));
        graphicsState.do__7(reader.super__2());
        graphicsState.if__4(reader.super__2());
        graphicsState.for__4(reader.super__2());
        graphicsState.int__3(reader.super__2());
        com.aspose.slides.internal.cy.new_ reader3 = new com.aspose.slides.internal.cy.new_();
        com.aspose.slides.internal.cu.case_ paletteEntry = (com.aspose.slides.internal.cu.case_) reader3.do__4(reader);
        graphicsState.do__8(paletteEntry);
        graphicsState.new__4(reader.super__2());
        graphicsState.try__3(reader.super__2());
        com.aspose.slides.internal.bb.short_ reader4 = new com.aspose.slides.internal.bb.short_();
        com.aspose.slides.internal.a9.double_ matrix = (com.aspose.slides.internal.a9.double_) reader4.do__4(reader);
        graphicsState.do__9(matrix);
        com.aspose.slides.internal.cy.new_ reader5 = new com.aspose.slides.internal.cy.new_();
        com.aspose.slides.internal.cu.case_ paletteEntry2 = (com.aspose.slides.internal.cu.case_) reader5.do__4(reader);
        graphicsState.if__5(paletteEntry2);
        graphicsState.do__10(reader.native__2() & 0xffffffffL);
        graphicsState.if__6(reader.native__2());
        graphicsState.for__5(reader.native__2());
        graphicsState.int__4(reader.native__2());
        graphicsState.new__5(reader.native__2());
        graphicsState.byte__4(reader.super__2());
        graphicsState.case__3(reader.super__2());
        com.aspose.slides.internal.cy.try_ reader6 = new com.aspose.slides.internal.cy.try_(recordStart, graphicsState.public__2(), graphicsState.this__2(), graphicsState.void__2(), graphicsState.break__2(), graphicsState.catch__2(), (int) (graphicsState.long__3() & 0xffffL));
        graphicsState.do__11(reader6.do__4(reader));
        record[0] = graphicsState;
        return true;
    }
}
