/*
 * Picks a pixel writer for raw TIFF output from the frame's photometric interpretation and the
 * byte source format in the processing options. Interpretation 5 with a CMYK or CMYK-with-alpha
 * source gets a ColorMapConverter. Interpretation 2 with a 16-bit rgb source gets an Rgb48Loader,
 * which writes 6-byte pixels. Every other combination ends in NotSupportedException.
 */
package com.aspose.slides.internal.raw;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.pixelconvert.ColorMapConverter;
import com.aspose.slides.internal.tiff3.TiffPixelWriterFactory;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

public class RawLoaderFactory {

    public static TiffPixelWriterFactory.PixelWriter createLoader(TiffFrameOptions frameOptions, int width, int height, int bytesPerPixel, ProcessingOptions options) {

        switch (frameOptions.getPhotometricInterpretation()) {
            case 5:
                if (PixelFormat.areEqual(options.getByteSource(), PixelFormat.cmyk()) || PixelFormat.areEqual(options.getByteSource(), PixelFormat.cmykAlpha())) {
                    return new ColorMapConverter(frameOptions, width, height, bytesPerPixel, options);
                }
                break;

            case 2:
                if (PixelFormat.areEqual(options.getByteSource(), PixelFormat.rgb(16))) {
                    return new Rgb48Loader(frameOptions, width, height, bytesPerPixel);
                }
                break;
        }
        // Reached both for interpretations not listed and for listed ones whose byte source does
        // not match.
        throw new NotSupportedException("Color format not supported of the raw loader");
    }

    public static class Rgb48Loader extends TiffPixelWriterFactory.TiffRgb48Writer
    {
        public Rgb48Loader(TiffFrameOptions options, int sizeInByte, int width, int height) {
            super(options, sizeInByte, width, height);
        }

        // Each 8-bit channel is stored in a 2-byte sample followed by a zero byte.
        @Override
        protected void writePixels(int[] pixels, int offset, int count) {
            byte[] bf = buffer;
            int p = bufferPos;

            for (int i = 0; i < count; i++){
                // For 0x00123456 the bytes written are 0x12, 0, 0x34, 0, 0x56, 0. Bits 24 to 31 of
                // the int are dropped.
                int color = pixels[offset++];
                int a = (color >> 16) & 255;
                int b = (color >> 8) & 255;
                int c = (color) & 255;
                bf[p + 0] = (byte)a;
                bf[p + 1] = 0;
                bf[p + 2] = (byte)b;
                bf[p + 3] = 0;
                bf[p + 4] = (byte)c;
                bf[p + 5] = 0;
                p += 6;
            }
            // The advanced position is stored back so the next call continues right after these
            // pixels.
            bufferPos = p;
        }

        @Override
        protected void writeBytePixels(byte[] pixels, int offset, int count) {
            byte[] bf = buffer;
            int p = bufferPos;
            int bpp = 6;

           // The source is already in the 6-byte layout, so it is copied as is. Offset counts
           // pixels: offset 2 and count 3 copy source bytes 12 to 29 and advance bufferPos by 18.
           // The buffer must have that room, or arraycopy throws IndexOutOfBoundsException.
           System.arraycopy(pixels, offset * bpp, bf, p, count*bpp);
           p += count*bpp;
           bufferPos = p;
        }
    }
}
