package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.bo;

public class bb extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        bo extentElement = new bo(record[0]);
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        com.aspose.slides.internal.cy.super_ reader2 = new com.aspose.slides.internal.cy.super_();
        com.aspose.slides.internal.cu.double_ longPoint = (com.aspose.slides.internal.cu.double_) reader2.do__4(reader);
        extentElement.do__6(longPoint);
        record[0] = extentElement;
        return true;
    }
}
