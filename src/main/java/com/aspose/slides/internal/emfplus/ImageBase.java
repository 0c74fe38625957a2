package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.graphics.Image2;

/**
 * Base of the image data of an EMF+ image object (bitmap or metafile).
 */
public abstract class ImageBase extends PrimitiveData {
    /**
     * The data decoded to a bitmap.
     */
    public abstract ArcPath toBitmap();

    /**
     * The data as an image.
     */
    public abstract Image2 toImage();

    /**
     * The raw encoded bytes.
     */
    public abstract byte[] getBytes();
}
