package com.aspose.slides.internal.bv;

public class q extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        do__4(record, writer);

        final com.aspose.slides.internal.bc.z rec = (com.aspose.slides.internal.bc.z) record;
        final com.aspose.slides.internal.c0.class_ vw = new com.aspose.slides.internal.c0.class_();
        vw.do__4(writer, rec.do__5());
        // The count is written as unsigned 32-bit, e.g. -1 becomes 4294967295.
        writer.do__14(rec.if__3() & 0xffffffffL);

        // Both the payload and the trailing raw bytes are skipped when the count is zero.
        if ((rec.if__3() & 0xffffffffL) > 0L) {
            com.aspose.slides.internal.c7.int_.do__4(writer, rec.for__3());
            for (byte b : rec.int__2()) {
                writer.do__7(b);
            }
        }

        return true;
    }

}
