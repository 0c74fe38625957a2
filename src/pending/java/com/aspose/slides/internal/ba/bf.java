package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.bs;

public class bf extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        bs glyphMetrics = new bs(record[0]);
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        com.aspose.slides.internal.bb.short_ reader2 = new com.aspose.slides.internal.bb.short_();
        com.aspose.slides.internal.a9.double_ matrix = (com.aspose.slides.internal.a9.double_) reader2.do__4(reader);
        glyphMetrics.do__5(matrix);
        record[0] = glyphMetrics;
        return true;
    }
}
