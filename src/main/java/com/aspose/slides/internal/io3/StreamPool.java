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
     * Gives a borrowed stream back. A shared stream loses one reference and leaves the registry
     * when none remain; anything else is disposed (a view disposes its stream only when it owns
     * it). Null is ignored.
     */
    public void release(com.aspose.slides.ms.System.IDisposable stream)
    {
        if (stream instanceof SharedStream)
        {
            SharedStreamRegistry.getInstance().detach((SharedStream) stream);
        }
        else if (stream != null)
        {
            stream.dispose();
        }
    }
}
