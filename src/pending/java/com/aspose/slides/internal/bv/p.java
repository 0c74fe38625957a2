package com.aspose.slides.internal.bv;

public class p extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        do__4(record, writer);

        final com.aspose.slides.internal.bc.aa rec = (com.aspose.slides.internal.bc.aa) record;
        final com.aspose.slides.internal.c0.class_ vw = new com.aspose.slides.internal.c0.class_();
        vw.do__4(writer, rec.do__5());
        // The count guards both the do__5 payload and the raw bytes after it.
        writer.do__14(rec.if__3() & 0xffffffffL);

        if ((rec.if__3() & 0xffffffffL) > 0) {
            com.aspose.slides.internal.c7.int_.do__5(writer, rec.for__3());
            // The bytes are copied one by one after the payload. An empty array adds nothing.
            for (byte b : rec.int__2()) {
                writer.do__7(b);
            }
        }

        return true;
    }
}
