package com.aspose.slides.internal.sources;

import com.aspose.slides.internal.io2.MemoryStream;

/**
 * A read-only stream over the encoded bytes of an image, handed to a PDF image filter handler.
 */
public final class ImageStream extends MemoryStream
{
    private ImageStream(byte[] data)
    {
        super(data, false);
    }

    /**
     * A stream over the given bytes, not copied, positioned at the start.
     */
    public static ImageStream fromBytes(byte[] data)
    {
        return new ImageStream(data);
    }
}
