package com.aspose.slides.internal.bv;

/**
 * Writes the do__5 value and a count, then the for__3 payload through int_.do__5 only when the
 * count is nonzero.
 */
public class s extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        do__4(record, writer);

        final com.aspose.slides.internal.bc.ae rec = (com.aspose.slides.internal.bc.ae) record;
        final com.aspose.slides.internal.c0.class_ vw = new com.aspose.slides.internal.c0.class_();
        vw.do__4(writer, rec.do__5());
        // The mask keeps negative counts from being sign-extended.
        writer.do__14(rec.if__3() & 0xffffffffL);

        if ((rec.if__3() & 0xffffffffL) > 0) {
            com.aspose.slides.internal.c7.int_.do__5(writer, rec.for__3());
        }

        return true;
    }

}
