/*
 * Holds the state the JPEG encoders share: the decoder state they read, the writer that receives
 * finished areas, the colour model and the target image. Subclasses set region and tile and then
 * call writeBlocks, which derives a byte stride from the frame header, chooses a converter sized
 * to the tile, converts the planes into the image and reports the tile's bounds. When a caller's
 * colour model differs in type from the source, the masked converters are chosen, fed by two
 * streams from the processing state or from DefaultStreams.
 */
package com.aspose.slides.internal.jpeg;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.ProcessingState;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.ColorConfig;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.io3.DefaultStreams;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.io3.ScaleRatio;
import com.aspose.slides.internal.common.BitMath;
import com.aspose.slides.internal.jpeg5.DecoderState;
import com.aspose.slides.internal.jpegconv.BgrConverter;
import com.aspose.slides.internal.jpegconv.GrayConverter;
import com.aspose.slides.internal.jpegconv.MaskedConverter;
import com.aspose.slides.internal.jpegconv.MaskedPlanarConverter;
import com.aspose.slides.internal.jpegconv.PixelConverter;
import com.aspose.slides.internal.jpegconv.PlainConverter;
import com.aspose.slides.internal.jpegconv.Rgb24Converter;
import com.aspose.slides.internal.jpegconv.Rgb8Converter;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

import java.awt.image.BufferedImage;

/**
 * Shared base for encoders that take decoded component planes from a decoder state, convert them
 * into the target image and report each finished area to a PackedWriter.
 */
public class ScanEncoderBase<T extends DecoderState> {
    protected final boolean needsConversion;

    /**
     * Area covered by the current pass's buffers; TiledEncoder sets it per band and uses its width
     * and height when transforming buffers.
     */
    protected IntRectangle region = new IntRectangle();

    /**
     * Exact part of the image decoded in the current pass; its size sizes the converter and its
     * corners are reported to the writer.
     */
    protected IntRectangle tile = new IntRectangle();

    /**
     * Supplies the primary and secondary streams for masked converters unless it reports itself
     * disabled.
     */
    private final ProcessingState options;

    protected final T source;

    protected final PackedWriter context;

    protected final ProcessingOptions colorModel;

    protected final ScaleRatio ratio;

    private final BufferedImage image;

    ScanEncoderBase(T source, PackedWriter context, ProcessingOptions colorModel, ScaleRatio ratio,
                    ColorConfig colorConfig, ProcessingState options, BufferedImage image) {
        this.source = source;
        this.context = context;
        this.ratio = ratio;

        // With no colour model given, the source's own options are used in its place.
        this.colorModel = colorModel != null ? colorModel : this.source.getOptions();
        // Tests the argument, not the field, so a null model always leaves needsConversion false,
        // and equal type codes also leave it false.
        this.needsConversion = colorModel != null &&
                this.source.getOptions().getByteSource().getType() != colorModel.getByteSource().getType();

        this.options = options;
        this.image = image;
    }

    protected void writeBlocks(byte[][] blocks) {
        tile.copy().offset(-region.getX(), -region.getY());
        PixelFormat srcCS = this.source.getOptions().getByteSource();
        // Row length in bytes: a width value from the header times sample precision in bits,
        // rounded up to whole bytes; e.g. 100 at precision 12 gives 1200 bits, so ceilDiv gives
        // 150.
        int stride = BitMath.ceilDiv(TypeCasts.toInt32(source.getFrame().getFrameHeader().getWidth(), 8) *
                source.getFrame().getFrameHeader().getPrecision(), 8);
        // The converter is sized to the tile, while the stride describes a full frame row.
        PixelConverter converter = createConverter(tile.getWidth(), tile.getHeight(), srcCS);
        converter.convert(blocks, stride);
        // The writer gets the tile plus its top-left and bottom-right corners as separate points.
        context.writePacked(tile.copy(), new byte[0], tile.getLocation().copy(), new IntPoint2(tile.getRight(),
                tile.getBottom()));
    }

    // Picks the pixel converter by the numeric type code of the source colour space.
    private PixelConverter createConverter(int strideWidth, int strideHeight, PixelFormat srcCS) {
        // Types 5 and 4 use a masked converter only when the colour model differs; the other
        // listed types ignore needsConversion, and any other type code throws.
        if (srcCS.getType() == 5) {
            if (needsConversion) {
                return new MaskedConverter(strideWidth, strideHeight, new OffsetStream(getPrimaryClass()),
                        new OffsetStream(getSecondaryClass()), image);
            }
            return new PlainConverter(strideWidth, strideHeight, image);
        } else if (srcCS.getType() == 4) {
            if (needsConversion) {
                return new MaskedPlanarConverter(strideWidth, strideHeight, new OffsetStream(getPrimaryClass()),
                        new OffsetStream(getSecondaryClass()), image);
            }
            return new PlainConverter(strideWidth, strideHeight, image);
        } else if (srcCS.getType() == 1) {
            return new GrayConverter(strideWidth, strideHeight, image);
        } else if (srcCS.getType() == 2) {
            return new Rgb24Converter(strideWidth, strideHeight, image);
        } else if (srcCS.getType() == 0) {
            return new Rgb8Converter(strideWidth, strideHeight, image);
        } else if (srcCS.getType() == 3) {
            return new BgrConverter(strideWidth, strideHeight, image);
        }
        throw new NotImplementedException(StringHelper.format("Cannot perform conversion for {0} format.", srcCS));
    }

    /**
     * Falls back to the default primary stream when the state has no primary or is disabled.
     */
    private ByteStream getPrimaryClass() {
        return options.getPrimary() != null && !options.isDisabled()
                ? options.getPrimary().getStream()
                : DefaultStreams.getPrimary().getStream();
    }

    /**
     * Same fallback rule as getPrimaryClass, for the secondary stream.
     */
    private ByteStream getSecondaryClass() {
        return options.getSecondary() != null && !options.isDisabled()
                ? options.getSecondary().getStream()
                : DefaultStreams.getSecondary().getStream();
    }
}
