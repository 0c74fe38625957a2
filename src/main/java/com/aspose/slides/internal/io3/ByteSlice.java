package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imagecore.ColorSource;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.jpeg10.JpegLoader;

/**
 * Base of the raster images: their size, the lock that serializes work on them, the busy and
 * locked marks set around pixel writes, the palette, the cached packed pixels, and saving. Images
 * are loaded with {@link #load(ByteStream)}.
 */
public abstract class ByteSlice extends DisposableObject
{
    /**
     * Locked around every read, write and caching pass of the image.
     */
    protected final Object syncRoot = new Object();

    /**
     * The stream the image was read from, which it reads its pixels from later; null for an
     * image made in memory.
     */
    private OffsetStream stream;

    public OffsetStream getStream()
    {
        return stream;
    }

    public void setStream(OffsetStream value)
    {
        stream = value;
    }

    private int busyCount;
    private boolean locked;
    private int cachingDepth;
    private byte[] cachedData;
    private ColorSource sink;

    protected ByteSlice()
    {
    }

    /**
     * Loads the image the stream holds, from its current position. JPEG is the format with a
     * loader; any other format throws NotSupportedException.
     */
    public static ByteSlice load(ByteStream stream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }

        OffsetStream source = new OffsetStream(stream);
        boolean jpeg = JpegLoader.isJpeg(source);
        source.reset();
        if (jpeg)
        {
            return JpegLoader.loadImage(source, null);
        }

        throw new NotSupportedException("Cannot open the image: its format is not supported.");
    }

    /**
     * The width in pixels.
     */
    public abstract int getWidth();

    /**
     * The height in pixels.
     */
    public abstract int getHeight();

    /**
     * The width in pixels, as {@link #getWidth()}.
     */
    public final int getImageWidth()
    {
        return getWidth();
    }

    /**
     * The height in pixels, as {@link #getHeight()}.
     */
    public final int getImageHeight()
    {
        return getHeight();
    }

    /**
     * The rectangle at (0, 0) of the image size.
     */
    public final IntRectangle getBounds()
    {
        return new IntRectangle(0, 0, getWidth(), getHeight());
    }

    /**
     * The part of the rectangle inside the image, empty when they do not overlap.
     */
    public final IntRectangle getCommonArea(IntRectangle rect)
    {
        return IntRectangle.intersect(rect.copy(), getBounds()).copy();
    }

    /**
     * Whether the image supports the feature with the given code. The base supports none.
     */
    protected boolean supportsFeature(int feature)
    {
        return false;
    }

    /**
     * Marks the image busy when value is true; each such call is undone by restoreBusy(true).
     */
    protected final void setBusy(boolean value)
    {
        if (value)
        {
            synchronized (syncRoot)
            {
                busyCount++;
            }
        }
    }

    /**
     * Undoes one setBusy(true) when value is true.
     */
    protected final void restoreBusy(boolean value)
    {
        if (value)
        {
            synchronized (syncRoot)
            {
                if (busyCount > 0)
                {
                    busyCount--;
                }
            }
        }
    }

    /**
     * Whether a setBusy(true) is not undone yet.
     */
    public final boolean isBusy()
    {
        synchronized (syncRoot)
        {
            return busyCount > 0;
        }
    }

    /**
     * Marks whether the pixels were written since the image was made.
     */
    protected final void setLocked(boolean value)
    {
        locked = value;
    }

    public final boolean isLocked()
    {
        return locked;
    }

    /**
     * Throws ObjectDisposedException once the image is disposed.
     */
    protected final void ensureReady()
    {
        verifyNotDisposed();
    }

    /**
     * The palette of the image, or null when it has none.
     */
    public ColorSource getSink()
    {
        return sink;
    }

    public void setSink(ColorSource value)
    {
        sink = value;
    }

    /**
     * Whether the pixels are held in memory. The base holds them once a full write was cached.
     */
    public boolean isCached()
    {
        return cachedData != null;
    }

    /**
     * Reads all the pixels into memory.
     */
    public abstract void cacheData();

    /**
     * Starts a caching pass; passes nest, and each ends with exitCaching.
     */
    protected final void enterCaching()
    {
        synchronized (syncRoot)
        {
            cachingDepth++;
        }
    }

    protected final void exitCaching()
    {
        synchronized (syncRoot)
        {
            if (cachingDepth > 0)
            {
                cachingDepth--;
            }
        }
    }

    /**
     * Whether a caching pass is running, so that written pixels are kept.
     */
    protected final boolean isCachingEnabled()
    {
        synchronized (syncRoot)
        {
            return cachingDepth > 0;
        }
    }

    /**
     * Keeps the packed pixels of the whole image.
     */
    protected final void setCachedData(byte[] value)
    {
        cachedData = value;
    }

    /**
     * Writes the image to the stream, at its current position, in the image's format.
     */
    public final void writeTo(ByteStream stream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }
        verifyNotDisposed();
        synchronized (syncRoot)
        {
            saveData(stream);
        }
    }

    /**
     * Writes the image to the stream in its format.
     */
    protected abstract void saveData(ByteStream stream);

    /**
     * Closes the image and releases what it holds, as dispose.
     */
    public void close()
    {
        dispose();
    }

    @Override
    protected void releaseResources()
    {
        releaseManagedResources();
    }

    /**
     * Releases what the image holds; subclasses that override it call it last. The base drops
     * the cached pixels and the palette.
     */
    protected void releaseManagedResources()
    {
        cachedData = null;
        sink = null;
    }
}
