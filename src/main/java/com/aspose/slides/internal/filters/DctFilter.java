package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf2.StreamOutput;

import java.io.ByteArrayOutputStream;

/**
 * The DCTDecode filter (baseline JPEG). Decoding leaves the JPEG data as it is, since the image
 * that reads a DCT-filtered stream (JpegImage, or PngImage after its last filter) decodes the
 * JPEG file itself; written streams likewise carry JPEG data as it is, since image data reaches
 * this filter already JPEG-encoded.
 */
public class DctFilter implements StreamFilter {

    @Override
    public final FilterResult decode(ByteStream inStream, ByteStream outStream, AttributeMap decodeDict, int filterNumber) {
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = inStream.read(buffer, 0, buffer.length)) > 0) {
            encoded.write(buffer, 0, n);
        }
        // The JPEG data is passed on as it is: the image classes read it back as a JPEG file.
        byte[] data = encoded.toByteArray();
        outStream.write(data, 0, data.length);
        outStream.flush();
        return new FilterResult(decodeDict);
    }

    @Override
    public void write(StreamOutput writer) {
        writer.writeEntry("/Filter", "/DCTDecode");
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
