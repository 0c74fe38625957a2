package com.aspose.slides.internal.io3;

import com.aspose.slides.ms.System.IDisposable;

/**
 * Base of objects that release resources once: dispose runs dispose2, and later calls do nothing.
 */
public abstract class DisposableBase implements IDisposable
{
    private boolean disposed;

    public boolean isDisposed()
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
            dispose2();
        }
        finally
        {
            disposed = true;
        }
    }

    /**
     * Releases what the object holds; subclasses that override it call it last. The base holds
     * nothing.
     */
    protected void dispose2()
    {
    }
}
