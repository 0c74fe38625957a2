package com.aspose.slides.internal.io3;

/**
 * Base of encoders that hold buffers and streams until they are closed. close runs dispose once;
 * subclasses override dispose to release what they hold and call it last.
 */
public abstract class EncoderBase
{
    private boolean disposed;

    public final boolean isDisposed()
    {
        return disposed;
    }

    /**
     * Releases what the encoder holds; later calls do nothing.
     */
    public final void close()
    {
        if (!disposed)
        {
            dispose();
        }
    }

    /**
     * Marks the encoder released.
     */
    protected void dispose()
    {
        disposed = true;
    }
}
