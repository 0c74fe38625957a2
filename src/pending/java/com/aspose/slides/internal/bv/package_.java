package com.aspose.slides.internal.bv;

public class package_ extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        // This is taken before do__4, so break_ gets the position where this record started.
        final long start = writer.do__4().getPosition();
        do__4(record, writer);

        final com.aspose.slides.internal.bc.interface_ rec = (com.aspose.slides.internal.bc.interface_) record;
        final com.aspose.slides.internal.c0.class_ vw = new com.aspose.slides.internal.c0.class_();
        vw.do__4(writer, rec.do__5());
        writer.do__14(rec.if__3() & 0xffffffffL);
        // Both fields pass through new__4 with 13 before being written, in this order.
        writer.do__14(com.aspose.slides.internal.ob.for_.new__4(rec.for__3(), 13));
        writer.do__14(com.aspose.slides.internal.ob.for_.new__4(rec.int__2(), 13));
        // The true flag and the start position go to break_ along with try__2.
        new com.aspose.slides.internal.bw.break_(start, true)
                .do__4(writer, rec.try__2());

        return true;
    }

}
