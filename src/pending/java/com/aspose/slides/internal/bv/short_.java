package com.aspose.slides.internal.bv;

public class short_ extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        // This is the position before do__4, and it becomes the base that try_ works from.
        final long start = writer.do__4().getPosition();
        do__4(record, writer);

        final com.aspose.slides.internal.bc.double_ rec = (com.aspose.slides.internal.bc.double_) record;

        writer.do__14(rec.do__5() & 0xffffffffL);
        writer.do__14(rec.if__3() & 0xffffffffL);
        writer.do__14(rec.for__3() & 0xffffffffL);
        writer.do__14(rec.int__2() & 0xffffffffL);
        writer.do__14(rec.try__2() & 0xffffffffL);
        writer.do__14(rec.byte__3() & 0xffffffffL);

        // try_ gets the four fields just written plus the low 16 bits of if__3, e.g. 0x10008 gives
        // 8.
        new com.aspose.slides.internal.c0.try_(start, rec.public__2(), rec.for__3(),
                rec.int__2(),
                rec.try__2(), rec.byte__3(),
                (int)(rec.if__3() & 0xFFFF))
                .do__4(writer, rec.case__2());

        return true;
    }

}
