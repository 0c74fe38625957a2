package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.bn;

public class ba extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        bn indexRangeElement = new bn(record[0]);
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        indexRangeElement.do__6(reader.super__2());
        indexRangeElement.if__4(reader.super__2());
        record[0] = indexRangeElement;
        return true;
    }
}
