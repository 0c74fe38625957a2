/*
 * Opens a Canvas over a raster image saver and records its render state right away; finish
 * restores that state, disposes the canvas and clears the field, and dispose runs finish once.
 */
package com.aspose.slides.internal.transform;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.ms.System.GarbageCollector;
import com.aspose.slides.ms.System.IDisposable;

public class CompressedStreamWrapper implements IDisposable
{
    private boolean disposed;

    public CompressedStreamWrapper(ByteReader source)
    {
        // Delegates to the other constructor with the saver obtained from the reader.
        this(source.getImageSaver());
    }

    public CompressedStreamWrapper(RasterImageSaver destination)
    {
        this.disposed = false;
        inner = Canvas.create(destination);
        size = inner.saveState();
    }

    private Canvas inner;
    private final com.aspose.slides.internal.drawing2d.RenderState size;

    ///<summary>
    ///Performs application-defined tasks associated with freeing, releasing, or resetting
    ///unmanaged resources.
    ///</summary>
    @Override
    public final void dispose()
    {
        disposeCore(true);
        GarbageCollector.suppressFinalize(this);
    }

    protected void disposeCore(boolean disposing)
    {
        // A repeated dispose stops here; after an explicit finish, dispose only sets the flag,
        // because finish returns on the null canvas.
        if (disposed)
            return;
        finish();
        disposed = true;
    }

    // restores the state saved on construction and releases the canvas
    public final void finish()
    {
        if (inner == null)
            return;

        inner.restoreState(size);
        inner.dispose();
        // After this, getInner returns null.
        inner = null;
    }

    public final Canvas getInner()
    {
        return inner;
    }
}
