package com.aspose.slides.internal.ba;

public class boolean_ extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        com.aspose.slides.internal.bc.abstract_ taggedPayload = new com.aspose.slides.internal.bc.abstract_(record[0]);
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        taggedPayload.do__5((int) (reader.native__2() & 0xffffL));
        taggedPayload.do__8(reader.native__2());
        taggedPayload.do__9(reader.case__2((int) taggedPayload.do__7()));
        record[0] = taggedPayload;
        return true;
    }
}
