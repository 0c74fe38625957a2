/*
 * Decodes a JPX image's stream bytes into an ArcPath on first request, keeps it in cachedImage,
 * and lets writeTo encode that cached bitmap into a stream.
 */
package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdfobjects.PdfObjectWrapper;

public class Jpeg2000Image extends RasterImage {
    private ArcPath cachedImage;
    private static final ImageFormat jpeg2000Key = ImageFormat.jpeg();

    public Jpeg2000Image(PdfObjectWrapper pdfObject) {
        super(pdfObject, "jpx");
        cachedImage = null;
    }

    @Override
    public ArcPath getImage() {
        if (cachedImage != null) {
            return cachedImage;
        }
        // Any RuntimeException from reading or decoding yields null without caching, so a later
        // call tries again, and writeTo then writes nothing.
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
        // Called for its side effect of filling cachedImage, which is then read directly.
        getImage();
        if (cachedImage != null)
            cachedImage.saveTo(stream, jpeg2000Key);
    }
}
