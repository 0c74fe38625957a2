package com.aspose.slides.internal.bv;

public class return_ extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        // This is the position before do__4. The seek below is measured from it.
        final long start = writer.do__4().getPosition();
        do__4(record, writer);

        final com.aspose.slides.internal.bc.default_ rec = (com.aspose.slides.internal.bc.default_) record;

        writer.do__14(rec.do__5() & 0xffffffffL);
        writer.do__14(rec.if__3() & 0xffffffffL);

        // The writer jumps to start plus if__3 only when do__5 is nonzero, e.g. start 200 and
        // offset 40 gives 240. The payload is written there.
        if ((rec.do__5() & 0xffffffffL) > 0) {
            // origin 0: relative to the beginning of the stream
            writer.do__4().seek(
                    start + (rec.if__3() & 0xffffffffL),
                    0);

            com.aspose.slides.internal.bw.case_.do__5(writer, rec.for__3());
        }

        // This runs whether or not the payload was written, and before the last field.
        com.aspose.slides.internal.cv.do_.do__6(writer.do__4(), 4);

        writer.do__14(rec.int__2() & 0xffffffffL);

        return true;
    }

}
