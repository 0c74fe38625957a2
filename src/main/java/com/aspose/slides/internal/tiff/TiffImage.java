/*
 * Represents a multi-page TIFF as an ordered list of frames with one active frame. Size, pixel
 * type, stream capabilities, settings and pixel access all act on whichever frame is active at the
 * time of the call. A FrameDispatcher installed in the constructor sends the base class's
 * rectangle reads and writes to that frame. Frames join through the constructor or addFrames,
 * which make this image their owner, and only owned frames may become active. Saving writes a
 * header and then every frame in list order using the stored byte order, and disposal disposes
 * every frame and drops the active one.
 */
package com.aspose.slides.internal.tiff;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.io3.RasterContext;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.imaging.RasterTarget;
import com.aspose.slides.internal.tiffio.TiffIoFactory;
import com.aspose.slides.internal.tiffio.TiffWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmpmodel.ImageDescription;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public final class TiffImage extends RasterContext
{
    /**
     * List order is the page order for getPages and the write order for saving.
     */
    private final List<TiffFrame> frames = new List<TiffFrame>();
    // 0x4949 ("II"), little-endian byte order
    private int byteOrder = 18761;
    /**
     * Null until a frame is chosen, or after disposal; releaseState throws while it is null.
     */
    private TiffFrame activeFrame;
    private OffsetStream stream;

    /**
     * The stream the image was read from, or null for an image made in memory.
     */
    public final OffsetStream getStream()
    {
        return stream;
    }

    public final void setStream(OffsetStream value)
    {
        stream = value;
    }

    public TiffImage(TiffFrame[] frames)
    {
        if (frames == null)
        {
            throw new ArgumentNullException("frames");
        }
        // An empty array leaves no active frame, so the delegated getters throw, and the byte
        // order stays at its default.
        if (frames.length > 0)
        {
            addFrames(frames);
            setActiveFrame(frames[0]);
            // Only the first frame's byte order is kept, and saveData uses it for the whole file.
            byteOrder = releaseState().getFrameOptions().getByteOrder();
        }
        // Installed whether or not any frame was given.
        setTargetChecked(new FrameDispatcher(this));
    }

    @Override
    public boolean isSeekable() {
        return releaseState().isSeekable();
    }

    @Override
    public boolean isFlushable() {
        return releaseState().isFlushable();
    }

    @Override
    public boolean isRequiresCopy() {
        return releaseState().isRequiresCopy();
    }

    public final int initState()
    {
        verifyNotDisposed();
        return this.byteOrder;
    }

    @Override
    public ArgbColor getPixelType()
    {
        return releaseState().getPixelType();
    }

    /**
     * Every delegated property goes through here, so each one fails with ArgumentRangeException
     * while no frame is active.
     */
    public final TiffFrame releaseState()
    {
        verifyNotDisposed();
        if (this.activeFrame == null)
        {
            throw new com.aspose.slides.internal.imagingexceptions.ArgumentRangeException("There is no active frame selected.");
        }
        return this.activeFrame;
    }

    public final void setActiveFrame(TiffFrame frame)
    {
        verifyNotDisposed();
        // A null frame clears the selection. Any other frame must already be owned by this image,
        // so a frame with no owner is rejected here until addFrames adopts it.
        if (frame != null && frame.getOwner() != this)
        {
            throw new com.aspose.slides.internal.imagingexceptions.ArgumentRangeException("The active frame cannot be set as it belongs to another image.");
        }
        this.activeFrame = frame;
    }

    public final TiffFrame[] getPages()
    {
        verifyNotDisposed();
        // Returns a new array on each call, so changing the array leaves the list unchanged.
        TiffFrame[] framesCopy = new TiffFrame[this.frames.size()];
        this.frames.copyToTArray(framesCopy, 0);
        return framesCopy;
    }

    @Override
    public int getWidth()
    {
        verifyNotDisposed();
        return releaseState().getWidth();
    }

    @Override
    public int getHeight()
    {
        verifyNotDisposed();
        return releaseState().getHeight();
    }

    @Override
    public final boolean isCached()
    {
        // Stays true for an image with no frames; otherwise it becomes false as soon as one frame
        // reports false, and the loop stops there.
        boolean accepted = true;

        TiffFrame[] framesCopy = getPages();

        for (int i = 0; i < framesCopy.length; i++)
        {
            accepted = framesCopy[i].isCached();

            if (accepted == false)
            {
                break;
            }
        }

        return accepted;
    }

    @Override
    public ImageDescription getSettings()
    {
        return this.activeFrame.getSettings();
    }

    @Override
    public void setSettings(ImageDescription value)
    {
        this.activeFrame.setSettings(value);
    }

    @Override
    public final void cacheData()
    {
        // Each frame is cached in turn under the image's lock, and exitCaching runs even when a
        // frame throws partway through.
        synchronized (this.syncRoot)
        {
            try
            {
                enterCaching();

                TiffFrame[] framesCopy = getPages();

                for (int i = 0; i < framesCopy.length; i++)
                {
                    framesCopy[i].cacheData();
                }
            }
            finally
            {
                exitCaching();
            }
        }
    }

    public final void addFrames(TiffFrame[] frames)
    {
        verifyNotDisposed();
        if (frames == null)
        {
            throw new com.aspose.slides.internal.imagingexceptions.ArgumentRangeException("Frames parameter is null");
        }
        else
        {
            // Every element is checked before any is changed, so one null or foreign-owned frame
            // rejects the whole array and leaves ownership and the list untouched.
            for (int i = 0; i < frames.length; i++)
            {
                if (frames[i] == null)
                {
                    throw new com.aspose.slides.internal.imagingexceptions.ArgumentRangeException("Frame is null or not TiffFrame type");
                }
                if (frames[i].getOwner() != this && frames[i].getOwner() != null)
                {
                    throw new com.aspose.slides.internal.imagingexceptions.ArgumentRangeException("Frame belongs to other image");
                }
            }
            TiffFrame[] framesCopy = frames;
            for (TiffFrame frame : framesCopy)
            {
                frame.setOwner(this);
            }
            this.frames.addRange(com.aspose.slides.ms.System.SystemArray2.asList(frames));
        }
    }

    @Override
    protected void saveData(ByteStream stream)
    {
        verifyNotDisposed();
        // Metadata is updated first. The stream is then wrapped in an OffsetStream that is
        // disposed once writing ends, whether it succeeds or fails.
        updateMetadata();
        OffsetStream wrapper = new OffsetStream(stream);
        try
        {
            writeFrames(TiffIoFactory.createWriter(wrapper, byteOrder));
        }
        finally
        {
            if (wrapper != null)
            {
                wrapper.dispose();
            }
        }
    }

    @Override
    protected void releaseManagedResources()
    {
        verifyNotDisposed();
        // Each frame is disposed, then the iterator if it is disposable. After that the list and
        // active frame are cleared and the base class releases its own resources.
        Iterator iterator = frames.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((TiffFrame)iterator.next()).dispose();
            }
        }
        finally
        {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        frames.clear();
        activeFrame = null;
        super.releaseManagedResources();
    }

    @Override
    protected void processPixels(IntRectangle rectangle, int[] pixels)
    {
        verifyNotDisposed();
        releaseState().writePixels(rectangle.copy(), pixels);
    }

    private void writeFrames(TiffWriter writer)
    {
        verifyNotDisposed();
        writer.setPosition(0L);
        TiffDirectory.writeOffsetHeader(writer);
        for (int i = 0; i < this.frames.size(); i++)
        {
            TiffFrame frame = this.frames.get_Item(i);
            // The last-frame flag is true only for the final index: three frames pass false,
            // false, true, and a single frame passes true.
            TiffFrame.writeFrame(frame, writer, (i == (this.frames.size() - 1)), frame.getFrameOptions(),
                    frame.getFrameMetadata(), frame.getSettings(), frame.getRasterData().getBytes());
        }
    }

    /**
     * Each call reads image.activeFrame afresh, so switching the active frame redirects later
     * reads and writes. readRect goes through releaseState, which throws when no frame is active.
     */
    private static class FrameDispatcher implements RasterTarget
    {
        private final TiffImage image;

        public FrameDispatcher(TiffImage image)
        {
            this.image = image;
        }

        @Override
        public final boolean isStatic()
        {
            return this.image.activeFrame.isStatic();
        }

        @Override
        public final void readRect(IntRectangle rectangle, PixelConsumer converter)
        {
            this.image.verifyNotDisposed();
            this.image.releaseState().readRect(rectangle.copy(), converter);
        }

        @Override
        public final void writeRect(IntRectangle rectangle, ProcessingOptions options, PackedWriter writer)
        {
            this.image.verifyNotDisposed();
            this.image.activeFrame.writeRect(rectangle.copy(), options, writer);
        }
    }
}
