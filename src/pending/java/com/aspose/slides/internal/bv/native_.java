package com.aspose.slides.internal.bv;

public class native_ extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        do__4(record, writer);

        final com.aspose.slides.internal.bc.switch_ rec = (com.aspose.slides.internal.bc.switch_) record;
        // Keeps only the low 16 bits, e.g. 0x12345 is written as 0x2345.
        writer.do__14(rec.for__3() & 0xffff);
        // This field is masked to unsigned 32-bit.
        writer.do__14(rec.do__7() & 0xffffffffL);
        writer.do__9(rec.if__3());
        return true;
    }

}
