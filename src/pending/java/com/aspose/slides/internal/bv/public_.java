package com.aspose.slides.internal.bv;

/**
 * After do__4, only the do__5 value is written. No count or payload follows.
 */
public class public_ extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        do__4(record, writer);

        final com.aspose.slides.internal.bc.boolean_ rec = (com.aspose.slides.internal.bc.boolean_) record;

        new com.aspose.slides.internal.c0.class_().do__4(writer, rec.do__5());

        return true;
    }

}
