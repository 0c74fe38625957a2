package com.aspose.slides.internal.bv;

/**
 * After do__4, this record writes the two do__5 parts back to back with if__5 and nothing else.
 */
public class synchronized_ extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        do__4(record, writer);

        final com.aspose.slides.internal.bc.e rec = (com.aspose.slides.internal.bc.e) record;

        writer.if__5(rec.do__5().do__4());
        writer.if__5(rec.do__5().if__3());

        return true;
    }

}
