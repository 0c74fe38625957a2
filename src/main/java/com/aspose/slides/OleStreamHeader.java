package com.aspose.slides;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * The temporary path field of an OLE 1.0 native package stream ("\u0001Ole10Native"), which comes
 * between the file path and the file data: a 32-bit byte count, then that many bytes of ANSI text
 * ending in a zero byte.
 */
final class OleStreamHeader {

    private final int length;

    private final byte[] path;

    private OleStreamHeader(int length, byte[] path) {
        this.length = length;
        this.path = path;
    }

    /**
     * Reads the field at the reader's position. A negative count reads nothing; a count past the
     * end of the stream reads what is left.
     */
    static OleStreamHeader read(BinaryReader reader) {
        int length = reader.readInt32();
        byte[] path = length > 0 ? reader.readBytesUpTo(length) : new byte[0];
        return new OleStreamHeader(length, path);
    }

    /**
     * Throws FormatException when the count is negative, when the stream held fewer bytes than
     * the count, or when the text does not end in a zero byte.
     */
    void validate() {
        if (length < 0 || path.length != length) {
            throw new FormatException("The temporary path of the OLE native stream is truncated.");
        }
        if (length > 0 && path[length - 1] != 0) {
            throw new FormatException("The temporary path of the OLE native stream is not zero-terminated.");
        }
    }
}
