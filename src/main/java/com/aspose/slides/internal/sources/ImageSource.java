package com.aspose.slides.internal.sources;

import com.aspose.slides.internal.drawing2.ArcPath;

/**
 * An image a PDF image filter handler is asked to handle: the image as loaded and its encoded
 * bytes.
 */
public final class ImageSource
{
    private final ArcPath image;
    private final byte[] data;

    public ImageSource(ArcPath image, byte[] data)
    {
        this.image = image;
        this.data = data;
    }

    public ArcPath getImage()
    {
        return image;
    }

    /**
     * The encoded bytes, not copied.
     */
    public byte[] getData()
    {
        return data;
    }
}
