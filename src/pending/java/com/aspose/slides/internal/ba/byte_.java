package com.aspose.slides.internal.ba;

public class byte_ extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        com.aspose.slides.internal.bc.else_ rectangleRecord = new com.aspose.slides.internal.bc.else_(record[0]);
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        rectangleRecord.do__6(reader.native__2());
        rectangleRecord.if__4(reader.native__2());
        rectangleRecord.for__4(reader.native__2());
        rectangleRecord.int__3(reader.native__2());
        record[0] = rectangleRecord;
        return true;
    }
}
