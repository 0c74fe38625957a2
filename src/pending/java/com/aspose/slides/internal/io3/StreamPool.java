package com.aspose.slides.internal.io3;

/**
 * Takes back the stream views that image codecs borrow for their work.
 */
public final class StreamPool
{
    private static final StreamPool instance = new StreamPool();

    private StreamPool()
    {
    }

    public static StreamPool getInstance()
    {
        return instance;
    }

    /**
     * Disposes the view unless it is null or already disposed; the view disposes its stream only
     * when it owns it.
     */
    public void release(OffsetStream stream)
    {
        if (stream != null && !stream.isDisposed())
        {
            stream.dispose();
        }
    }
}
