/*
 * A reference-counted ByteStream wrapper around an inner stream. Each synchronous operation first
 * checks the wrapper's own disposed flag, forwards the call to the inner stream, and if that
 * throws ObjectDisposedException calls reattachStream to reopen a file-backed inner stream by its
 * path, then repeats the call. The asynchronous begin and end calls are forwarded without that
 * retry. refCount starts at 1 and is changed by addRef and release. dispose always removes the
 * wrapper from SharedStreamRegistry, but it disposes the inner stream and marks the wrapper
 * disposed only once the count is zero or below.
 */
package com.aspose.slides.internal.io3;

import com.aspose.slides.Collections.Generic.EqualityComparer;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.Equatable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class SharedStream extends com.aspose.slides.internal.io2.ByteStream implements com.aspose.slides.internal.imaging.ByteSlice
{
    /**
     * Key for recognising the same underlying stream. When both sides carry a non-empty file path,
     * they compare by that path; otherwise they compare their stream objects with equals.
     */
    static class StreamIdentity extends EqualityComparer implements Equatable<SharedStream.StreamIdentity>
    {
        public StreamIdentity(com.aspose.slides.internal.io2.ByteStream stream)
        {
            if (stream == null)
            {
                throw new ArgumentNullException("stream");
            }

            this.stream = stream;
            // Only a FileStream supplies a name, so every other stream leaves streamName null and
            // is compared by object.
            com.aspose.slides.internal.io2.FileStream fs = TypeCasts.as(stream, com.aspose.slides.internal.io2.FileStream.class);
            if (fs != null)
            {
                streamName = fs.getPath();
            }
        }

        public final boolean equalsKey(SharedStream.StreamIdentity obj)
        {
            if (obj == null)
            {
                return false;
            }

            // For example, two FileStreams opened separately on the same path are treated as the
            // same key here.
            if (!StringHelper.isNullOrEmpty(streamName) && !StringHelper.isNullOrEmpty(obj.streamName))
            {
                return StringHelper.equalsOrdinal(streamName, obj.streamName);
            }

            return stream.equals(obj.stream);
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == null)
            {
                return false;
            }

            SharedStream.StreamIdentity streamIdentity = TypeCasts.as(obj, SharedStream.StreamIdentity.class);
            if (streamIdentity == null)
            {
                return false;
            }

            return equalsKey(streamIdentity);
        }

        @Override
        public int hashCode()
        {
            // The hash comes from the path when one is present, so identities that match by path
            // share a hash.
            if (!StringHelper.isNullOrEmpty(streamName))
            {
                return streamName.hashCode();
            }

            return stream.hashCode();
        }

        public int hashOf(SharedStream.StreamIdentity streamIdentity)
        {
            if (streamIdentity == null)
            {
                // null hashes to 0, and keysEqual treats two nulls as equal, so a null key is
                // handled consistently.
                return 0;
            }

            return streamIdentity.hashCode();
        }

        public boolean keysEqual(SharedStream.StreamIdentity first, SharedStream.StreamIdentity second)
        {
            if (first == null)
            {
                return second == null;
            }

            return first.equalsKey(second);
        }

        @Override
        public boolean equalsT(Object x, Object y)
        {
            // Both arguments are cast directly, so anything that is not a StreamIdentity raises
            // ClassCastException.
            return keysEqual((StreamIdentity)x, (StreamIdentity)y);
        }

        @Override
        public int hashCodeT(Object obj)
        {
            return hashOf((StreamIdentity)obj);
        }

        private final com.aspose.slides.internal.io2.ByteStream stream;
        private String streamName;
    }


    public SharedStream(com.aspose.slides.internal.io2.ByteStream base)
    {
        if (base == null)
        {
            throw new ArgumentNullException("stream");
        }

        this.innerStream = base;
    }

    public final int getRefCount()
    {
        return refCount.get();
    }

    @Override
    public final Object getSyncRoot()
    {
        // This is the inner stream's own sync root when that stream is a ByteSlice, otherwise this
        // wrapper's private lock.
        return getKeyOrDefault(innerStream, lock);
    }

    @Override
    public long getPosition()
    {
        checkNotDisposed();
        long position = 0l;
        try
        {
            position = innerStream.getPosition();
        }
        catch (ObjectDisposedException ex)
        {
            // Once the inner stream has been replaced the same call is made again. If nothing
            // could be reopened, the original exception is rethrown.
            if (reattachStream())
            {
                return getPosition();
            }

            throw ex;
        }

        return position;
    }

    @Override
    public void setPosition(long value)
    {
        checkNotDisposed();
        try
        {
            innerStream.setPosition(value);
        }
        catch (ObjectDisposedException ex)
        {
            if (reattachStream())
            {
                setPosition(value);
                return;
            }

            throw ex;
        }
    }

    @Override
    public long getLength()
    {
        checkNotDisposed();
        long length = 0l;
        try
        {
            length = innerStream.getLength();
        }
        catch (ObjectDisposedException ex)
        {
            if (reattachStream())
            {
                length = getLength();
                return length;
            }

            throw ex;
        }

        return length;
    }

    @Override
    public boolean canRead()
    {
        checkNotDisposed();
        boolean canRead = false;
        try
        {
            canRead = innerStream.canRead();
        }
        catch (ObjectDisposedException ex)
        {
            if (reattachStream())
            {
                return canRead();
            }

            throw ex;
        }

        return canRead;
    }

    @Override
    public boolean canSeek()
    {
        checkNotDisposed();
        boolean canRead = false;
        try
        {
            canRead = innerStream.canSeek();
        }
        catch (ObjectDisposedException ex)
        {
            if (reattachStream())
            {
                return canSeek();
            }

            throw ex;
        }

        return canRead;
    }

    @Override
    public boolean canWrite()
    {
        checkNotDisposed();
        boolean canWrite = false;
        try
        {
            canWrite = innerStream.canWrite();
        }
        catch (ObjectDisposedException ex)
        {
            if (reattachStream())
            {
                return canWrite();
            }
            throw ex;
        }

        return canWrite;
    }

    /**
     * The object to lock on while using the stream position, as getSyncRoot.
     */
    public final Object getLock()
    {
        return getSyncRoot();
    }

    public com.aspose.slides.internal.io2.ByteStream getStream()
    {
        return innerStream;
    }
    public final boolean isDisposed()
    {
        return disposed;
    }

    public int addRef()
    {
        // Each reference taken must be matched by a release before dispose can actually dispose
        // the inner stream.
        return refCount.incrementAndGet();
    }

    public int release()
    {
        return refCount.decrementAndGet();
    }

    public static Object getKey(com.aspose.slides.internal.io2.ByteStream stream)
    {
        // With a fresh default object, a stream that is not a ByteSlice gets a different key on
        // every call.
        return getKeyOrDefault(stream, new Object());
    }

    public static Object getKeyOrDefault(com.aspose.slides.internal.io2.ByteStream stream, Object defaultKey)
    {
        com.aspose.slides.internal.imaging.ByteSlice slicableStream = TypeCasts.as(stream, com.aspose.slides.internal.imaging.ByteSlice.class);
        return slicableStream != null ? slicableStream.getSyncRoot() : defaultKey;
    }

    @Override
    public final void dispose()
    {
        dispose(true);
    }

    @Override
    public void flush()
    {
        checkNotDisposed();
        try
        {
            innerStream.flush();
        }
        catch (ObjectDisposedException ex)
        {
            if (reattachStream())
            {
                flush();
                return;
            }

            throw ex;
        }
    }

    @Override
    public void writeByte(byte value)
    {
        checkNotDisposed();
        try
        {
            innerStream.writeByte(value);
        }
        catch (ObjectDisposedException ex)
        {
            if (reattachStream())
            {
                writeByte(value);
                return;
            }

            throw ex;
        }
    }

    @Override
    public int read(byte[] bytes, int offset, int count)
    {
        checkNotDisposed();
        int read = 0;
        try
        {
            read = innerStream.read(bytes, offset, count);
        }
        catch (ObjectDisposedException ex)
        {
            if (reattachStream())
            {
                return read(bytes, offset, count);
            }
            throw ex;
        }

        return read;
    }

    @Override
    public int readByte()
    {
        checkNotDisposed();
        int read = 0;
        try
        {
            read = innerStream.readByte();
        }
        catch (ObjectDisposedException ex)
        {
            if (reattachStream())
            {
                return readByte();
            }

            throw ex;
        }

        return read;
    }

    @Override
    public long seek(long offset, int origin)
    {
        checkNotDisposed();
        long position = 0l;
        try
        {
            position = innerStream.seek(offset, origin);
        }
        catch (ObjectDisposedException ex)
        {
            if (reattachStream())
            {
                return seek(offset, origin);
            }

            throw ex;
        }

        return position;
    }

    @Override
    public void setLength(long value)
    {
        checkNotDisposed();
        try
        {
            innerStream.setLength(value);
        }
        catch (ObjectDisposedException ex)
        {
            if (reattachStream())
            {
                setLength(value);
                return;
            }

            throw ex;
        }
    }

    @Override
    public void write(byte[] bytes, int offset, int count)
    {
        checkNotDisposed();
        try
        {
            innerStream.write(bytes, offset, count);
        }
        catch (ObjectDisposedException ex)
        {
            if (reattachStream())
            {
                write(bytes, offset, count);
                return;
            }

            throw ex;
        }
    }

    @Override
    public com.aspose.slides.ms.System.IAsyncResult beginRead(byte[] bytes, int offset, int count, com.aspose.slides.ms.System.AsyncCallback callback, Object state)
    {
        checkNotDisposed();
        return innerStream.beginRead(bytes, offset, count, callback, state);
    }

    @Override
    public com.aspose.slides.ms.System.IAsyncResult beginWrite(byte[] bytes, int offset, int count, com.aspose.slides.ms.System.AsyncCallback callback, Object state)
    {
        checkNotDisposed();
        return innerStream.beginWrite(bytes, offset, count, callback, state);
    }

    @Override
    public int endRead(com.aspose.slides.ms.System.IAsyncResult asyncResult)
    {
        checkNotDisposed();
        return innerStream.endRead(asyncResult);
    }

    @Override
    public void endWrite(com.aspose.slides.ms.System.IAsyncResult asyncResult)
    {
        checkNotDisposed();
        innerStream.endWrite(asyncResult);
    }

    @Override
    public void close()
    {
        // close throws once the wrapper is disposed, whereas dispose on a disposed wrapper does
        // nothing.
        checkNotDisposed();
        dispose();
    }

    /**
     * The result is returned through sharedStream[0], a one-element array, and is set to null when
     * the search fails. An object that is itself a SharedStream is returned at once.
     */
    public static boolean findSharedStream(Object o, SharedStream[] sharedStream)
    {
        Object stream = o;

        // unwraps offset streams and stream wrappers until a shared stream is reached
        while (stream != null)
        {
            if (TypeCasts.is(stream, OffsetStream.class))
            {
                stream = TypeCasts.as(stream, OffsetStream.class).getStream();
            }
            else if (TypeCasts.is(stream, com.aspose.slides.internal.streams.StreamWrapper.class))
            {
                stream = TypeCasts.as(stream, com.aspose.slides.internal.streams.StreamWrapper.class).getInnerStream();
            }
            else if (TypeCasts.is(stream, SharedStream.class))
            {
                sharedStream[0] = (SharedStream)stream;
                return true;
            }
            else
            {
                break;
            }
        }

        sharedStream[0] = null;
        return false;
    }

    private boolean reattachStream()
    {
        // Runs under the sync root so that concurrent failing calls do not reopen the file at the
        // same time.
        synchronized (getSyncRoot())
        {
            boolean reopened = false;
            SharedStream[] sharedStream = { null };
            com.aspose.slides.internal.io2.FileStream fileStream;
            // Because this is a SharedStream, findSharedStream returns this wrapper itself, so
            // found is this and its own inner stream is examined.
            if (findSharedStream(this, sharedStream))
            {
                SharedStream found = sharedStream[0];
                fileStream = TypeCasts.as(found.getStream(), com.aspose.slides.internal.io2.FileStream.class);
                if (fileStream != null)
                {
                    // reopen the underlying file by its path
                    String filePath = fileStream.getPath();
                    // Another thread may have reopened it already, so only a closed stream is
                    // replaced.
                    if (!fileStream.canRead())
                    {
                        innerStream = com.aspose.slides.internal.io.FileHelper.open(filePath, 3, 1, 1);
                    }
                    // Success is reported even when the file was still readable and nothing was
                    // replaced, so the caller retries on the existing stream.
                    reopened = true;
                }
                else if (TypeCasts.is(found.getStream(), com.aspose.slides.internal.streams.StreamWrapper.class))
                {
                    sharedStream[0] = found;
                    // When the inner stream is a StreamWrapper, the search continues inside it for
                    // a nested SharedStream over a file. Here its path is reopened as this
                    // wrapper's inner stream with no readability check.
                    if (findSharedStream(sharedStream[0].getStream(), sharedStream))
                    {
                        fileStream = TypeCasts.as(sharedStream[0].getStream(), com.aspose.slides.internal.io2.FileStream.class);
                        if (fileStream != null)
                        {
                            String filePath = fileStream.getPath();
                            innerStream = com.aspose.slides.internal.io.FileHelper.open(filePath, 3, 1, 1);
                            reopened = true;
                        }
                    }
                }
            }

            return reopened;
        }
    }

    protected void releaseStream()
    {
        synchronized (getSyncRoot())
        {
            // Removal from the registry happens on every dispose, even while other references keep
            // the inner stream alive.
            SharedStreamRegistry.getInstance().remove(this);
            // The inner stream is disposed only when no references remain, and it is set to null
            // so it is not disposed twice.
            if (innerStream != null && !isDisposed() && refCount.get() <= 0)
            {
                innerStream.dispose();
                innerStream = null;
            }
        }
    }

    protected void beforeRelease()
    {
    }

    protected final void checkNotDisposed()
    {
        if (isDisposed())
        {
            throw new ObjectDisposedException(ObjectUtil.typeOf(this).getName());
        }
    }

    @Override
    protected void dispose(boolean disposing)
    {
        synchronized (getSyncRoot())
        {
            if (!this.disposed)
            {
                try
                {
                    beforeRelease();
                    if (disposing)
                    {
                        releaseStream();
                    }
                }
                finally
                {
                    // A new wrapper has count 1, so dispose alone only removes it from the
                    // registry and leaves it usable. After one release (count 0), dispose also
                    // disposes the inner stream and sets disposed.
                    this.disposed = refCount.get() <= 0;
                }
            }
        }
    }

    private com.aspose.slides.internal.io2.ByteStream innerStream;
    private boolean disposed;
    private final Object lock = new Object();
    /**
     * Starts at 1 for the creator's own reference.
     */
    private java.util.concurrent.atomic.AtomicInteger refCount = new AtomicInteger(1);
}
