/*
 * Converts an array of packed int pixels in place, but only for bitmaps whose stream a subclass
 * accepts. convert packs the ints into bytes in the subclass format with packPixels. A
 * StreamConverter maps those bytes to the default pixel format, and a PixelConverters converter
 * maps them on to the output format. The result is then folded back into the caller's ints.
 * Subclasses supply only the three abstract hooks, while the final convert method fixes the order
 * of the stages.
 */
package com.aspose.slides.internal.pixelconvert;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.io3.StreamPool;
import com.aspose.slides.internal.io3.StreamFactory;
import com.aspose.slides.internal.colorconvert.ColorConverterBase;
import com.aspose.slides.internal.colorconvert.PixelConverters;
import com.aspose.slides.internal.colorconvert.StreamConverter;
import com.aspose.slides.internal.reader2.ImageConverter;

abstract class BitmapConverter implements ImageConverter {
    @Override
    public final void convert(int[] imageBitmap, IntRectangle region, ByteStream bitmapStream, DecoderOptions conversionState) {
        // An absent or unsupported stream makes the call a no-op and leaves imageBitmap untouched;
        // the null check on imageBitmap is reached only after the stream passes.
        if (bitmapStream != null && isSupported(bitmapStream)) {
            if (imageBitmap == null) {
                throw new ArgumentNullException("imageBitmap");
            }
            ByteStream outStream = StreamFactory.getDefault().createStream();
            byte[] buffer = packPixels(imageBitmap);
            // Both byte buffers are sized from imageBitmap.length, so the array is expected to
            // hold one int per pixel of the region.
            byte[] convertedBuffer = new byte[imageBitmap.length * PixelFormat.getDefaultFormat().getBytesPerPixel()];
            final StreamConverter streamConverter = new StreamConverter();
            Object o = null;
            if (conversionState != null) {
                o = conversionState.getState();
            }

            // Each row stride is the width times that format's bytes per pixel, e.g. a
            // 100-pixel-wide region in a 4-byte format gives 400 bytes per row. The same state
            // object o, null when no options were given, goes to both stages.
            streamConverter.initialize(region.getWidth(), region.getHeight(), region.getWidth() * getFormat().getBytesPerPixel(), null, getFormat(), region.copy(), null, PixelFormat.getDefaultFormat(), region.getWidth() * PixelFormat.getDefaultFormat().getBytesPerPixel(), 0, null, null, 0, o);

            OffsetStream srcStream = null;
            OffsetStream dstStream = null;
            try {
                srcStream = new OffsetStream(bitmapStream);
                dstStream = new OffsetStream(outStream);
                streamConverter.convertStreams(srcStream, dstStream, PixelFormat.matches(getFormat(), PixelFormat.getInt32Format()), true);
                streamConverter.convert(region.copy(), buffer, 0, convertedBuffer, 0);
            } finally {
                // The wrapped streams are handed back to the pool even when a conversion throws.
                StreamPool disposer = StreamPool.getInstance();
                disposer.release(srcStream);
                disposer.release(dstStream);
            }
            // This second stage reads the default-format bytes from convertedBuffer and writes
            // output-format bytes.
            ColorConverterBase converter = PixelConverters.convert(region.getWidth(), region.getHeight(), region.getWidth() * PixelFormat.getDefaultFormat().getBytesPerPixel(), null, PixelFormat.getDefaultFormat(), region.copy(), null, PixelFormat.getOutputFormat(),
                    PixelFormat.getOutputFormat().getBytesPerPixel() * region.getWidth(),
                    0, null, null, 0, o);

            final int bytesPerPixel = PixelFormat.getOutputFormat().getBytesPerPixel();
            final byte[] converted = new byte[imageBitmap.length * bytesPerPixel];
            converter.convert(region.copy(), convertedBuffer, 0, converted, 0);
            for (int i = 0; i < imageBitmap.length; i++) {
                // Output byte 3 becomes the top 8 bits and bytes 0 to 2 fill the lower three
                // bytes, so bytes 10, 20, 30, 40 give 0x280A141E.
                imageBitmap[i] = (converted[i * bytesPerPixel + 3] & 0xFF) << 24
                        | (converted[i * bytesPerPixel + 0] & 0xFF) << 16
                        | (converted[i * bytesPerPixel + 1] & 0xFF) << 8
                        | (converted[i * bytesPerPixel + 2] & 0xFF) << 0;
            }
        }
    }

    /**
     * Must return imageBitmap as bytes laid out in getFormat's format,
     * getFormat().getBytesPerPixel() bytes per pixel.
     */
    protected abstract byte[] packPixels(int[] imageBitmap);

    protected abstract boolean isSupported(ByteStream bitmapStream);

    protected abstract PixelFormat getFormat();
}
