package com.aspose.slides.internal.bv;

public class o extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        do__4(record, writer);

        // Writes the do__5 value, then a count, then the for__3 payload only when the count is
        // nonzero.
        final com.aspose.slides.internal.bc.v rec = (com.aspose.slides.internal.bc.v) record;
        final com.aspose.slides.internal.c0.class_ vw = new com.aspose.slides.internal.c0.class_();
        vw.do__4(writer, rec.do__5());
        // The count is masked so a negative int is read as unsigned.
        writer.do__14(rec.if__3() & 0xffffffffL);

        if ((rec.if__3() & 0xffffffffL) > 0) {
            com.aspose.slides.internal.c7.int_.do__4(writer, rec.for__3());
        }

        return true;
    }

}
