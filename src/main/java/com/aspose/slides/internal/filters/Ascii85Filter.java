/*
 * Decoding reads characters until '~' or the end of the input, builds each base-85 group in a long
 * and writes it out as big-endian bytes. Encoding runs through the stream that wrap returns: each
 * buffer handed to encode becomes ASCII85 text ending in "~>". write adds the /Filter entry that
 * names this decoding to a reader.
 */
package com.aspose.slides.internal.filters;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf2.StreamOutput;

/**
 * The ASCII85Decode filter: each group of five characters '!' to 'u' gives four bytes (base 85),
 * 'z' stands for four zero bytes, white space is ignored and "~&gt;" ends the data. A last group of
 * n characters (2 to 4) gives n - 1 bytes.
 */
public class Ascii85Filter implements StreamFilter {

    @Override
    public final FilterResult decode(ByteStream inStream, ByteStream outStream, AttributeMap decodeDict, int filterNumber) {
        long group = 0;
        int count = 0;
        int c;
        // The loop stops at '~' and never reads the '>' after it, so any bytes past the marker
        // stay in the input.
        while ((c = inStream.readByte()) >= 0 && c != '~') {
            if (c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f' || c == 0) {
                continue;
            }
            // 'z' means four zero bytes only at the start of a group; inside a group it fails the
            // range check below, since 'z' lies above 'u'.
            if (c == 'z' && count == 0) {
                for (int i = 0; i < 4; i++) {
                    outStream.writeByte((byte) 0);
                }
                continue;
            }
            if (c < '!' || c > 'u') {
                throw new IOException("Illegal character in an ASCII85Decode stream: " + (char) c);
            }
            // Five digits can reach 85^5 - 1 = 4437053124, more than 32 bits hold, which is why
            // the group is a long.
            group = group * 85 + (c - '!');
            if (++count == 5) {
                writeGroup(outStream, group, 4);
                group = 0;
                count = 0;
            }
        }
        // One leftover character carries less than one byte, so no output can come from it.
        if (count == 1) {
            throw new IOException("An ASCII85Decode stream ends with a single character.");
        }
        if (count > 1) {
            // The missing characters count as 'u', which rounds the partial group up.
            for (int i = count; i < 5; i++) {
                // For "!!!" the two added 'u' digits give 85^2 - 1 = 7224, so writeGroup emits 2
                // bytes, both 0 (7224 is below 2^24).
                group = group * 85 + 84;
            }
            writeGroup(outStream, group, count - 1);
        }
        outStream.flush();
        return new FilterResult(decodeDict);
    }

    private static void writeGroup(ByteStream outStream, long group, int bytes) {
        for (int i = 0; i < bytes; i++) {
            // Shifts of 24, 16, 8 and 0 give the group most significant byte first; a partial
            // group writes only the leading bytes.
            outStream.writeByte((byte) (group >>> (24 - 8 * i)));
        }
    }

    @Override
    public void write(StreamOutput writer) {
        writer.writeEntry("/Filter", "/ASCII85Decode");
    }

    @Override
    public ByteStream wrap(ByteStream stream) {
        return new EncodingStream(stream) {
            @Override
            protected byte[] encode(byte[] buffer, int offset, int count) {
                MemoryStream out = new MemoryStream();
                int column = 0;
                // The last chunk may hold fewer than 4 bytes; it is padded with zeros and only n +
                // 1 digits are kept, so 2 bytes give 3 characters.
                for (int i = 0; i < count; i += 4) {
                    int n = Math.min(4, count - i);
                    long group = 0;
                    for (int k = 0; k < 4; k++) {
                        group = (group << 8) | (k < n ? buffer[offset + i + k] & 0xff : 0);
                    }
                    // A short all-zero chunk is written as digits, because the decoder expands 'z'
                    // to four bytes.
                    if (group == 0 && n == 4) {
                        out.writeByte((byte) 'z');
                        column++;
                    } else {
                        byte[] digits = new byte[5];
                        for (int k = 4; k >= 0; k--) {
                            // Digits come out least significant first, so they are stored from the
                            // right end of the array.
                            digits[k] = (byte) ('!' + group % 85);
                            group /= 85;
                        }
                        out.write(digits, 0, n + 1);
                        column += n + 1;
                    }
                    // Lines of about 75 characters keep the stream readable.
                    if (column >= 75) {
                        out.writeByte((byte) '\n');
                        column = 0;
                    }
                }
                out.writeByte((byte) '~');
                out.writeByte((byte) '>');
                return out.toArray();
            }
        };
    }
}
