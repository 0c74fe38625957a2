/*
 * Copies a locked bitmap's raw bytes into its own array so the pixels can still be read after the
 * bitmap is unlocked, keeping the width, height and row stride alongside.
 */
package com.aspose.slides.internal.imaging2;

import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.interop.PixelBuffers;

public class PixelBuffer {
    private final byte[] pixels;
    private final int height;
    private final int bytesPerPixel;
    private final int width;

    public PixelBuffer(BitmapBuffer image) {
        this.width = image.getWidth();
        this.height = image.getHeight();
        // Holds the row stride, not a per-pixel size; ImageBinarizer uses it as a row offset.
        this.bytesPerPixel = image.getStride();

        // Copies stride * height bytes, row padding included.
        int length = image.getStride() * image.getHeight();
        this.pixels = new byte[length];

        PixelBuffers.copy(
                image.getBuffer(),
                this.pixels,
                0,
                length);
    }

    public final byte[] getPixels() {
        return this.pixels;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getBytesPerPixel() {
        return this.bytesPerPixel;
    }
}
