package com.aspose.slides.internal.colorconversion;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.DefaultProfiles;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.io3.StreamFactory;
import com.aspose.slides.internal.jpegencoder.JpegEncoderOptions;
import com.aspose.slides.internal.imagesink.LengthScaler;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.imaging.PixelConsumer;

/**
 * Class for converting colors from RGB pixels into target pixelformat
 */
public abstract class ColorConverter implements PackedWriter, LengthScaler, PixelConsumer {
    protected PackedWriter output;

    protected PixelFormat format;

    protected byte[] cache = null;

    /**
     * Create converter instance from target color space
     */
    public static ColorConverter create(PackedWriter output, JpegEncoderOptions
            options) {
        // The sampling value picks the converter: 0 gray, 1 YCbCr, 2 CMYK through ICC profiles, 3
        // YCCK through ICC profiles, 4 plain RGB. Any other value throws
        // ArgumentOutOfRangeException.
        ColorConverter cc = null;
        switch (options.getSampling()) {
            case 2:

            {
                // Fills only the empty profile slots on the caller's options object, so those
                // options keep the defaults after this call.
                ensureProfiles(options);
                // The luma and chroma quant table slots carry the input and output profile bytes
                // for the ICC converters.
                ByteStream inProfile = (options.getQuantTableLuma() != null) ? StreamFactory.createStream
                        (options.getQuantTableLuma().getData(), true) : null;
                ByteStream outProfile = (options.getQuantTableChroma() != null)
                        ? StreamFactory.createStream(options.getQuantTableChroma().getData(), true) : null;
                cc = new IccCmykConverter(output, inProfile, outProfile);
                break;
            }

            case 3: {
                ensureProfiles(options);
                ByteStream inProfile = options.getQuantTableLuma() != null ? StreamFactory.createStream(options.getQuantTableLuma().getData(), true) : null;
                ByteStream outProfile = options.getQuantTableChroma() != null ? StreamFactory.createStream(options.getQuantTableChroma().getData(), true) : null;
                cc = new
                IccYcckConverter(output, inProfile, outProfile);
                break;
            }
            case 0:
                cc = new YCbCrGrayConverter(output);
                break;
            case 1:
                cc = new YCbCrConverter(output);
                break;
            case 4:
                cc = new RgbConverter(output);
                break;
            default: {
                throw new ArgumentOutOfRangeException();
            }
        }
        return cc;
    }

    /**
     * Encode RGB pixels once, cache the result and pass it to the output
     */
    @Override
    public final void consume(IntRectangle rect, int[] pixels, IntPoint2 rowOffset, IntPoint2 columnOffest) {
        // Only the first call's pixels are encoded. Later calls send the same cached bytes until
        // reset() clears the cache.
        byte[] buffer = getBytes(pixels);
        output.writePacked(rect.copy(), buffer, rowOffset.copy(), columnOffest.copy());
    }

    /**
     * Convert RGB bytes once, cache the result and pass it to the output
     */
    @Override
    public final void writePacked(IntRectangle rect, byte[] pixels, IntPoint2 rowOffset, IntPoint2 columnOffset) {
        // The cache is shared with getBytes, so whichever of writeBytes or writePixels runs first
        // fixes the bytes both of them pass on until reset().
        if (cache == null) {
            cache = new byte[pixels.length / 3 * format.bytesPerPixel()];
            convertBytes(pixels, cache);
        }
        output.writePacked(rect.copy(), cache, rowOffset.copy(), columnOffset.copy());
    }

    /**
     * Pixels values being converted from 3 bytes to emitted pixelformat, size should be increased accordingly
     */
    @Override
    public final long scaleLength(long length) {
        // For a length of 12 and a 4-byte format this gives 12 / 3 * 4 = 16.
        return length / 3 * format.bytesPerPixel();
    }

    /**
     * Transform RGB bytes into converted color bytes
     *
     * @param src Rgb pixels
     * @param dst target array for writing converted bytes
     */
    protected abstract void convertBytes(byte[] src, byte[] dst);

    /**
     * Encode RGB pixels sample into converted color bytes
     *
     * @param rgb rgb pixels
     */
    protected abstract byte[] encodePixels(int[] rgb);

    /**
     * Returns the cached bytes if present and ignores rgb in that case. Otherwise it encodes rgb
     * and keeps the result.
     */
    protected final byte[] getBytes(int[] rgb) {
        if (cache == null) {
            cache = encodePixels(rgb);
        }
        return cache;
    }

    /**
     * Luma gets the default profile and chroma gets the fallback profile. Slots that are already
     * set are left as they are.
     */
    private static void ensureProfiles(JpegEncoderOptions options) {
        if (options.getQuantTableLuma() == null)
            options.setQuantTableLuma(DefaultProfiles.defaultProfile());

        if (options.getQuantTableChroma() == null)
            options.setQuantTableChroma(DefaultProfiles.fallbackProfile());
    }


    public void setOutput(PackedWriter value) {
        output = value;
    }

    /**
     * Must be called between images, or the next write sends the previous image's bytes.
     */
    public void reset() {
        cache = null;
    }
}
