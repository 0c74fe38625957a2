package com.aspose.slides.internal.bv;

public class throws_ extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        // This is the position before do__4, used by try_ as its base.
        final long start = writer.do__4().getPosition();
        do__4(record, writer);

        final com.aspose.slides.internal.bc.private_ rec = (com.aspose.slides.internal.bc.private_) record;

        writer.do__14(rec.do__5() & 0xffffffffL);
        writer.do__14(rec.if__3() & 0xffffffffL);
        writer.do__14(rec.for__3() & 0xffffffffL);
        writer.do__14(rec.int__2() & 0xffffffffL);
        writer.do__14(rec.try__2() & 0xffffffffL);

        // The char_ payload comes before try_ writes case__2.
        new com.aspose.slides.internal.bw.char_().do__4(writer, rec.byte__3());
        // The last argument here is 0 rather than a masked field.
        new com.aspose.slides.internal.c0.try_(start, rec.public__2(), rec.if__3(),
                rec.for__3(),
                rec.int__2(), rec.try__2(), 0)
                .do__4(writer, rec.case__2());

        return true;
    }

}
