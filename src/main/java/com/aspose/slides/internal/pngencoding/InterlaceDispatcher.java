/*
 * Takes the whole image data and routes it by the header's getPixelBits value. With 0, every row
 * goes through one PngFilterEncoder (through BitPacker below eight bits). With 1, the data goes
 * through Adam7Interlace. Any other value throws. All paths write through the single
 * ImageDataWriter built in the constructor, and release must be called after processing to finish
 * that writer.
 */
package com.aspose.slides.internal.pngencoding;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imageerrors.ImageProcessingException;
import com.aspose.slides.internal.imaging.RowProcessor;
import com.aspose.slides.internal.io.ImageHeader;
import com.aspose.slides.internal.io.StreamWriter;
import com.aspose.slides.internal.pngfilters.PngFilterEncoder;
import com.aspose.slides.internal.pngoutput.ImageDataWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class InterlaceDispatcher implements RowProcessor {
    private final ImageDataWriter reader;
    private final ImageHeader header;

    public InterlaceDispatcher(StreamWriter writer, ImageHeader header) {
        this.header = header;
        // The writer is configured with the header's filter setting and is shared by every encoder
        // this object creates.
        this.reader = new ImageDataWriter(writer, header.getFilter());
    }

    @Override
    public void processRawBytes(IntRectangle region, byte[] data, IntPoint2 code, IntPoint2 task) {
        switch (header.getPixelBits()) {
            default:
                throw new ImageProcessingException("Unsupported png interlace mode.", new NotSupportedException());
            case 0:
                // The encoder is sized for the whole image, so data is expected to hold every row
                // in a single call.
                PngFilterEncoder encoder = new PngFilterEncoder(reader, header.computeRowBytes(TypeCasts.toInt32(header.getWidth(), 10)), TypeCasts.toInt32(header.getHeight(), 10), header.getBytesPerPixel(), header.getInterlace());
                if (TypeCasts.toInt32(header.getBitDepth(), 6) < 8) {
                    (new BitPacker(header, encoder)).processRawBytes(region.copy(), data, code.copy(), task.copy());
                }
                else {
                    encoder.processRawBytes(region.copy(), data, code.copy(), task.copy());
                }
                break;

            case 1:
                (new Adam7Interlace(reader, header)).processRawBytes(region.copy(), data, code.copy(), task.copy());
                break;
        }
    }

    /**
     * Finishes the shared ImageDataWriter, so it belongs after the last processRawBytes call.
     */
    public void release() {
        reader.finish();
    }
}
