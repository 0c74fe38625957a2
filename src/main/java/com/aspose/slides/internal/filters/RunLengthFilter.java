package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf2.StreamOutput;

/**
 * The RunLengthDecode filter. A length byte n of 0 to 127 is followed by n + 1 literal bytes,
 * one of 129 to 255 by a single byte repeated 257 - n times, and 128 ends the data.
 */
public class RunLengthFilter implements StreamFilter {

    @Override
    public final FilterResult decode(ByteStream inStream, ByteStream outStream, AttributeMap decodeDict, int filterNumber) {
        int length;
        while ((length = inStream.readByte()) >= 0 && length != 128) {
            if (length < 128) {
                for (int i = 0; i <= length; i++) {
                    int b = inStream.readByte();
                    if (b < 0) {
                        break;
                    }
                    outStream.writeByte((byte) b);
                }
            } else {
                int b = inStream.readByte();
                if (b < 0) {
                    break;
                }
                for (int i = 0; i < 257 - length; i++) {
                    outStream.writeByte((byte) b);
                }
            }
        }
        outStream.flush();
        return new FilterResult(decodeDict);
    }

    @Override
    public void write(StreamOutput writer) {
        writer.writeEntry("/Filter", "/RunLengthDecode");
    }

    @Override
    public ByteStream wrap(ByteStream stream) {
        return new EncodingStream(stream) {
            @Override
            protected byte[] encode(byte[] buffer, int offset, int count) {
                return encodeRuns(buffer, offset, count);
            }
        };
    }

    /**
     * Runs of 2 to 128 equal bytes become repeat runs; other bytes go in literal runs of up to 128.
     */
    static byte[] encodeRuns(byte[] buffer, int offset, int count) {
        MemoryStream out = new MemoryStream();
        int end = offset + count;
        int i = offset;
        while (i < end) {
            int run = 1;
            while (i + run < end && run < 128 && buffer[i + run] == buffer[i]) {
                run++;
            }
            if (run > 1) {
                out.writeByte((byte) (257 - run));
                out.writeByte(buffer[i]);
                i += run;
                continue;
            }
            int start = i;
            // A literal run stops before the next pair of equal bytes, which start a repeat run.
            while (i < end && i - start < 128 && !(i + 1 < end && buffer[i] == buffer[i + 1])) {
                i++;
            }
            out.writeByte((byte) (i - start - 1));
            out.write(buffer, start, i - start);
        }
        out.writeByte((byte) 128);
        return out.toArray();
    }
}
