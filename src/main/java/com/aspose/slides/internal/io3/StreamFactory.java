package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.streams.StreamWrapper;

/**
 * Makes the in-memory streams that image encoders and decoders work on.
 */
public class StreamFactory
{
    private static final StreamFactory defaultFactory = new StreamFactory();

    public static StreamFactory getDefault()
    {
        return defaultFactory;
    }

    /**
     * A new, empty, growable stream.
     */
    public ByteStream createStream()
    {
        return new MemoryStream();
    }

    /**
     * A stream over the array, writable or read-only.
     */
    public static ByteStream createStream(byte[] data, boolean writable)
    {
        return new MemoryStream(data, writable);
    }

    /**
     * A view, owning its stream, over a new growable stream of the given initial capacity.
     */
    public static OffsetStream createStream(long capacity)
    {
        return new OffsetStream(new MemoryStream((int) Math.max(0, Math.min(capacity, Integer.MAX_VALUE))), true);
    }

    public static OffsetStream create(long capacity)
    {
        return createStream(capacity);
    }

    /**
     * An empty stream, wrapped.
     */
    public static StreamWrapper createEmpty()
    {
        return StreamWrapper.wrap(new MemoryStream());
    }
}
