package com.aspose.slides.internal.imagehandlers;

import com.aspose.slides.internal.imagecore.ImageHandler;
import com.aspose.slides.internal.io3.ByteSlice;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.jpeg10.JpegLoader;

/**
 * The handler registered first: the raster formats with a loader here, which is JPEG (as for
 * ByteSlice.load).
 */
public class DefaultImageHandler implements ImageHandler {
    private ByteSlice image;

    @Override
    public boolean tryLoad(OffsetStream stream, DecoderOptions options) {
        image = null;
        boolean jpeg = JpegLoader.isJpeg(stream);
        stream.reset();
        if (!jpeg) {
            return false;
        }
        image = JpegLoader.loadImage(stream, options);
        return true;
    }

    @Override
    public ByteSlice getBytes() {
        return image;
    }
}
