/*
 * Writes TIFF pixel bytes, either reusing them as they are or flattening five-byte CMYK-plus-alpha
 * pixels onto a solid CMYK background. The constructor converts the frame's settings colour to
 * CMYK once and keeps it in paletteBytes. writeBytePixels then chooses by the palette's
 * byte-source format whether to keep the incoming array or expand it through expandIndexed.
 */
package com.aspose.slides.internal.pixelconvert;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.tiff3.TiffPixelWriterFactory;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class ColorMapConverter extends TiffPixelWriterFactory.PixelWriter {
    /**
     * Null is allowed and means the bytes are kept as given; when present, its byte source also
     * sets the samples per pixel passed to the base writer.
     */
    private final ProcessingOptions palette;
    /**
     * Background colour as four CMYK bytes, used for fully and partly transparent pixels.
     */
    private final byte[] paletteBytes;

    public ColorMapConverter(TiffFrameOptions frameInfo, int width, int height, int bitsPerSample, ProcessingOptions returnPalette) {
        // Samples per pixel come from the palette's byte source, or 4 when there is no palette.
        super(frameInfo, width, height, bitsPerSample, returnPalette != null ? returnPalette.getByteSource().getSampleCount() : 4);
        palette = returnPalette;
        paletteBytes = toCmykBytes(frameInfo.getSettings());
    }

    @Override
    protected void writeBytePixels(byte[] bytes, int offset, int count) {
        // No palette, or an Int32 byte source, keeps the caller's array as the buffer. A Cmyka40
        // source gets a new buffer four fifths as long, e.g. 10 input bytes (two pixels) become 8.
        if (palette == null || PixelFormat.matches(palette.getByteSource(), PixelFormat.getInt32Format())) {
            buffer = bytes;
        } else if (PixelFormat.matches(palette.getByteSource(), PixelFormat.getCmyka40Format())) {
            buffer = new byte[bytes.length / 5 * 4];
            expandIndexed(bytes, buffer, paletteBytes);
        }
        // The write position is set to the end of the new buffer, marking all of it as written.
        bufferPos = buffer.length;
    }

    @Override
    protected void writePixels(int[] pixels, int offset, int count) {
        throw new NotImplementedException();
    }

    // Converts 5-byte CMYK+alpha pixels to 4-byte CMYK, blending with the background by alpha.
    private static void expandIndexed(byte[] srcData, byte[] dstData, byte[] paletteBytes) {
        // srcData is read five bytes per pixel, so its length is expected to be a multiple of 5,
        // and dstData must hold four bytes per source pixel.
        final int srcPixelSize = 5;
        for (int inIdx = 0, outIndex = 0; inIdx < srcData.length; inIdx += srcPixelSize) {
            final byte a = srcData[inIdx + 4];
            final byte c = srcData[inIdx + 0];
            final byte m = srcData[inIdx + 1];
            final byte y = srcData[inIdx + 2];
            final byte k = srcData[inIdx + 3];

            // As a signed byte, -1 is alpha 255, so the pixel is copied unchanged; alpha 0 takes
            // the background, and any other alpha blends the two.
            switch (a) {
                case -1:
                    dstData[outIndex++] = c;
                    dstData[outIndex++] = m;
                    dstData[outIndex++] = y;
                    dstData[outIndex++] = k;
                    break;
                case 0:
                    dstData[outIndex++] = paletteBytes[0];
                    dstData[outIndex++] = paletteBytes[1];
                    dstData[outIndex++] = paletteBytes[2];
                    dstData[outIndex++] = paletteBytes[3];
                    break;
                default:
                    // With alpha 128, f is about 0.502, so cyan 200 over a background cyan of 0
                    // gives about 100.
                    final double f = (a & 0xFF) / 255d;
                    final double s = 1d - ((a & 0xFF) / 255d);

                    dstData[outIndex++] = TypeCasts.toByte((c & 0xFF) * f + (paletteBytes[0] & 0xFF) * s, 14);
                    dstData[outIndex++] = TypeCasts.toByte((m & 0xFF) * f + (paletteBytes[1] & 0xFF) * s, 14);
                    dstData[outIndex++] = TypeCasts.toByte((y & 0xFF) * f + (paletteBytes[2] & 0xFF) * s, 14);
                    dstData[outIndex++] = TypeCasts.toByte((k & 0xFF) * f + (paletteBytes[3] & 0xFF) * s, 14);
                    break;
            }
        }
    }

    private byte[] toCmykBytes(ArgbColor argbColor) {
        // r, g and b are inverted channel fractions: 0 for full intensity and 1 for none.
        final double r = 1d - (argbColor.getRed() & 0xFF) / 255d;
        final double g = 1d - (argbColor.getGreen() & 0xFF) / 255d;
        final double b = 1d - (argbColor.getBlue() & 0xFF) / 255d;

        final double black = SystemMath.min(SystemMath.min(r, g), b);
        double cyan, magenta, yellow;
        // For near-black input, 1 − black is close to zero, so cyan, magenta and yellow are set to
        // 0 instead of dividing by it.
        if (SystemMath.abs(black - 1) < 1e-3) {
            cyan = magenta = yellow = 0d;
        } else {
            // Red (255, 0, 0) gives r 0, g 1, b 1 and black 0, so cyan 0, magenta 1, yellow 1,
            // i.e. bytes 0, 255, 255, 0.
            cyan = (r - black) / (1d - black);
            magenta = (g - black) / (1d - black);
            yellow = (b - black) / (1d - black);
        }

        byte[] cmyk = new byte[4];
        // Each channel is scaled to 0–255 and clamped to that range before the byte cast.
        cmyk[0] = TypeCasts.toByte(SystemMath.max(0d, SystemMath.min(255d, 255 * cyan)), 14);
        cmyk[1] = TypeCasts.toByte(SystemMath.max(0d, SystemMath.min(255d, 255 * magenta)), 14);
        cmyk[2] = TypeCasts.toByte(SystemMath.max(0d, SystemMath.min(255d, 255 * yellow)), 14);
        cmyk[3] = TypeCasts.toByte(SystemMath.max(0d, SystemMath.min(255d, 255 * black)), 14);
        return cmyk;
    }
}
