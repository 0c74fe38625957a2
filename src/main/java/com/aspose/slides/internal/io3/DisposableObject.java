package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Base of objects that release resources once. dispose runs disposeInternal, which runs
 * releaseResources; later calls do nothing. The object counts as disposed even when a release
 * step throws.
 */
public class DisposableObject implements IDisposable
{
    private boolean disposed;

    public boolean isDisposed()
    {
        return disposed;
    }

    /**
     * Whether the object is disposed, as isDisposed.
     */
    public boolean isClosed()
    {
        return disposed;
    }

    @Override
    public void dispose()
    {
        if (disposed)
        {
            return;
        }
        try
        {
            disposeInternal();
        }
        finally
        {
            disposed = true;
        }
    }

    /**
     * The disposal steps; subclasses that override it call it last.
     */
    protected void disposeInternal()
    {
        releaseResources();
    }

    /**
     * Releases what the object holds. The base holds nothing.
     */
    protected void releaseResources()
    {
    }

    /**
     * Throws ObjectDisposedException once disposed.
     */
    protected final void verifyNotDisposed()
    {
        if (disposed)
        {
            throw new ObjectDisposedException(getClass().getName());
        }
    }

    protected final void checkDisposed()
    {
        verifyNotDisposed();
    }
}
