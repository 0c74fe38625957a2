package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf2.StreamOutput;

/**
 * The filter registered for /Crypt: its Identity form leaves the data as it is, so decoding copies
 * the stream. Streams encrypted for a security handler are decrypted before the filters run.
 */
public class RunLengthDecoder implements StreamFilter {

    @Override
    public final FilterResult decode(ByteStream inStream, ByteStream outStream, AttributeMap decodeDict, int filterNumber) {
        byte[] buffer = new byte[4096];
        int n;
        while ((n = inStream.read(buffer, 0, buffer.length)) > 0) {
            outStream.write(buffer, 0, n);
        }
        outStream.flush();
        return new FilterResult(decodeDict);
    }

    @Override
    public void write(StreamOutput writer) {
        writer.writeEntry("/Filter", "/Crypt");
    }

    @Override
    public ByteStream wrap(ByteStream stream) {
        return new EncodingStream(stream) {
            @Override
            protected byte[] encode(byte[] buffer, int offset, int count) {
                byte[] data = new byte[count];
                System.arraycopy(buffer, offset, data, 0, count);
                return data;
            }
        };
    }
}
