/*
 * Reads a rectangle of pixels from a RasterTarget by building a read operation around the caller's
 * writer and handing it, together with a copy of the bounds, to StripDispatcher.dispatch.
 * readPixelsWith does the same, also passing ProcessingOptions to an AdvancedPixelReadOperation.
 * Both methods dispose the writer in a finally block whenever it is IDisposable, even if
 * dispatching throws, so a writer cannot be reused after either call.
 */
package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

public class PixelReader
{
    public PixelReader(RasterContext owner, com.aspose.slides.internal.imaging.RasterTarget pixels)
    {
        this.owner = owner;
        this.context = pixels;
    }

    public final boolean isStatic()
    {
        return context.isStatic();
    }

    public final com.aspose.slides.internal.imaging.RasterTarget getContext()
    {
        return context;
    }

    protected final RasterContext owner;
    protected final com.aspose.slides.internal.imaging.RasterTarget context;

    /**
     * The writer belongs to this call from here on: it is disposed when the read ends,
     * successfully or not.
     */
    void readPixels(com.aspose.slides.internal.drawing2.IntRectangle bounds, com.aspose.slides.internal.imaging.PixelConsumer writer)
    {
        try
        {
            PixelReadOperation reader = new PixelReadOperation(context, writer);
            StripDispatcher.dispatch(bounds.copy(), reader);
        }
        finally
        {
            if (TypeCasts.is(writer, IDisposable.class))
            {
                ((IDisposable)(writer)).dispose();
            }
        }
    }

    void readPixelsWith(com.aspose.slides.internal.drawing2.IntRectangle bounds, ProcessingOptions options, PackedWriter writer)
    {
        try
        {
            // options reach the pixels only through AdvancedPixelReadOperation; the writer is
            // disposed afterwards just as in readPixels.
            AdvancedPixelReadOperation reader = new AdvancedPixelReadOperation(context, writer, options);
            StripDispatcher.dispatch(bounds.copy(), reader);
        }
        finally
        {
            if (TypeCasts.is(writer, IDisposable.class))
            {
                ((IDisposable)(writer)).dispose();
            }
        }
    }

}
