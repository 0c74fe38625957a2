package com.aspose.slides.internal.bv;

/**
 * After do__4, only the do__5 value is written, through class_. Nothing else follows.
 */
public class static_ extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        do__4(record, writer);

        final com.aspose.slides.internal.bc.finally_ rec = (com.aspose.slides.internal.bc.finally_) record;
        final com.aspose.slides.internal.c0.class_ vw = new com.aspose.slides.internal.c0.class_();
        vw.do__4(writer, rec.do__5());

        return true;
    }

}
