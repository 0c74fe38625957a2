package com.aspose.slides.internal.io2;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.ms.System.IDisposable;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of the byte stream family: a sequence of bytes with an optional position. Subclasses
 * supply the eleven abstract members; single-byte reads and writes, copying, closing and the
 * asynchronous pairs are built on them. Seek origins: 0 begin, 1 current, 2 end.
 */
public abstract class ByteStream implements IDisposable {
    /** Seek origin: from the start of the stream. */
    public static final int SEEK_BEGIN = 0;
    /** Seek origin: from the current position. */
    public static final int SEEK_CURRENT = 1;
    /** Seek origin: from the end of the stream. */
    public static final int SEEK_END = 2;

    /**
     * A stream with no backing store: reads return 0 bytes (readByte -1), writes are discarded.
     */
    public static final ByteStream Null = new NullStream();

    private static final int DEFAULT_COPY_BUFFER_SIZE = 81920;

    protected ByteStream() {
    }

    public abstract boolean canRead();

    public abstract boolean canSeek();

    public abstract boolean canWrite();

    public abstract long getLength();

    public abstract long getPosition();

    public abstract void setPosition(long value);

    public abstract void flush();

    public abstract int read(byte[] buffer, int offset, int count);

    public abstract long seek(long offset, int origin);

    public abstract void setLength(long value);

    public abstract void write(byte[] buffer, int offset, int count);

    /**
     * True when read and write may time out; a plain stream never does.
     */
    public boolean canTimeout() {
        return false;
    }

    /**
     * Reads one byte and returns it as 0..255, or -1 at the end of the stream.
     */
    public int readByte() {
        byte[] one = new byte[1];
        if (read(one, 0, 1) == 0) {
            return -1;
        }
        return one[0] & 0xFF;
    }

    public void writeByte(byte value) {
        write(new byte[] { value }, 0, 1);
    }

    /**
     * Writes the whole array.
     */
    public void write(byte[] buffer) {
        write(buffer, 0, buffer.length);
    }

    /**
     * Copies from the current position to the end of this stream into the destination.
     */
    public void copyTo(ByteStream destination) {
        copyTo(destination, DEFAULT_COPY_BUFFER_SIZE);
    }

    public void copyTo(ByteStream destination, int bufferSize) {
        if (destination == null) {
            throw new ArgumentNullException("destination");
        }
        if (bufferSize <= 0) {
            throw new ArgumentOutOfRangeException("bufferSize", "Positive number required.");
        }
        if (!canRead() && !canWrite()) {
            throw new ObjectDisposedException(null, "Cannot access a closed Stream.");
        }
        if (!destination.canRead() && !destination.canWrite()) {
            throw new ObjectDisposedException("destination", "Cannot access a closed Stream.");
        }
        if (!canRead()) {
            throw new NotSupportedException("Stream does not support reading.");
        }
        if (!destination.canWrite()) {
            throw new NotSupportedException("Stream does not support writing.");
        }
        byte[] buffer = new byte[bufferSize];
        int read;
        while ((read = read(buffer, 0, buffer.length)) != 0) {
            destination.write(buffer, 0, read);
        }
    }

    /**
     * Releases the stream; the same as {@link #dispose()}.
     */
    public void close() {
        dispose(true);
    }

    @Override
    public void dispose() {
        close();
    }

    /**
     * Releases what the stream holds. The base holds nothing.
     *
     * @param disposing true when called from dispose or close
     */
    protected void dispose(boolean disposing) {
    }

    /**
     * Runs the read at once on the calling thread; the result carries the byte count for
     * {@link #endRead}.
     */
    public com.aspose.slides.ms.System.IAsyncResult beginRead(byte[] buffer, int offset, int count,
            com.aspose.slides.ms.System.AsyncCallback callback, Object state) {
        if (!canRead()) {
            throw new NotSupportedException("Stream does not support reading.");
        }
        CompletedResult result = new CompletedResult(state);
        try {
            result.bytes = read(buffer, offset, count);
        } catch (RuntimeException e) {
            result.error = e;
        }
        result.complete(callback);
        return result;
    }

    public int endRead(com.aspose.slides.ms.System.IAsyncResult asyncResult) {
        CompletedResult result = CompletedResult.check(asyncResult, false);
        if (result.error != null) {
            throw result.error;
        }
        return result.bytes;
    }

    /**
     * Runs the write at once on the calling thread.
     */
    public com.aspose.slides.ms.System.IAsyncResult beginWrite(byte[] buffer, int offset, int count,
            com.aspose.slides.ms.System.AsyncCallback callback, Object state) {
        if (!canWrite()) {
            throw new NotSupportedException("Stream does not support writing.");
        }
        CompletedResult result = new CompletedResult(state);
        result.isWrite = true;
        try {
            write(buffer, offset, count);
        } catch (RuntimeException e) {
            result.error = e;
        }
        result.complete(callback);
        return result;
    }

