/*
 * Converts RGB pixels into four-byte CMYK output for the base converter, which caches the result
 * and forwards it to the output writer. RGB arrives either as packed ints or as three-byte
 * triples. When both profile streams are given, each pixel goes through a colour transform chain
 * built from them; otherwise a direct arithmetic formula is used. Both paths store each channel
 * inverted, as 255 times one minus the ink amount, so no ink gives 255 and full ink gives 0.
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
import com.aspose.slides.ms.System.SystemMath;

public class IccCmykConverter extends ColorConverter {
    /**
     * Null when either profile stream was missing; every conversion checks it to choose the
     * transform path or the formula path.
     */
    private ColorTransformChain transform;

    public IccCmykConverter(PackedWriter output, ByteStream inputProfile,
                            ByteStream outputProfile) {
        this.output = output;
        format = PixelFormat.cmyk();

        if (inputProfile != null && outputProfile != null) {
            transform = new ColorTransformChain();
            // If the input profile throws InvalidProfileException, the default profile data is
            // loaded instead, so construction still ends with a usable chain.
            try {
                transform.loadProfile(inputProfile);
            } catch (InvalidProfileException e) {
                transform.loadProfile(DefaultProfiles.defaultProfile().getData());
            }

            // Likewise, an invalid output profile is replaced with the fallback profile data.
            try {
                transform.loadProfile(outputProfile);
            } catch (InvalidProfileException e) {
                transform.loadProfile(DefaultProfiles.fallbackProfile().getData
                        ());
            }
        }
    }


    @Override
    protected void convertBytes(byte[] src, byte[] dst) {
        if (transform != null) {
            convertWithTransform(src, dst, transform);
        } else {
            convertWithoutTransform(src, dst);
        }
    }

    @Override
    protected byte[] encodePixels(int[] rgb) {
        if (transform != null) {
            return encodeWithTransform(rgb, transform);
        } else {
            return encodeWithoutTransform(rgb);
        }
    }

    private void convertWithTransform(byte[] src, byte[] dst, ColorTransformChain transform) {
        // Each source pixel takes three bytes and each target pixel four, so lengths that are not
        // whole multiples are rejected before any byte is written.
        if (src.length % 3 != 0 || dst.length % 4 != 0) {
            throw new InvalidLengthException();
        }
        double[] in = new double[3];
        double[] out = new double[4];
        for (int srcIndex = 0, dstIndex = 0; srcIndex < src.length; srcIndex += 3) {

            // Masking with 0xff turns the signed byte into 0..255, and dividing by 255 scales it
            // to 0..1 for the transform.
            in[0] = ((double) (src[srcIndex] & 0xff)) / (double) 0xff;
            in[1] = ((double) (src[srcIndex + 1] & 0xff)) / (double) 0xff;
            in[2] = ((double) (src[srcIndex + 2] & 0xff)) / (double) 0xff;

            transform.transformDouble(in, out);

            double c = out[0];
            double m = out[1];
            double y = out[2];
            double k = out[3];
            // Each ink amount is inverted and clamped to 0..255; for example, c = 0.2 gives 255 ×
            // 0.8 = 204.
            dst[dstIndex++] = TypeCasts.toByte(clamp(0xff * (1 - c), 0, 0xff), 14);
            dst[dstIndex++] = TypeCasts.toByte(clamp(0xff * (1 - m), 0, 0xff), 14);
            dst[dstIndex++] = TypeCasts.toByte(clamp(0xff * (1 - y), 0, 0xff), 14);
            dst[dstIndex++] = TypeCasts.toByte(clamp(0xff * (1 - k), 0, 0xff), 14);
        }
    }

    /**
     * Same steps as the byte path, applied to packed ints. Red, green and blue are read from bits
     * 16, 8 and 0, and the top byte is ignored. The result holds four bytes per input int.
     */
    private byte[] encodeWithTransform(int[] rgb, ColorTransformChain transform) {
        byte[] dst = new byte[rgb.length*4];
        double[] in = new double[3];
        double[] out = new double[4];
        for (int srcIndex = 0, dstIndex = 0; srcIndex < rgb.length; srcIndex++) {
            byte r = (byte) ((rgb[srcIndex] >> 16) & 0xff);
            byte g = (byte) ((rgb[srcIndex] >> 8) & 0xff);
            byte b = (byte) (rgb[srcIndex] & 0xff);
            in[0] = ((double) (r & 0xff)) / ((double) 0xff);
            in[1] = ((double) (g & 0xff)) / ((double) 0xff);
            in[2] = ((double) (b & 0xff)) / ((double) 0xff);

            transform.transformDouble(in, out);

            double c = out[0];
            double m = out[1];
            double y = out[2];
            double k = out[3];
            dst[dstIndex++] = TypeCasts.toByte(clamp(0xff * (1 - c), 0, 0xff), 14);
            dst[dstIndex++] = TypeCasts.toByte(clamp(0xff * (1 - m), 0, 0xff), 14);
            dst[dstIndex++] = TypeCasts.toByte(clamp(0xff * (1 - y), 0, 0xff), 14);
            dst[dstIndex++] = TypeCasts.toByte(clamp(0xff * (1 - k), 0, 0xff), 14);
        }
        return dst;
    }

    private void convertWithoutTransform(byte[] src, byte[] dst) {
        for (int srcIndex = 0, dstIndex = 0; srcIndex < src.length; srcIndex += 3) {
            double rn = ((double) (src[srcIndex] & 0xff)) / ((double) 0xff);
            double gn = ((double) (src[srcIndex + 1] & 0xff)) / ((double) 0xff);
            double bn = ((double) (src[srcIndex + 2] & 0xff)) / ((double) 0xff);

            // Black is one minus the brightest channel. Example: RGB (255, 128, 0) gives rn = 1,
            // gn ≈ 0.502, bn = 0, so K = 0, c = 0, m ≈ 0.498 and y = 1, written as bytes 255, 128,
            // 0, 255.
            double K = 1 - SystemMath.max(bn, SystemMath.max(rn, gn));

            double c, m, y;

            // For black or near-black pixels, 1 - K is about zero, so c, m and y are set to 0
            // instead of dividing. Pure black becomes bytes 255, 255, 255, 0.
            if (SystemMath.abs(K - 1) < 0.001) {
                c = m = y = 0;
            } else {
                c = (1 - rn - K) / (1 - K);
                m = (1 - gn - K) / (1 - K);
                y = (1 - bn - K) / (1 - K);
            }

            dst[dstIndex++] = TypeCasts.toByte(clamp(0xff * (1 - c), 0, 0xff), 14);
            dst[dstIndex++] = TypeCasts.toByte(clamp(0xff * (1 - m), 0, 0xff), 14);
            dst[dstIndex++] = TypeCasts.toByte(clamp(0xff * (1 - y), 0, 0xff), 14);
            dst[dstIndex++] = TypeCasts.toByte(clamp(0xff * (1 - K), 0, 0xff), 14);
        }
    }

    private byte[] encodeWithoutTransform(int[] rgb) {
        byte[] dst = new byte[rgb.length * 4];
        for (int srcIndex = 0, dstIndex = 0; srcIndex < rgb.length; srcIndex++) {
            byte r = (byte) ((rgb[srcIndex] >> 16) & 0xff);
            byte g = (byte) ((rgb[srcIndex] >> 8) & 0xff);
            byte b = (byte) (rgb[srcIndex] & 0xff);
            double rn = ((double) (r & 0xff)) / ((double) 0xff);
            double gn = ((double) (g & 0xff)) / ((double) 0xff);
            double bn = ((double) (b & 0xff)) / ((double) 0xff);

            double K = 1 - SystemMath.max(bn, SystemMath.max(rn, gn));

            double c, m, y;

            if (SystemMath.abs(K - 1) < 0.001) {
                c = m = y = 0;
            } else {
                c = (1 - rn - K) / (1 - K);
                m = (1 - gn - K) / (1 - K);
                y = (1 - bn - K) / (1 - K);
            }

            dst[dstIndex++] = TypeCasts.toByte(clamp(0xff * (1 - c), 0, 0xff), 14);
            dst[dstIndex++] = TypeCasts.toByte(clamp(0xff * (1 - m), 0, 0xff), 14);
            dst[dstIndex++] = TypeCasts.toByte(clamp(0xff * (1 - y), 0, 0xff), 14);
            dst[dstIndex++] = TypeCasts.toByte(clamp(0xff * (1 - K), 0, 0xff), 14);
        }
        return dst;
    }

    /**
     * Keeps a value inside min..max before the byte cast, so transform results outside 0..1 end up
     * at 0 or 255.
     */
    private static double clamp(double value, double min, double max) {
        if (value < min)
            return min;
        if (value > max)
            return max;
        return value;
    }
}
