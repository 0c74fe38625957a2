package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

/**
 * Byte sources a JPEG decoder reads from besides the image data.
 */
public final class ByteSources
{
    private ByteSources()
    {
    }

    /**
     * A new read-only stream holding no bytes, so that reading from it ends at once.
     */
    public static ByteStream getEmpty()
    {
        return new MemoryStream(new byte[0], false);
    }
}
