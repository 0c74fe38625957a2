package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.bp;

public class bc extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        bp originElement = new bp(record[0]);
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        com.aspose.slides.internal.cy.break_ reader2 = new com.aspose.slides.internal.cy.break_();
        com.aspose.slides.internal.cu.const_ point2 = (com.aspose.slides.internal.cu.const_) reader2.do__4(reader);
        originElement.do__6(point2);
        record[0] = originElement;
        return true;
    }
}
