/*
 * Loads a JPEG image's stream bytes through RasterImageSaver, builds an ArcPath from it and caches
 * that bitmap for later getImage and writeTo calls. The raw bytes stay in the data field. A
 * failure at any step returns null and leaves the cache empty, so the next call tries again.
 */
package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdfobjects.PdfObjectWrapper;

public class JpegImage extends RasterImage {
    private ArcPath cachedImage;
    private byte[] data;

    private static final ImageFormat jpegKey = ImageFormat.jpeg();

    public JpegImage(PdfObjectWrapper pdfObject) {
        super(pdfObject, "jpg");
    }

    @Override
    public ArcPath getImage() {
        if (cachedImage != null)
            return cachedImage;
        try {
            data = getWrappedColorSpace().getBytes();

            // An empty stream returns null before any decoding; cachedImage stays null, so writeTo
            // writes nothing.
            if (data.length == 0)
                return null;

            MemoryStream stream = new MemoryStream(data);
            try {
                RasterImageSaver savingImage = RasterImageSaver.fromStream(stream);
                try {
                    if (savingImage != null) {
                        MemoryStream memoryStream = new MemoryStream();
                        try {
                            savingImage.saveToStream(memoryStream, jpegKey);
                            // The ArcPath is created while savingImage is still open; savingImage
                            // is disposed only after this block. If fromStream gave null,
                            // cachedImage stays null and the method returns null.
                            cachedImage = new ArcPath(savingImage);
                        } finally {
                            if (memoryStream != null) {
                                memoryStream.dispose();
                            }
                        }
                    }
                } finally {
                    if (savingImage != null) {
                        savingImage.dispose();
                    }
                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
            return cachedImage;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void writeTo(ByteStream stream) {
        getImage();
        if (cachedImage != null)
            cachedImage.saveTo(stream, jpegKey);
    }
}
