package com.aspose.slides.internal.ba;

public class ax extends com.aspose.slides.internal.a0.do_ {
    @Override
    public boolean do__5(com.aspose.slides.internal.bc.ao[] record, com.aspose.slides.internal.fw.class_ data) {
        com.aspose.slides.internal.bc.a0 tag = new com.aspose.slides.internal.bc.a0(record[0]);
        com.aspose.slides.internal.fw.do_ reader = new com.aspose.slides.internal.fw.do_(data);
        tag.do__6(reader.native__2());
        tag.if__4(reader.native__2());
        tag.for__4(reader.native__2());
        // unsigned 32-bit sum of both lengths
        long totalLength = (tag.if__3() & 0xffffffffL) + (tag.for__3() & 0xffffffffL) & 0xffffffffL;
        if ((totalLength & 0xffffffffL) > 0L) {
            tag.do__7(reader.case__2((int) totalLength));
        }
        record[0] = tag;
        return true;
    }
}
