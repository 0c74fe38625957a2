/*
 * Int32 form of BitmapConverter: it packs each int into four bytes, accepts the streams
 * StreamSupport accepts, and names the Int32 format as its source.
 */
package com.aspose.slides.internal.pixelconvert;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.io3.StreamSupport;

public class Int32PixelConverter extends BitmapConverter {
    @Override
    protected byte[] packPixels(int[] pixels) {
        final byte[] buffer = new byte[pixels.length * getFormat().getBytesPerPixel()];

        for (int i = 0; i < pixels.length; i++) {
            // Bytes are stored most significant first, so 0x80FF0010 becomes 0x80, 0xFF, 0x00,
            // 0x10.
            buffer[4 * i] = (byte) ((pixels[i] >> 24) & 0xFF);
            buffer[4 * i + 1] = (byte) ((pixels[i] >> 16) & 0xFF);
            buffer[4 * i + 2] = (byte) ((pixels[i] >> 8) & 0xFF);
            buffer[4 * i + 3] = (byte) ((pixels[i] >> 0) & 0xFF);
        }
        return buffer;
    }

    @Override
    protected boolean isSupported(ByteStream bitmapStream) {
        return StreamSupport.isSupported(bitmapStream);
    }

    @Override
    protected PixelFormat getFormat() {
        return PixelFormat.getInt32Format();
    }
}
