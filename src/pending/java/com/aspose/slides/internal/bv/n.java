package com.aspose.slides.internal.bv;

/**
 * Writes the do__5 value and a count, then the for__3 payload through int_.do__4 only when the
 * count is nonzero.
 */
public class n extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        do__4(record, writer);

        final com.aspose.slides.internal.bc.x rec = (com.aspose.slides.internal.bc.x) record;
        final com.aspose.slides.internal.c0.class_ vw = new com.aspose.slides.internal.c0.class_();
        vw.do__4(writer, rec.do__5());
        // The count is written as unsigned 32-bit, e.g. -2 becomes 4294967294.
        writer.do__14(rec.if__3() & 0xffffffffL);

        if ((rec.if__3() & 0xffffffffL) > 0) {
            com.aspose.slides.internal.c7.int_.do__4(writer, rec.for__3());
        }

        return true;
    }

}
