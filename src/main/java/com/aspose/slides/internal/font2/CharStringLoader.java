/*
 * Loads one dictionary entry of a compact font into a GlyphEntry. It first parses the entry's
 * bytes with a top-dictionary reader, which fills the entry's FontInfo. If that info locates a
 * private block, the block is read from the shared stream and parsed into the entry's private
 * info, and that info may point the stream at a subroutine table. Finally the subroutine bias is
 * taken from FontParser2, which sizes it from the loaded table's glyph count.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.io.ByteArrayOutputStream;

class CharStringLoader {
    private CffStreamReader stream;
    private FontParser2 parser;
    private SubsetTableWriter numberWriter;

    public CharStringLoader(FontParser2 parser, CffStreamReader stream){
        this.stream = stream;
        this.parser = parser;
        this.numberWriter = new SubsetTableWriter(this.stream);
    }

    /**
     * The GlyphEntry must be ready to receive results, because both handlers write into its
     * FontInfo and private info and the subroutine table is filled through getCharStringRef.
     */
    final void loadCharString(GlyphEntry manager, byte[] dict, int offset, int strides) {
        byte[] buff;
        DefaultCommandHandler commandHandler = new DefaultCommandHandler();
        commandHandler.setContext(new CffTopDictReader(commandHandler, manager.getFontInfo(), false));

        ByteStream tmpByteStream = new ByteStream(dict, offset, strides);
        commandHandler.run(tmpByteStream);

        // subrsOffset is the private block's stream offset and strokeWidthMin is its byte length;
        // both default to Long.MIN_VALUE in FontInfo, so an entry whose dictionary set neither
        // skips the private block.
        if ((manager.getFontInfo().subrsOffset > 0) && (manager.getFontInfo().strokeWidthMin > 0)) {
            this.stream.seek(manager.getFontInfo().subrsOffset);
            int size = (int)manager.getFontInfo().strokeWidthMin;
            // The initial capacity is capped at 4096 so a large declared size does not allocate a
            // large buffer up front; the buffer still grows to hold every byte read.
            ByteArrayOutputStream privateData = new ByteArrayOutputStream(Math.min(size, 4096));

            for (int i = 0; i < size; i++)
                privateData.write(this.stream.readByte());

            buff = privateData.toByteArray();

            Type1Handler type1Handler = new Type1Handler();
            type1Handler.setContext(new PrivateDictParser(type1Handler, manager.getPrivateInfo()));
            type1Handler.run(new ByteStream(buff));

            // Long.MIN_VALUE means the private dictionary gave no subroutine offset; a value that
            // is present counts from the start of the private block, not from the start of the
            // stream.
            if (manager.getPrivateInfo().subrs != Long.MIN_VALUE) {
                this.stream.seek(manager.getFontInfo().subrsOffset + manager.getPrivateInfo().subrs);

                this.numberWriter.write(manager.getCharStringRef());
            }
        }

        // This runs even when no subroutine table was read, so the bias is then derived from
        // whatever count getCharStringRef already reports.
        manager.setSubrBias(this.parser.getSubrBias(TypeCasts.toUInt16(manager.getCharStringRef().getGlyphCount(),9)));
    }

}
