package com.aspose.slides.internal.bv;

public class new_ extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        // This is the position before do__4 writes anything. It is handed to try_ below as the
        // base for its offsets.
        final long start = writer.do__4().getPosition();
        do__4(record, writer);

        final com.aspose.slides.internal.bc.new_ rec = (com.aspose.slides.internal.bc.new_) record;
        new com.aspose.slides.internal.c0.class_().do__4(writer, rec.do__5());
        writer.if__5(rec.if__3());
        writer.if__5(rec.for__3());
        writer.if__5(rec.int__2());
        writer.if__5(rec.try__2());
        // The import_.do__5 result is written as unsigned 32-bit.
        writer.do__14(
                com.aspose.slides.internal.ct.import_.do__5(rec.byte__3()) & 0xffffffffL);
        writer.if__5(rec.case__2());
        writer.if__5(rec.char__3());
        new com.aspose.slides.internal.bw.const_().do__4(writer, rec.else__2());
        new com.aspose.slides.internal.c0.new_().do__4(writer, rec.goto__3());
        // These five fields are passed to try_ below in the same values.
        writer.do__14(rec.long__3() & 0xffffffffL);
        writer.do__14(rec.this__2() & 0xffffffffL);
        writer.do__14(rec.void__2() & 0xffffffffL);
        writer.do__14(rec.break__2() & 0xffffffffL);
        writer.do__14(rec.catch__2() & 0xffffffffL);

        // The last argument keeps only the low 16 bits of long__3, e.g. 0x00030002 gives 2.
        new com.aspose.slides.internal.c0.try_(start, rec.public__2(), rec.this__2(),
                rec.void__2(), rec.break__2(),
                rec.catch__2(), (int)(rec.long__3() & 0xFFFF))
                .do__4(writer, rec.class__2());

        return true;
    }

}
