package com.aspose.slides.internal.bv;

public class throw_ extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        do__4(record, writer);

        final com.aspose.slides.internal.bc.native_ rec = (com.aspose.slides.internal.bc.native_) record;

        // The first field is masked to unsigned 32-bit, and the case_ payload follows.
        writer.do__14(rec.do__5() & 0xffffffffL);

        new com.aspose.slides.internal.bw.case_().do__4(writer, rec.if__3());

        return true;
    }

}