    public void endWrite(com.aspose.slides.ms.System.IAsyncResult asyncResult) {
        CompletedResult result = CompletedResult.check(asyncResult, true);
        if (result.error != null) {
            throw result.error;
        }
    }

    /**
     * A view of this stream as a JDK input stream, reading from the current position. Closing the
     * view closes this stream.
     */
    public InputStream toInputStream() {
        final ByteStream self = this;
        return new InputStream() {
            private long mark = -1;

            @Override
            public int read() {
                return self.readByte();
            }

            @Override
            public int read(byte[] b, int off, int len) {
                if (len == 0) {
                    return 0;
                }
                int n = self.read(b, off, len);
                return n <= 0 ? -1 : n;
            }

            @Override
            public long skip(long n) throws java.io.IOException {
                if (n <= 0) {
                    return 0;
                }
                if (self.canSeek()) {
                    long pos = self.getPosition();
                    long skipped = Math.min(n, Math.max(0, self.getLength() - pos));
                    self.setPosition(pos + skipped);
                    return skipped;
                }
                return super.skip(n);
            }

            @Override
            public int available() {
                if (self.canSeek()) {
                    return (int) Math.min(Integer.MAX_VALUE, Math.max(0, self.getLength() - self.getPosition()));
                }
                return 0;
            }

            @Override
            public boolean markSupported() {
                return self.canSeek();
            }

            @Override
            public synchronized void mark(int readlimit) {
                if (self.canSeek()) {
                    mark = self.getPosition();
                }
            }

            @Override
            public synchronized void reset() throws java.io.IOException {
                if (mark < 0) {
                    throw new java.io.IOException("Resetting to invalid mark");
                }
                self.setPosition(mark);
            }

            @Override
            public void close() {
                self.close();
            }
        };
    }

    /**
     * A view of this stream as a JDK output stream, writing at the current position. Closing the
     * view closes this stream.
     */
    public OutputStream toOutputStream() {
        final ByteStream self = this;
        return new OutputStream() {
            @Override
            public void write(int b) {
                self.writeByte((byte) b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                self.write(b, off, len);
            }

            @Override
            public void flush() {
                self.flush();
            }

            @Override
            public void close() {
                self.close();
            }
        };
    }

    /**
     * Reads the JDK stream to its end into a seekable in-memory stream positioned at 0, and closes
     * nothing. Returns null for null.
     */
    public static ByteStream fromJava(InputStream stream) {
        if (stream == null) {
            return null;
        }
        MemoryStream result = new MemoryStream();
        byte[] buffer = new byte[DEFAULT_COPY_BUFFER_SIZE];
        try {
            int read;
            while ((read = stream.read(buffer, 0, buffer.length)) > 0) {
                result.write(buffer, 0, read);
            }
        } catch (java.io.IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
        result.setPosition(0);
        return result;
    }

    /**
     * The result of a begin call that has already run. A begin call never leaves work pending, so
     * the result is complete when returned.
     */
    private static final class CompletedResult implements com.aspose.slides.ms.System.IAsyncResult {
        private final Object state;
        private int bytes;
        private boolean isWrite;
        private boolean ended;
        private RuntimeException error;

        CompletedResult(Object state) {
            this.state = state;
        }

        void complete(com.aspose.slides.ms.System.AsyncCallback callback) {
            if (callback != null) {
                callback.invoke(this);
            }
        }

        static CompletedResult check(com.aspose.slides.ms.System.IAsyncResult asyncResult, boolean write) {
            if (asyncResult == null) {
                throw new ArgumentNullException("asyncResult");
            }
            if (!(asyncResult instanceof CompletedResult) || ((CompletedResult) asyncResult).isWrite != write) {
                throw new com.aspose.slides.exceptions.ArgumentException("Either the IAsyncResult object did not come from the corresponding async method on this type, or the End method was called multiple times with the same IAsyncResult.");
            }
            CompletedResult result = (CompletedResult) asyncResult;
            if (result.ended) {
                throw new com.aspose.slides.exceptions.InvalidOperationException(
                        (write ? "EndWrite" : "EndRead") + " can only be called once for each asynchronous operation.");
            }
            result.ended = true;
            return result;
        }

        public Object getAsyncState() {
            return state;
        }

        public boolean isCompleted() {
            return true;
        }

        public boolean getCompletedSynchronously() {
            return true;
        }
    }

    private static final class NullStream extends ByteStream {
        @Override
        public boolean canRead() {
            return true;
        }

        @Override
        public boolean canSeek() {
            return true;
        }

        @Override
        public boolean canWrite() {
            return true;
        }

        @Override
        public long getLength() {
            return 0;
        }

        @Override
        public long getPosition() {
            return 0;
        }

        @Override
        public void setPosition(long value) {
        }

        @Override
        public void flush() {
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            return 0;
        }

        @Override
        public int readByte() {
            return -1;
        }

        @Override
        public long seek(long offset, int origin) {
            return 0;
        }

        @Override
        public void setLength(long value) {
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
        }

        @Override
        public void writeByte(byte value) {
        }
    }
}
