package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.br;

public class be extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        br originItem = new br(record[0]);
        com.aspose.slides.internal.fw.do_ binaryReader = new com.aspose.slides.internal.fw.do_(data);
        com.aspose.slides.internal.cy.break_ umfPointReader = new com.aspose.slides.internal.cy.break_();
        com.aspose.slides.internal.cu.const_ umfPoint = (com.aspose.slides.internal.cu.const_) umfPointReader.do__4(binaryReader);
        originItem.do__6(umfPoint);
        record[0] = originItem;
        return true;
    }
}
