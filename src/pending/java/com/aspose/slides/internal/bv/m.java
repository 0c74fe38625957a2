package com.aspose.slides.internal.bv;

/**
 * Writes the do__5 value and a count, then the for__3 payload only when that count is nonzero.
 */
public class m extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        do__4(record, writer);

        final com.aspose.slides.internal.bc.y rec = (com.aspose.slides.internal.bc.y) record;
        final com.aspose.slides.internal.c0.class_ vw = new com.aspose.slides.internal.c0.class_();
        vw.do__4(writer, rec.do__5());
        // The mask reads the count as unsigned 32-bit, so -1 is written as 4294967295 instead of
        // being sign-extended.
        writer.do__14(rec.if__3() & 0xffffffffL);

        // With a zero count the record ends here and for__3 is not written.
        if ((rec.if__3() & 0xffffffffL) > 0) {
            com.aspose.slides.internal.c7.int_.do__5(writer, rec.for__3());
        }

        return true;
    }

}
