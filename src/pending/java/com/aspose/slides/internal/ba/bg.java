package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.bt;

public class bg extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        bt multiValueElement = new bt(record[0]);
        multiValueElement.do__6(reader.super__2());
        multiValueElement.if__4(reader.super__2());
        multiValueElement.do__7(reader.native__2());
        long options = reader.native__2() & 0xffffffffL;
        multiValueElement.if__5(options);
        multiValueElement.for__4(reader.native__2() & 0xffffffffL);
        multiValueElement.do__8(reader.native__2() & 0xffffffffL);
        multiValueElement.if__6(reader.native__2() & 0xffffffffL);
        // the bounds are present unless the options value is 256
        if (options != 256L) {
            multiValueElement.do__9((com.aspose.slides.internal.cu.short_) new com.aspose.slides.internal.cy.class_().do__4(reader));
        }
        // two bytes per character
        byte[] textBytes = reader.case__2((int) multiValueElement.for__3() << 1);
        String text = com.aspose.slides.internal.gf.while_.catch__2().if__7(textBytes);
        multiValueElement.do__10(text);
        multiValueElement.do__11(com.aspose.slides.internal.gf.while_.catch__2().int__4(text));
        record[0] = multiValueElement;
        return true;
    }
}
