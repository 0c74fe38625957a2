/*
 * Holds the source text of one module stream and converts between that text and its stored form.
 * The stored bytes start at an offset taken from header.getCookie(). The bytes from there to the
 * end are decompressed with Codec and decoded with the code page in the preamble's dirStream
 * record. write encodes the text with that code page, appends a zero byte, compresses the result
 * and writes it to the buffer.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

public class VbaProjectStream {
    private final DocumentContainer stream;
    private final VbaDirectory header;
    private String text;

    /**
     * This constructor leaves text null, so setText must be called before write.
     */
    public VbaProjectStream(VbaDirectory header, DocumentContainer stream) {
        if (header == null) {
            throw new ArgumentNullException();
        }
        if (stream == null) {
            throw new ArgumentNullException();
        }
        this.header = header;
        this.stream = stream;
    }

    public VbaProjectStream(com.aspose.slides.internal.compoundfile.GrowableByteBuffer buffer, VbaDirectory header,
                            DocumentContainer stream) {
        if (buffer == null) {
            throw new ArgumentNullException();
        }
        if (header == null) {
            throw new ArgumentNullException();
        }
        if (stream == null) {
            throw new ArgumentNullException();
        }
        this.header = header;
        this.stream = stream;
        decode(buffer.toByteArray());
    }

    /**
     * Gets the source text.
     */
    public final String getText() {
        return text;
    }

    /**
     * Sets the source text.
     */
    public final void setText(String value) {
        this.text = value;
    }

    public final VbaDirectory getHeader() {
        return header;
    }

    public final DocumentContainer getStream() {
        return stream;
    }

    public final void write(com.aspose.slides.internal.compoundfile.GrowableByteBuffer uncompressedBuffer) {
        com.aspose.slides.internal.encoding.Encoding2 encoding =
                com.aspose.slides.internal.encoding.Encoding2.getEncoding(stream.getPreamble().getDirStream().getIndex() & 0xffff);

        List<Byte> uncompressed = new List<Byte>(com.aspose.slides.ms.System.SystemArray2.asList(
                com.aspose.slides.internal.markup.ExceptionLogger.prepareBytes(encoding.getBytes(text))));
        // A single zero byte is appended after the encoded text before compression.
        uncompressed.addItem((byte) 0);

        uncompressedBuffer.write(Codec.compress(
                com.aspose.slides.internal.markup.ExceptionLogger.toByteArray(uncompressed)));
    }

    private void decode(byte[] compressed) {
        // The mask treats the offset as an unsigned 32-bit value.
        long offset = header.getCookie().getOffset() & 0xffffffffL;
        // An offset past the end throws FormatException2, and an offset equal to the length gives
        // an empty array; with 100 bytes and offset 40, the last 60 bytes are decompressed.
        if (offset > compressed.length) {
            throw new FormatException2();
        }

        byte[] uncompressed = new byte[(int) (compressed.length - offset)];

        com.aspose.slides.ms.System.ArrayCopier.copyArrays(com.aspose.slides.ms.System.SystemArray2.wrap(compressed),
                (int) offset, com.aspose.slides.ms.System.SystemArray2.wrap(uncompressed), 0,
                uncompressed.length);

        text = ByteStringHelper.decodeWithCodePage(Codec.decompress(uncompressed),
                stream.getPreamble().getDirStream().getIndex() & 0xffff);
    }
}
