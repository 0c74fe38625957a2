/*
 * Converts RGB pixels into four-byte YCCK output for the base converter, which caches the result
 * and forwards it to the output writer. Each pixel goes through a colour transform chain built
 * from two profiles to get CMYK. The inverted CMY part is then turned into luma and chroma, and
 * all four channels are stored inverted. The byte-triple and packed-int entry points repeat the
 * same arithmetic.
 */
package com.aspose.slides.internal.colorconversion;

import com.aspose.slides.internal.colortransform.ColorTransformChain;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.DefaultProfiles;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.colorerrors.InvalidLengthException;
import com.aspose.slides.internal.iccexceptions.InvalidProfileException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class IccYcckConverter extends ColorConverter {
    private final ColorTransformChain transform;

    public IccYcckConverter(PackedWriter output, ByteStream inputStream, ByteStream outputStream) {
        this.output = output;
        format = PixelFormat.ycck();

        // The chain is always built here, so both profile streams are loaded without a null check.
        // An InvalidProfileException on either one swaps in the default or fallback profile data.
        transform = new ColorTransformChain();
        try {
            transform.loadProfile(inputStream);
        } catch (InvalidProfileException e) {
            transform.loadProfile(DefaultProfiles.defaultProfile().getData());
        }

        try {
            transform.loadProfile(outputStream);
        } catch (InvalidProfileException e) {
            transform.loadProfile(DefaultProfiles.fallbackProfile().getData());
        }


    }

    @Override
    protected void convertBytes(byte[] src, byte[] dst) {
       // Three source bytes map to four target bytes per pixel, so lengths that are not whole
       // multiples are rejected up front.
       if (src.length % 3 != 0 || dst.length % 4 != 0) {
            throw new InvalidLengthException();
        }
        double[] in = new double[3];
        double[] out = new double[4];
        for (int srcIndex = 0, dstIndex = 0; srcIndex < src.length; srcIndex += 3, dstIndex += 4) {

            in[0] = ((double) (src[srcIndex] & 0xff)) / (double) 0xff;
            in[1] = ((double) (src[srcIndex + 1] & 0xff)) / (double) 0xff;
            in[2] = ((double) (src[srcIndex + 2] & 0xff)) / (double) 0xff;

            transform.transformDouble(in, out);

            double c = out[0] * 0xff;
            double m = out[1] * 0xff;
            double y = out[2] * 0xff;
            double k = out[3] * 0xff;

            // Scaled c, m and y are clamped to 0..255 and inverted, which gives RGB-like values
            // for the luma and chroma formulas. k stays an ink amount until it is written.
            c = 0xff - clamp(c, 0, 0xff);
            m = 0xff - clamp(m, 0, 0xff);
            y = 0xff - clamp(y, 0, 0xff);


            // RGB-to-YCbCr weights with a 128 chroma offset. The three luma weights sum to 1, so
            // equal inputs give an equal Y.
            double Y = 0.299 * c + 0.587 * m + 0.114 * y;
            double Cb = 128 - 0.16874 * c - 0.33126 * m + 0.5 * y;
            double Cr = 128 + 0.5 * c - 0.41869 * m - 0.08131 * y;


            // All four channels are clamped and stored inverted. Example: transform output (0, 0,
            // 0, 0) gives c = m = y = 255, so Y = 255 and Cb = Cr = 128, written as bytes 0, 127,
            // 127, 255.
            dst[dstIndex + 0] = TypeCasts.toByte((0xff - clamp(Y, 0, 0xff)), 14);
            dst[dstIndex + 1] = TypeCasts.toByte((0xff - clamp(Cb, 0, 0xff)), 14);
            dst[dstIndex + 2] = TypeCasts.toByte((0xff - clamp(Cr, 0, 0xff)), 14);
            dst[dstIndex + 3] = TypeCasts.toByte((0xff - clamp(k, 0, 0xff)), 14);
        }
    }

    @Override
    protected byte[] encodePixels(int[] rgb) {
        byte[] dst = new byte[rgb.length * 4];
        double[] out = new double[4];
        for (int srcIndex = 0, dstIndex = 0; srcIndex < rgb.length; srcIndex++, dstIndex += 4) {

            // Red, green and blue come from bits 16, 8 and 0 of each int; the top byte is ignored.
            byte r = (byte) ((rgb[srcIndex] >> 16) & 0xff);
            byte g = (byte) ((rgb[srcIndex] >> 8) & 0xff);
            byte b = (byte) (rgb[srcIndex] & 0xff);

            double[] in = {
                    ((double) (r & 0xff)) / ((double) 0xff),
                    ((double) (g & 0xff)) / ((double) 0xff),
                    ((double) (b & 0xff)) / ((double) 0xff)
            };

            transform.transformDouble(in, out);

            double c = out[0] * 0xff;
            double m = out[1] * 0xff;
            double y = out[2] * 0xff;
            double k = out[3] * 0xff;

            c = 0xff - clamp(c, 0, 0xff);
            m = 0xff - clamp(m, 0, 0xff);
            y = 0xff - clamp(y, 0, 0xff);


            double Y = 0.299 * c + 0.587 * m + 0.114 * y;
            double Cb = 128 - 0.16874 * c - 0.33126 * m + 0.5 * y;
            double Cr = 128 + 0.5 * c - 0.41869 * m - 0.08131 * y;

            dst[dstIndex + 0] = TypeCasts.toByte((0xff - clamp(Y, 0, 0xff)), 14);
            dst[dstIndex + 1] = TypeCasts.toByte((0xff - clamp(Cb, 0, 0xff)), 14);
            dst[dstIndex + 2] = TypeCasts.toByte((0xff - clamp(Cr, 0, 0xff)), 14);
            dst[dstIndex + 3] = TypeCasts.toByte((0xff - clamp(k, 0, 0xff)), 14);


        }
        return dst;
    }

    private static double clamp(double value, double min, double max) {
        if (value < min)
            return min;
        if (value > max)
            return max;
        return value;
    }


}
