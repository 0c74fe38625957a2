/*
 * Decoding pairs hex digits into bytes: the first digit of a pair waits in high until the second
 * arrives. The encoder that wrap returns writes two uppercase digits per byte and ends each
 * encoded buffer with '>'. write adds the /Filter entry naming this decoding.
 */
package com.aspose.slides.internal.filters;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf2.StreamOutput;

/**
 * The ASCIIHexDecode filter: two hexadecimal digits per byte, white space ignored, '&gt;' ending
 * the data. An odd last digit counts as followed by 0.
 */
public class AsciiHexFilter implements StreamFilter {
    /**
     * The encoder writes uppercase digits; decoding accepts both cases through Character.digit.
     */
    private static final byte[] DIGITS = "0123456789ABCDEF".getBytes(java.nio.charset.StandardCharsets.US_ASCII);

    @Override
    public final FilterResult decode(ByteStream inStream, ByteStream outStream, AttributeMap decodeDict, int filterNumber) {
        // A value of -1 means no first digit is waiting for its pair.
        int high = -1;
        int c;
        while ((c = inStream.readByte()) >= 0 && c != '>') {
            if (c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f' || c == 0) {
                continue;
            }
            int digit = Character.digit((char) c, 16);
            if (digit < 0) {
                throw new IOException("Illegal character in an ASCIIHexDecode stream: " + (char) c);
            }
            if (high < 0) {
                high = digit;
            } else {
                outStream.writeByte((byte) ((high << 4) | digit));
                high = -1;
            }
        }
        // For input "A>" the lone digit A becomes the byte 0xA0.
        if (high >= 0) {
            outStream.writeByte((byte) (high << 4));
        }
        outStream.flush();
        return new FilterResult(decodeDict);
    }

    @Override
    public void write(StreamOutput writer) {
        writer.writeEntry("/Filter", "/ASCIIHexDecode");
    }

    @Override
    public ByteStream wrap(ByteStream stream) {
        return new EncodingStream(stream) {
            @Override
            protected byte[] encode(byte[] buffer, int offset, int count) {
                MemoryStream out = new MemoryStream();
                for (int i = 0; i < count; i++) {
                    int b = buffer[offset + i] & 0xff;
                    // The high nibble comes first, so 0x3F is written as '3' then 'F'.
                    out.writeByte(DIGITS[b >> 4]);
                    out.writeByte(DIGITS[b & 0xf]);
                    // Lines of 64 digits keep the stream readable.
                    if (i % 32 == 31) {
                        out.writeByte((byte) '\n');
                    }
                }
                out.writeByte((byte) '>');
                return out.toArray();
            }
        };
    }
}
