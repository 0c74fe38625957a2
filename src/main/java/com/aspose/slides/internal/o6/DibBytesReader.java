package com.aspose.slides.internal.o6;

import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads a device-independent bitmap stored in a metafile record: the bitmap info header with its
 * colour table, followed directly by the pixel bits, from the reader's current position.
 */
public final class DibBytesReader {
    private DibBytesReader() {
    }

    /** Reads the header and bits as one block of the given size; fewer bytes come back at the end of the stream. */
    public static byte[] readDibBytes(BinaryReader reader, int size) {
        return reader.readBytesUpTo(size);
    }

    /** Reads a header of headerSize bytes and the bitsSize bytes of bits that follow it. */
    public static byte[] readDibBytes(BinaryReader reader, int headerSize, int bitsSize) {
        return reader.readBytesUpTo(headerSize + bitsSize);
    }
}
