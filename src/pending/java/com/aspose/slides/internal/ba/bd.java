package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.bq;

public class bd extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        bq extentItem = new bq(record[0]);
        com.aspose.slides.internal.fw.do_ binaryReader = new com.aspose.slides.internal.fw.do_(data);
        com.aspose.slides.internal.cy.super_ longPointReader = new com.aspose.slides.internal.cy.super_();
        com.aspose.slides.internal.cu.double_ longPoint = (com.aspose.slides.internal.cu.double_) longPointReader.do__4(binaryReader);
        extentItem.do__6(longPoint);
        record[0] = extentItem;
        return true;
    }
}
