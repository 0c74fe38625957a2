package com.aspose.slides.internal.bv;

public class protected_ extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        do__4(record, writer);

        final com.aspose.slides.internal.bc.b rec = (com.aspose.slides.internal.bc.b) record;
        final com.aspose.slides.internal.c0.class_ vw = new com.aspose.slides.internal.c0.class_();

        vw.do__4(writer, rec.do__5());
        // These are three unsigned 32-bit fields. int__2 also chooses which list follows.
        writer.do__14(rec.if__3() & 0xffffffffL);
        writer.do__14(rec.for__3() & 0xffffffffL);
        writer.do__14(rec.int__2() & 0xffffffffL);

        // Every throw_ entry is written, whatever int__2 is.
        for (com.aspose.slides.internal.a9.throw_ sk : rec.try__2().do__4()) {
            new com.aspose.slides.internal.bw.catch_().do__4(writer, sk);
        }

        // Values 0 and 1 write the new_ list and then the int__2 value of try__2. Value 2 writes
        // the try_ list. Any other value writes neither.
        if (rec.int__2() == 0 || rec.int__2() == 0x00000001) {
            for (com.aspose.slides.internal.a9.new_ dk : rec.try__2().if__3()) {
                new com.aspose.slides.internal.bw.for_().do__4(writer, dk);
            }
            writer.do__9(rec.try__2().int__2());
        } else if (rec.int__2() == 0x00000002) {
            for (com.aspose.slides.internal.a9.try_ lk : rec.try__2().for__3()) {
                new com.aspose.slides.internal.bw.int_().do__4(writer, lk);
            }
        }

     return true;
    }

}
