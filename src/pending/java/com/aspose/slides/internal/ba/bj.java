package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.bx;

public class bj extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        bx boundsRecord3 = new bx(record[0]);
        boundsRecord3.do__6((com.aspose.slides.internal.cu.short_) new com.aspose.slides.internal.cy.class_().do__4(reader));
        record[0] = boundsRecord3;
        return true;
    }
}
