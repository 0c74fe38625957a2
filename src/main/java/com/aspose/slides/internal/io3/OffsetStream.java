/*
 * Presents part of a base stream as a stream of its own that starts at startOffset. Positions,
 * lengths, reset and origin-0 seeks are shifted by that offset, while reads and writes go straight
 * to the wrapped stream at its current position. Each constructor wraps the base with
 * StreamWrapper.wrap, first passing it through SharedStreamRegistry.getOrCreate unless it is
 * already a ByteSlice. getSyncRoot gives the object to lock on while using the position. Disposal
 * disposes the wrapped stream only when ownsStream is set, with the beforeDispose and afterDispose
 * hooks run around it.
 */
package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

public class OffsetStream extends DisposableObject implements com.aspose.slides.internal.imaging.ByteSlice
{
    public OffsetStream(com.aspose.slides.internal.io2.ByteStream baseStream)
    {
        this(baseStream, false);
    }

    public OffsetStream(com.aspose.slides.internal.io2.ByteStream baseStream, boolean ownsStream)
    {
        this(baseStream, ownsStream, false);
    }

    /**
     * The base's current position becomes offset zero of this view.
     */
    protected OffsetStream(com.aspose.slides.internal.io2.ByteStream baseStream, boolean ownsStream, boolean wrapToSlicableStream)
    {
        if (baseStream == null)
        {
            throw new ArgumentNullException("stream");
        }

        // The static lock serialises construction across all instances, so the registry lookup and
        // wrapping for one constructor never interleave with another's.
        synchronized (sharedLock)
        {
            this.ownsStream = ownsStream;
            startOffset = baseStream.getPosition();
            this.stream = com.aspose.slides.internal.streams.StreamWrapper.wrap(TypeCasts.is(baseStream, com.aspose.slides.internal.imaging.ByteSlice.class)
                    ? baseStream
                    : SharedStreamRegistry.getInstance().getOrCreate(baseStream, wrapToSlicableStream));
        }
    }

    public OffsetStream(com.aspose.slides.internal.io2.ByteStream baseStream, long startPosition, boolean ownsStream)
    {
        this(baseStream, startPosition, ownsStream, false);
    }

    OffsetStream(com.aspose.slides.internal.io2.ByteStream baseStream, long startPosition, boolean ownsStream, boolean wrapToSlicableStream)
    {
        if (baseStream == null)
        {
            throw new ArgumentNullException("stream");
        }

        synchronized (sharedLock)
        {
            // The start must lie inside the base, except that 0 is always accepted. With a base of
            // length 5, start 0 and 4 pass, but 5 throws. With an empty base, only 0 passes.
            if (startPosition < 0 || startPosition != 0 && startPosition >= baseStream.getLength())
            {
                throw new ArgumentOutOfRangeException("startPosition");
            }

            this.ownsStream = ownsStream;
            this.startOffset = startPosition;
            this.stream = com.aspose.slides.internal.streams.StreamWrapper.wrap(TypeCasts.is(baseStream, com.aspose.slides.internal.imaging.ByteSlice.class)
                    ? baseStream
                    : SharedStreamRegistry.getInstance().getOrCreate(baseStream, wrapToSlicableStream));
        }
    }

    @Override
    public Object getSyncRoot()
    {
        verifyNotDisposed();
        // This is the wrapped stream's own sync root when it is a ByteSlice, otherwise this
        // instance's private lock.
        return SharedStream.getKeyOrDefault(getStream(), lock);
    }
    public long getPosition()
    {
        verifyNotDisposed();
        // The result is relative to the view: with startOffset 100 and the underlying position at
        // 130 it returns 30, and it becomes negative if the underlying stream sits before
        // startOffset.
        return stream.getPosition() - startOffset;
    }

    public void setPosition(long value)
    {
        verifyNotDisposed();
        // value is relative and is not range-checked, so 0 maps to startOffset in the underlying
        // stream.
        stream.setPosition(value + startOffset);
    }

    public com.aspose.slides.internal.io2.ByteStream getStream()
    {
        verifyNotDisposed();
        return stream;
    }

    public boolean isOwner()
    {
        verifyNotDisposed();
        return ownsStream;
    }

    public long getLength()
    {
        verifyNotDisposed();
        long end = stream.getLength();
        // The length of the view is everything from startOffset to the end of the base.
        return end - startOffset;
    }

    public boolean canSeek()
    {
        verifyNotDisposed();
        return stream.canSeek();
    }

    public void write(byte[] bytes)
    {
        verifyNotDisposed();
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }

