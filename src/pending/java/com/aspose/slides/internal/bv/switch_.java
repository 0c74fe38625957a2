package com.aspose.slides.internal.bv;

public class switch_ extends com.aspose.slides.internal.bu.do_ {

    @Override
    public boolean if__3(com.aspose.slides.internal.bc.ao record, com.aspose.slides.internal.fw.if_ writer) {
        do__4(record, writer);

        final com.aspose.slides.internal.bc.package_ rec = (com.aspose.slides.internal.bc.package_) record;
        final com.aspose.slides.internal.bw.try_ tw = new com.aspose.slides.internal.bw.try_();

        writer.do__14(rec.do__5() & 0xffffffffL);

        final int EXT_LOGFONT_SIZE = 320;
        // The size minus 12 gives the block length, e.g. 332 gives 320.
        int logFontSize = rec.public__2() - 12;

        // This is taken before tw writes, so the seek lands logFontSize bytes past it no matter
        // how much tw wrote.
        long pos = writer.do__4().getPosition();
        tw.do__4(writer, rec.if__3());
        // skip to the end of the block; origin 0 is the beginning of the stream
        writer.do__4().seek(pos + logFontSize,
                0);

        return true;
    }

}
