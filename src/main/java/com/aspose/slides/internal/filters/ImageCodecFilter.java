package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.imageinfo.ImageSize;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf2.StreamOutput;

/**
 * Compresses image rows that carry a leading PNG filter byte, as the encoded images of filter
 * types 6 and 7 do: type 6 with Flate, type 7 with LZW, both with the PNG predictor named in
 * /DecodeParms so that a reader strips the filter bytes again. The rows hold 8-bit RGB samples.
 */
public class ImageCodecFilter implements StreamFilter {
    private final int filterType;
    private final ImageSize size;

    public ImageCodecFilter(int filterType, ImageSize size) {
        this.filterType = filterType;
        this.size = size;
    }

    private boolean isLzw() {
        return filterType == 7;
    }

    @Override
    public final FilterResult decode(ByteStream inStream, ByteStream outStream, AttributeMap decodeDict, int filterNumber) {
        return isLzw()
                ? new LzwFilter().decode(inStream, outStream, decodeDict, filterNumber)
                : new FlateDecodeFilter().decode(inStream, outStream, decodeDict, filterNumber);
    }

    @Override
    public void write(StreamOutput writer) {
        writer.writeEntry("/Filter", isLzw() ? "/LZWDecode" : "/FlateDecode");
        writer.writeEntry("/DecodeParms", "<< /Predictor 15 /Colors 3 /BitsPerComponent 8 /Columns "
                + size.getWidth() + " >>");
    }

    @Override
    public ByteStream wrap(ByteStream stream) {
        return new EncodingStream(stream) {
            @Override
            protected byte[] encode(byte[] buffer, int offset, int count) {
                return isLzw()
                        ? LzwFilter.encodeLzw(buffer, offset, count)
                        : FlateDecodeFilter.deflate(buffer, offset, count);
            }
        };
    }
}
