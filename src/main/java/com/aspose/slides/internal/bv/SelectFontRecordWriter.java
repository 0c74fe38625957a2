package com.aspose.slides.internal.bv;

public class SelectFontRecordWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.SelectFontRecord rec = (com.aspose.slides.internal.metafile2.SelectFontRecord) record;
        final com.aspose.slides.internal.recordwriters.TrailerWriter trailerWriter = new com.aspose.slides.internal.recordwriters.TrailerWriter();

        writer.writeUInt32(rec.getIhFonts() & 0xffffffffL);

        final int EXT_LOGFONT_SIZE = 320;
        // The size minus 12 gives the block length, e.g. 332 gives 320.
        int logFontSize = rec.getSize() - 12;

        // This is taken before trailerWriter writes, so the seek lands logFontSize bytes past it no
        // matter how much trailerWriter wrote.
        long pos = writer.getBaseStream().getPosition();
        trailerWriter.write(writer, rec.getLogFont());
        // skip to the end of the block
        writer.getBaseStream().seek(pos + logFontSize,
                com.aspose.slides.internal.io2.ByteStream.SEEK_BEGIN);

        return true;
    }

}
