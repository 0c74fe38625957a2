/*
 * Turns an EMF+ image source into a raster image object. convertImage picks a path by the class of
 * the contained image: a Header becomes a bitmap built either from raw pixel bytes or from an
 * encoded stream, and a Metafile is loaded from its stored bytes. Any other class throws
 * IllegalArgumentException, as does a Header whose owner is of neither expected class.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.records3.Header;
import com.aspose.slides.internal.emfplusdata.ImageSource;
import com.aspose.slides.internal.emfplusdata.Metafile;
import com.aspose.slides.internal.records3.Section;
import com.aspose.slides.internal.emfplusdata.StreamImage;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging3.RasterImage;
import com.aspose.slides.internal.io2.MemoryStream;

public class ImageConverter {
    public static RasterImageSaver convertImage(ImageSource imageSource) {
        if (imageSource.getImage() instanceof Header) {
            return convertBitmap((Header) imageSource.getImage());
        } else if (imageSource.getImage() instanceof Metafile) {
            return convertMetafile((Metafile) imageSource.getImage());
        }
        throw new IllegalArgumentException("Unknown type of EMF+ Image");
    }

    /**
     * For raw data, the bitmap is allocated from the header's length, width and height, and its
     * full area is locked. The bytes are copied from index 0 into the locked buffer, and
     * unlockBits hands them back to the image. The copy length is imgData.length, so the locked
     * buffer must be at least that large or arraycopy throws.
     */
    private static ArcPath convertBitmap(Header _image) {
        if (_image.getOwner() instanceof Section) {
            byte[] imgData = ((Section) _image.getOwner()).getData();
            ArcPath img = new ArcPath(_image.getLength(), _image.getWidth(), _image.getHeight());
            BitmapBuffer data = img.lockBits(new IntRectangle(0, 0, img.getWidth(), img.getHeight()), 3, img.getPixelFormat());
            System.arraycopy(imgData, 0, (byte[]) com.aspose.slides.internal.handles.ObjectHandle.unpack(data.getBuffer().getValue()).getTarget(), 0, imgData.length);
            img.unlockBits(data);
            return img;

        } else if (_image.getOwner() instanceof StreamImage) {
            StreamImage streamImage = ((StreamImage) _image.getOwner());
            // The encoded bytes are wrapped in a MemoryStream over the stream's storage and
            // decoded by the ArcPath constructor.
            return new ArcPath(new MemoryStream(streamImage.getStream().getStorage()));
        }
        throw new IllegalArgumentException("Unknown type of EMF+ Bitmap");
    }

    private static RasterImage convertMetafile(Metafile metafile) {
        return new RasterImage(new MemoryStream(metafile.getResource().getStorage()));
    }
}
