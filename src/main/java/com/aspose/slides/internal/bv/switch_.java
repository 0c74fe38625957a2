package com.aspose.slides.internal.bv;

public class switch_ extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.SelectFontRecord rec = (com.aspose.slides.internal.metafile2.SelectFontRecord) record;
        final com.aspose.slides.internal.recordwriters.TrailerWriter tw = new com.aspose.slides.internal.recordwriters.TrailerWriter();

        writer.writeUInt32(rec.getIhFonts() & 0xffffffffL);

        final int EXT_LOGFONT_SIZE = 320;
        // The size minus 12 gives the block length, e.g. 332 gives 320.
        int logFontSize = rec.getSize() - 12;

        // This is taken before tw writes, so the seek lands logFontSize bytes past it no matter
        // how much tw wrote.
        long pos = writer.getBaseStream().getPosition();
        tw.write(writer, rec.getLogFont());
        // skip to the end of the block; origin 0 is the beginning of the stream
        writer.getBaseStream().seek(pos + logFontSize,
                0);

        return true;
    }

}
