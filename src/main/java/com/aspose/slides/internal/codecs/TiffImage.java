/*
 * Decodes a TIFF image's stream bytes into an ArcPath once and caches it; writeTo saves that
 * cached bitmap back out as TIFF.
 */
package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdfobjects.PdfObjectWrapper;

public class TiffImage extends RasterImage {
    private ArcPath cachedImage;
    private static final ImageFormat tagKey = ImageFormat.tiff();

    public TiffImage(PdfObjectWrapper pdfObject) {
        super(pdfObject, "tiff");
    }

    @Override
    public ArcPath getImage() {
        if (cachedImage != null)
            return cachedImage;
        // Any RuntimeException while reading or decoding gives null and leaves the cache empty, so
        // the next call decodes again.
        try {
            byte[] data = getWrappedColorSpace().getBytes();
            MemoryStream stream = new MemoryStream(data);
            try {
                cachedImage = new ArcPath(stream);
                return cachedImage;
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void writeTo(ByteStream stream) {
        // Fills cachedImage if needed; when decoding failed nothing is written to the stream.
        getImage();
        if (cachedImage != null)
            cachedImage.saveTo(stream, tagKey);
    }

}
