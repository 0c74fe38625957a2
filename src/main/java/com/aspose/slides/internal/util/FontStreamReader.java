package com.aspose.slides.internal.util;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * Reads the big-endian numbers of font files (TrueType, OpenType, CFF) from a stream, at its
 * current position.
 */
public class FontStreamReader {
    private final ByteStream stream;

    public FontStreamReader(ByteStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        this.stream = stream;
    }

    /**
     * The next byte (0..255).
     *
     * @throws EndOfStreamException at the end of the stream.
     */
    private int readByte() {
        int b = stream.readByte();
        if (b < 0) {
            throw new EndOfStreamException("Unable to read beyond the end of the stream.");
        }
        return b;
    }

    public short readInt16() {
        return (short) readUInt16();
    }

    public int readUInt16() {
        return (readByte() << 8) | readByte();
    }

    public int readInt32() {
        return (readByte() << 24) | (readByte() << 16) | (readByte() << 8) | readByte();
    }

    public long readUInt32() {
        return readInt32() & 0xFFFFFFFFL;
    }

    public ByteStream getStream() {
        return stream;
    }
}
