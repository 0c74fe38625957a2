package com.aspose.slides.internal.imageio;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.o6.MetafileTypeDetector;

/**
 * Tells which image class reads a stream: metafiles (WMF and EMF of any kind) are read by
 * RasterImage, everything else as a bitmap.
 */
public final class ImageFormatDetector {
    private ImageFormatDetector() {
    }

    /**
     * Whether the stream holds a WMF or EMF metafile; the stream position is kept.
     */
    public static boolean isRasterStream(ByteStream stream) {
        return MetafileTypeDetector.detectMetafileType(stream) != 0;
    }
}
