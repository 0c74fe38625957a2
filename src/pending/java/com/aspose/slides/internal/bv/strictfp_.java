package com.aspose.slides.internal.bv;

public class strictfp_ extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        do__4(record, writer);

        final com.aspose.slides.internal.bc.instanceof_ rec = (com.aspose.slides.internal.bc.instanceof_) record;

        final com.aspose.slides.internal.c0.class_ vw = new com.aspose.slides.internal.c0.class_();

        vw.do__4(writer, rec.do__5());
        // This record writes two unsigned 32-bit fields, then two if__5 fields, then the void_
        // payload, in that order.
        writer.do__14(rec.if__3() & 0xffffffffL);
        writer.do__14(rec.for__3() & 0xffffffffL);
        writer.if__5(rec.int__2());
        writer.if__5(rec.try__2());

        final com.aspose.slides.internal.bw.void_ biw = new com.aspose.slides.internal.bw.void_();
        biw.do__4(writer, rec.byte__3());

        return true;
    }

}
