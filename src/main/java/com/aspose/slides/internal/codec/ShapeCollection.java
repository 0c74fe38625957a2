/*
 * Base for pixel writers that turn int pixel data into packed bytes and pass them to a delegate
 * PackedWriter, with a factory that picks a color converter from encoder options. Subclasses
 * supply convertToBytes. consume runs it and forwards the result, while writePacked forwards bytes
 * as they are. scaleLength gives the byte length of a pixel run from options.
 */
package com.aspose.slides.internal.codec;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.imagesink.LengthScaler;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.DefaultProfiles;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.io3.StreamFactory;
import com.aspose.slides.internal.jpegencoder.JpegEncoderOptions;

public abstract class ShapeCollection implements PackedWriter, PixelConsumer, LengthScaler {
    /**
     * Subclasses must set delegate and options before use, since consume, writePacked and
     * scaleLength read them directly.
     */
    protected PackedWriter delegate;
    protected PixelFormat options;

    public static com.aspose.slides.internal.colorconversion.ColorConverter create(PackedWriter dataWriter,
            JpegEncoderOptions options) {
        // Sampling 4 with a profile present is handled as sampling 1; any value outside 0 to 4
        // throws ArgumentOutOfRangeException.
        int sampling = ((options.getSampling() == 4) && options.getProfile() != null) ? 1
                : options.getSampling();
        switch (sampling) {
            case 0:
                return new com.aspose.slides.internal.colorconversion.YCbCrGrayConverter(dataWriter);
            case 1:
                return new com.aspose.slides.internal.colorconversion.YCbCrConverter(dataWriter);
            case 2: {
                // Cases 2 and 3 fill in missing quant tables first, so the streams below are built
                // from either the caller's tables or the defaults; the two cases differ only in
                // the converter class they return.
                ShapeCollection.applyDefaults(options);

                ByteStream byteStream1 = null;

                if (options.getQuantTableLuma() != null) {
                    byteStream1 = StreamFactory.createStream(options.getQuantTableLuma().getData(), true);
                }

                ByteStream byteStream2 = null;

                if (options.getQuantTableChroma() != null) {
                    byteStream2 = StreamFactory.createStream(options.getQuantTableChroma().getData(), true);
                }

                return new com.aspose.slides.internal.colorconversion.IccCmykConverter(dataWriter, byteStream1, byteStream2);
            }
            case 3: {
                ShapeCollection.applyDefaults(options);

                ByteStream byteStream1 = null;

                if (options.getQuantTableLuma() != null) {
                    byteStream1 = StreamFactory.createStream(options.getQuantTableLuma().getData(), true);
                }

                ByteStream byteStream2 = null;

                if (options.getQuantTableChroma() != null) {
                    byteStream2 = StreamFactory.createStream(options.getQuantTableChroma().getData(), true);
                }

                return new com.aspose.slides.internal.colorconversion.IccYcckConverter(dataWriter, byteStream1, byteStream2);
            }
            case 4:
                return new com.aspose.slides.internal.colorconversion.RgbConverter(dataWriter);
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    @Override
    public final void consume(IntRectangle sourceBounds, int[] data, IntPoint2 sourceOffset, IntPoint2 targetOffset) {
        byte[] bytes = this.convertToBytes(data);
        this.delegate.writePacked(sourceBounds.copy(), bytes, sourceOffset.copy(), targetOffset.copy());
    }

    @Override
    public final void writePacked(IntRectangle sourceBounds, byte[] sourceData, IntPoint2 sourceOffset,
            IntPoint2 targetOffset) {
        this.delegate.writePacked(sourceBounds.copy(), sourceData, sourceOffset.copy(), targetOffset.copy());
    }

    /**
     * Three bytes per pixel plus the format's extra bytes; 10 pixels with one extra byte come to
     * 40.
     */
    @Override
    public final long scaleLength(long pixels) {
        int nearLengthIncrement = 3;
        return pixels * (nearLengthIncrement + options.getExtraBytesPerPixel());
    }

    protected abstract byte[] convertToBytes(int[] data);

    /**
     * Writes the defaults into the caller's options object, so they stay set after create returns.
     */
    private static void applyDefaults(JpegEncoderOptions options) {
        if (options.getQuantTableLuma() == null) {
            options.setQuantTableLuma(DefaultProfiles.defaultProfile());
        }
        if (options.getQuantTableChroma() == null) {
            options.setQuantTableChroma(DefaultProfiles.fallbackProfile());
        }
    }
}
