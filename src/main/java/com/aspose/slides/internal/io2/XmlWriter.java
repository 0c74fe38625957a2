/*
 * Collects characters in charBuffer and turns them into bytes only in the private flush. That
 * flush writes the preamble on its first run, encodes the buffered characters and can also flush
 * the stream. The write overloads copy into the buffer and empty it through flush whenever it is
 * full, and again at the end of each call when autoFlush is set. One Encoder serves the writer's
 * whole life, and only the public flush and disposal ask it to write out what it holds. A null
 * stream marks the writer as closed.
 */
package com.aspose.slides.internal.io2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.encoding.Encoder;
import com.aspose.slides.internal.encoding.Encoding2;

/**
 * Writes text to a byte stream in an encoding, UTF-8 without a preamble unless one is given.
 * Characters are buffered and encoded on flush, when the buffer fills, and (with auto-flush) after
 * every write. The encoding's preamble goes first, unless the stream is seekable and not at its
 * start. Disposing the writer flushes it and disposes the stream.
 */
public class XmlWriter extends RenderSettings {
    private static final int DEFAULT_BUFFER_SIZE = 1024;

    private ByteStream stream;
    private final Encoding2 encoding;
    private final Encoder encoder;
    private final char[] charBuffer;
    /**
     * Number of characters waiting in charBuffer; the private flush sets it back to 0.
     */
    private int charPos;
    private boolean autoFlush;
    private boolean preambleWritten;

    public XmlWriter(ByteStream stream) {
        this(stream, Encoding2.getDefault(), DEFAULT_BUFFER_SIZE);
    }

    public XmlWriter(ByteStream stream, Encoding2 encoding) {
        this(stream, encoding, DEFAULT_BUFFER_SIZE);
    }

    public XmlWriter(ByteStream stream, Encoding2 encoding, int bufferSize) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }
        if (!stream.canWrite()) {
            throw new ArgumentException("Stream was not writable.");
        }
        if (bufferSize <= 0) {
            throw new ArgumentOutOfRangeException("bufferSize", "Positive number required.");
        }
        this.stream = stream;
        this.encoding = encoding;
        this.encoder = encoding.getEncoder();
        // A buffer size below 128 is raised to 128.
        this.charBuffer = new char[Math.max(bufferSize, 128)];
        // A seekable stream past position 0, such as a file opened for append, already has
        // content, so no preamble is written in the middle of it.
        if (stream.canSeek() && stream.getPosition() > 0) {
            preambleWritten = true;
        }
    }

    public XmlWriter(String path) {
        this(path, false, Encoding2.getDefault());
    }

    public XmlWriter(String path, boolean append) {
        this(path, append, Encoding2.getDefault());
    }

    public XmlWriter(String path, boolean append, Encoding2 encoding) {
        this(openFile(path, append), encoding, DEFAULT_BUFFER_SIZE);
    }

    private static ByteStream openFile(String path, boolean append) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        if (path.length() == 0) {
            throw new ArgumentException("Empty path name is not legal.");
        }
        // FileMode.Append or FileMode.Create, FileAccess.Write, FileShare.Read
        return new FileStream(path, append ? 6 : 2, 2, 1, 4096);
    }

    @Override
    public Encoding2 getEncoding() {
        return encoding;
    }

    public ByteStream getBaseStream() {
        return stream;
    }

    public boolean getAutoFlush() {
        return autoFlush;
    }

    /**
     * Turning auto-flush on flushes at once.
     */
    public void setAutoFlush(boolean value) {
        ensureOpen();
        autoFlush = value;
        if (value) {
            // Writes out what is already buffered and flushes the stream, but leaves anything the
            // encoder holds.
            flush(true, false);
        }
    }

    @Override
    public void write(char value) {
        ensureOpen();
        // The buffer is emptied before storing when full, so charPos stays within its length.
        if (charPos == charBuffer.length) {
            flush(false, false);
        }
        charBuffer[charPos++] = value;
        if (autoFlush) {
            flush(true, false);
        }
    }

    @Override
    public void write(char[] buffer, int index, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer", "Buffer cannot be null.");
        }
        if (index < 0 || count < 0) {
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");
        }
        if (buffer.length - index < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        ensureOpen();
        // Copies in chunks that fit the free space; with a 128-character buffer, charPos 100 and
        // count 60, it copies 28, flushes, then copies 32.
        while (count > 0) {
            if (charPos == charBuffer.length) {
                flush(false, false);
            }
            int n = Math.min(charBuffer.length - charPos, count);
            System.arraycopy(buffer, index, charBuffer, charPos, n);
            charPos += n;
            index += n;
            count -= n;
        }
        if (autoFlush) {
            flush(true, false);
        }
    }

    @Override
    public void write(String value) {
        if (value != null) {
            // Goes straight to the bulk copy instead of the base class's one-character-at-a-time
            // path.
            char[] chars = value.toCharArray();
            write(chars, 0, chars.length);
        }
    }

    @Override
    public void flush() {
        ensureOpen();
        // Apart from disposal, this is the only caller that lets the encoder write out what it
        // holds.
        flush(true, true);
    }

    /**
     * Encodes the buffered characters into the stream.
     *
     * @param flushStream also flush the stream
     * @param flushEncoder let the encoder write out a character it holds over
     */
    private void flush(boolean flushStream, boolean flushEncoder) {
        // The preamble goes out on the first flush, even when no characters are buffered.
        if (!preambleWritten) {
            preambleWritten = true;
            byte[] preamble = encoding.getPreamble();
            if (preamble.length > 0) {
                stream.write(preamble, 0, preamble.length);
            }
        }
        // Sized for one character more than is buffered, leaving room for one the encoder held
        // over.
        byte[] bytes = new byte[encoding.getMaxByteCount(charPos + 1)];
        int count = encoder.getBytes(charBuffer, 0, charPos, bytes, 0, flushEncoder);
        charPos = 0;
        if (count > 0) {
            stream.write(bytes, 0, count);
        }
        if (flushStream) {
            stream.flush();
        }
    }

    @Override
    protected void dispose(boolean disposing) {
        try {
            // The final flush writes out what the encoder holds; a call with disposing false does
            // nothing at all.
            if (disposing && stream != null) {
                flush(true, true);
            }
        } finally {
            // The stream is closed even if the flush threw, and set to null even if closing threw,
            // so later calls report the writer closed.
            if (disposing && stream != null) {
                try {
                    stream.close();
                } finally {
                    stream = null;
                    super.dispose(disposing);
                }
            }
        }
    }

    private void ensureOpen() {
        if (stream == null) {
            throw new ObjectDisposedException(null, "Cannot write to a closed TextWriter.");
        }
    }
}
