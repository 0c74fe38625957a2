/*
 * Decodes a requested rectangle of a JPEG frame through a BitDepthScaler and passes the scaled
 * pixel planes to the base class, which converts them into the target image and reports the area
 * to the writer.
 */
package com.aspose.slides.internal.jpeg;

import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.internal.io3.ProcessingState;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.ColorConfig;
import com.aspose.slides.internal.io3.MemoryLimit;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.io3.ScaleRatio;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.jpegio.ShapeCollection;
import com.aspose.slides.internal.jpeg5.BitDepthScaler;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.awt.image.BufferedImage;

public class BaselineEncoder extends ScanEncoderBase<BitDepthScaler> implements ShapeCollection {

    public BaselineEncoder(BitDepthScaler source, PackedWriter context, ProcessingOptions co, ScaleRatio ratio,
                           ColorConfig options, ProcessingState decodeOptions, BufferedImage image) {
        super(source, context, co, ratio, options, decodeOptions, image);
    }

    @Override
    public final void encode(IntRectangle rect) {
        // The request is refused before any decoding when a positive memory limit is set and the
        // area times sizeOf(9) exceeds it; a limit of zero or less turns the check off.
        if (MemoryLimit.getLimit() > 0
                && rect.getWidth() * rect.getHeight() * TypeCasts.sizeOf(9) > MemoryLimit.getLimit()) {
            throw new OutOfMemoryException();
        }

        // Resetting first means initialization starts from a reset reader rather than from a
        // position left by an earlier encode.
        source.getFrame().getReader().reset();
        source.initialize(this.source.getFrame().getReader(), rect.copy());
        // The scaled planes become the blocks that writeBlocks converts with the stride taken from
        // the frame header.
        writeBlocks(source.getScaledPixels());
    }
}
