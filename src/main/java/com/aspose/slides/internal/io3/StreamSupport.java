package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.io2.ByteStream;

/**
 * Tells whether a stream can serve as the source of a stream conversion.
 */
public final class StreamSupport
{
    private StreamSupport()
    {
    }

    /**
     * True for a stream that can be read and positioned and is not empty.
     */
    public static boolean isSupported(ByteStream stream)
    {
        return stream != null && stream.canRead() && stream.canSeek() && stream.getLength() > 0;
    }
}
