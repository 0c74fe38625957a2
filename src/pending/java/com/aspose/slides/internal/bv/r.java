package com.aspose.slides.internal.bv;

public class r extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        do__4(record, writer);

        final com.aspose.slides.internal.bc.ac rec = (com.aspose.slides.internal.bc.ac) record;
        final com.aspose.slides.internal.c0.class_ vw = new com.aspose.slides.internal.c0.class_();
        vw.do__4(writer, rec.do__5());
        writer.do__14(rec.if__3() & 0xffffffffL);

        if ((rec.if__3() & 0xffffffffL) > 0) {
            com.aspose.slides.internal.c7.int_.do__5(writer, rec.for__3());
        }

     return true;
    }

}
