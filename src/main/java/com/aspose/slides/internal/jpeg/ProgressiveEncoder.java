/*
 * Decodes a requested rectangle of a JPEG frame through a JpegScanDecoder2 scan decode and hands
 * its output planes to the shared block writer of the base class.
 */
package com.aspose.slides.internal.jpeg;

import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.internal.io3.ProcessingState;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.ColorConfig;
import com.aspose.slides.internal.io3.MemoryLimit;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.io3.ScaleRatio;
import com.aspose.slides.internal.jpeg5.JpegScanDecoder2;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.jpegio.ShapeCollection;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.awt.image.BufferedImage;

public class ProgressiveEncoder extends ScanEncoderBase<JpegScanDecoder2> implements ShapeCollection {

    public ProgressiveEncoder(JpegScanDecoder2 source, PackedWriter context, ProcessingOptions co, ScaleRatio ratio,
                              ColorConfig options, ProcessingState decodeOptions, BufferedImage image) {
        super(source, context, co, ratio, options, decodeOptions, image);
    }

    @Override
    public final void encode(IntRectangle rect) {
        // Same guard as the other encoders: with a positive limit, an area times sizeOf(9) above
        // it throws before the reader is touched; zero or a negative limit skips the check.
        if (MemoryLimit.getLimit() > 0
                && rect.getWidth() * rect.getHeight() * TypeCasts.sizeOf(9) > MemoryLimit.getLimit()) {
            throw new OutOfMemoryException();
        }

        // The reader is reset before decodeScan so each encode call decodes from a reset reader
        // and not from where a previous call stopped.
        this.source.getFrame().getReader().reset();
        this.source.decodeScan(source.getFrame().getReader(), rect.copy());
        // The output planes are only read after decodeScan has filled them for this rectangle.
        writeBlocks(source.getOutputPlanes());
    }
}