        stream.write(bytes, 0, bytes.length);
    }

    public void writeByte(byte value)
    {
        verifyNotDisposed();
        stream.writeByte(value);
    }

    /**
     * Writes the low 16 bits high byte first, the order of JPEG segment lengths.
     */
    public void writeUInt16(int value)
    {
        verifyNotDisposed();
        stream.writeByte((byte)((value >> 8) & 0xFF));
        stream.writeByte((byte)(value & 0xFF));
    }

    public int read(byte[] buffer)
    {
        verifyNotDisposed();
        if (buffer == null)
        {
            throw new ArgumentNullException("bytes");
        }

        return stream.read(buffer, 0, buffer.length);
    }
    public byte[] toByteArray()
    {
        verifyNotDisposed();
        return TypeCasts.as(stream, com.aspose.slides.internal.streams.StreamWrapper.class).toArray();
    }

    /**
     * position and bytesCount are relative to the view. With length 100, reading 20 bytes at 90
     * passes the first two checks but fails the third, while reading 10 bytes at 90 succeeds.
     */
    public byte[] readBytes(long position, long bytesCount)
    {
        verifyNotDisposed();
        if (position >= getLength() || position < 0)
        {
            throw new ArgumentOutOfRangeException("position", "The starting position is out of stream bounds.");
        }

        if (bytesCount > getLength())
        {
            throw new ArgumentOutOfRangeException("bytesCount", "The stream does not contain so many bytes.");
        }

        if (bytesCount + position > getLength() && bytesCount > 0)
        {
            throw new ArgumentException("Reading so many bytes will cause passing the stream end.");
        }

        // A stream that cannot seek is accepted only if it already stands at the requested
        // position.
        if (stream.canSeek())
        {
            setPosition(position);
        }
        else if (getPosition() != position)
        {
            throw new TiffFormatException2("Cannot seek to the desired position. The stream does not support seeking.");

        }

        // The data is read in chunks of at most 4096 bytes, and any short chunk throws rather than
        // retrying. For example, 10000 bytes are read as 4096, 4096 and 1808.
        byte[] dest = new byte[(int)bytesCount];
        long rbc = 0;
        int bufSize = 4096;
        byte[] buf = new byte[bufSize];
        long rem = bytesCount;
        while (rem > 0)
        {
            int curTreshold = (int)SystemMath.min(buf.length, rem);
            int bytesRead = stream.read(buf, 0, curTreshold);
            if (bytesRead != curTreshold)
            {
                throw new TiffFormatException2(StringHelper.concat("Copy operation cannot complete. Cannot read ", Int32Helper.toString(curTreshold), " bytes."));
            }

            System.arraycopy(buf, 0, dest, (int)rbc, curTreshold);
            rbc += curTreshold;
            rem -= curTreshold;
        }

        return dest;
    }
    public int readInto(byte[] buffer, int offset, int count)
    {
        verifyNotDisposed();
        return stream.read(buffer, offset, count);
    }
    public int readByte()
    {
        verifyNotDisposed();
        return stream.readByte();
    }

    public long seek(long offset, int origin)
    {
        verifyNotDisposed();
        // Only origin 0 is shifted by startOffset. Origins 1 and 2 are passed on unchanged, any
        // other value moves nothing, and the return value is always the relative position.
        switch (origin)
        {
            case 0:
                stream.seek(offset + startOffset, 0);
                break;
            case 1:
                stream.seek(offset, 1);
                break;
            case 2:
                stream.seek(offset, 2);
                break;
        }
        return getPosition();
    }

    public void reset()
    {
        verifyNotDisposed();
        // Moves the underlying stream back to offset zero of this view.
        stream.seek(startOffset, 0);
    }

    public void writeRange(byte[] buffer, int offset, int count)
    {
        verifyNotDisposed();
        stream.write(buffer, offset, count);
    }

    public void setOwned(boolean owned)
    {
        // Decides whether a later dispose also disposes the wrapped stream. Unlike the other
        // members, it works without checking for disposal.
        this.ownsStream = owned;
    }

    protected void afterDispose()
    {
    }

    protected void beforeDispose()
    {
    }

    @Override
    protected void releaseResources()
    {
        try
        {
            // The finally block makes base-class cleanup run even if disposing the wrapped stream
            // throws.
            disposeStream();
        }
        finally
        {
            super.releaseResources();
        }
    }

    protected void disposeStream()
    {
        // A view that does not own its stream leaves it open and skips both hooks.
        if (ownsStream)
        {
            beforeDispose();
            try
            {
                // a shared stream that is already disposed is left alone
                SharedStream sharedStream = TypeCasts.as(stream, SharedStream.class);
                if (sharedStream != null && sharedStream.isDisposed())
                {
                    return;
                }

                stream.dispose();
            }
            finally
            {
                // Runs even when the early return above skips disposing an already disposed shared
                // stream.
                afterDispose();
            }
        }
    }

    /**
     * The object to lock on while using the stream position, as getSyncRoot.
     */
    public Object getLock()
    {
        return getSyncRoot();
    }

    public Object getSharedLock()
    {
        return getSyncRoot();
    }

    public com.aspose.slides.internal.io2.ByteStream getBaseStream()
    {
        return getStream();
    }

    public byte[] toArray()
    {
        return toByteArray();
    }

    private com.aspose.slides.internal.io2.ByteStream stream;
    private boolean ownsStream;
    private final Object lock = new Object();
    /**
     * A single lock for all instances, used only while constructing.
     */
    private static Object sharedLock = new Object();
    /**
     * The absolute position in the underlying stream that this view treats as position 0.
     */
    protected final long startOffset;
}
