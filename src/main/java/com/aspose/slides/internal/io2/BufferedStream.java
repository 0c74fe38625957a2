/*
 * Wraps another ByteStream with one lazily allocated array that holds either bytes read ahead from
 * the wrapped stream or bytes waiting to be written to it, never both at once. Reads refill the
 * array in bufferSize chunks and writes collect in it until it is full, while a request of at
 * least bufferSize bytes goes straight to the wrapped stream. Before switching direction, pending
 * writes are written out, or, for a seekable stream, the wrapped stream is seeked back over unread
 * bytes, so reads, writes, seeks and getPosition all act on one logical position. Disposing
 * flushes, closes the wrapped stream and nulls it, after which the checked methods throw
 * ObjectDisposedException.
 */
package com.aspose.slides.internal.io2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.ms.System.SystemArray2;

public final class BufferedStream extends ByteStream
{
    @Override
    public boolean canRead()
    {
        if (stream != null)
        {
            return stream.canRead();
        }
        return false;
    }

    @Override
    public boolean canWrite()
    {
        if (stream != null)
        {
            return stream.canWrite();
        }
        return false;
    }

    @Override
    public boolean canSeek()
    {
        if (stream != null)
        {
            return stream.canSeek();
        }
        return false;
    }

    @Override
	public long getLength()
    {
        if (stream == null)
        {
            throwIfClosed();
        }

        // Pending writes must reach the wrapped stream first, or the reported length would leave
        // them out.
        if (writePos > 0)
        {
            flushWriteBuffer();
        }
        return stream.getLength();
    }

    @Override
    public long getPosition()
    {
        if (stream == null)
        {
            throwIfClosed();
        }

        if (!stream.canSeek())
        {
            throwSeekNotSupported();
        }
        // The wrapped stream is ahead of the logical position by the unread bytes and behind it by
        // the pending ones, and at most one of those is nonzero; e.g. at 100 with readPos 4 and
        // readEnd 16 the result is 100 + (4 - 16) = 88.
        return stream.getPosition() + (readPos - readEnd + writePos);
    }

    @Override
    public void setPosition(long value)
    {
        if (value < 0)
        {
            throw new ArgumentOutOfRangeException("value", "value must be positive");
        }

        if (stream == null)
        {
            throwIfClosed();
        }

        if (!stream.canSeek())
        {
            throwSeekNotSupported();
        }

        if (writePos > 0)
        {
            flushWriteBuffer();
        }

        // Read-ahead data is dropped so the next read refills from the new position.
        readPos = 0;
        readEnd = 0;
        // origin 0: from the beginning of the stream
        stream.seek(value, 0);
    }

    private BufferedStream()
    {
    }

    public BufferedStream(ByteStream stream, int bufferSize)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }

        if (bufferSize <= 0)
        {
            throw new ArgumentOutOfRangeException("bufferSize", "value must be positive");
        }

        this.stream = stream;
        this.bufferSize = bufferSize;

        // A stream that can neither read nor write is treated as already closed, so
        // ObjectDisposedException is thrown.
        if (this.stream.canRead() || this.stream.canWrite())
        {
        }
        else
        {
            throwIfClosed();
        }
    }

    @Override
    protected void dispose(boolean disposing)
    {
        try
        {
            if (!disposing)
            {
                return;
            }

            if (stream == null)
            {
                return;
            }

            // The wrapped stream is closed even if flushing throws, and the outer finally always
            // clears the references so later calls see a closed stream.
            try
            {
                flush();
            }
            finally
            {
                stream.close();
            }
        }
        finally
        {
            stream = null;
            buffer = null;

            super.dispose(disposing);
        }
    }

    @Override
	public void flush()
    {
        if (stream == null)
        {
            throwIfClosed();
        }

        if (writePos > 0)
        {
            flushWriteBuffer();
        }
        else if (readPos < readEnd && stream.canSeek())
        {
            // Moves the wrapped stream back to the logical position; on a stream that cannot seek,
            // the unread bytes are simply dropped below.
            syncStreamPosition();
        }

        readPos = 0;
        readEnd = 0;
    }

    private void syncStreamPosition()
    {
        // readPos - readEnd is zero or negative; e.g. readPos 4 and readEnd 16 seeks the wrapped
        // stream back 12 bytes.
        if (readPos - readEnd != 0)
        {
            // origin 1: relative to the current position
            stream.seek((long)(readPos - readEnd), 1);
        }

        readPos = 0;
        readEnd = 0;
    }

    /**
     * Writes the pending bytes and also flushes the wrapped stream, unlike the spill inside write,
     * which only writes them.
     */
    private void flushWriteBuffer()
    {
        stream.write(buffer, 0, writePos);
        writePos = 0;
        stream.flush();
    }

    @Override
    public int read(byte[] array, int offset, int count)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (offset < 0)
        {
            throw new ArgumentOutOfRangeException("offset", "value must be positive");
        }

        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count", "value must be positive");
        }

        if (array.length - offset < count)
        {
            throw new ArgumentException("array.Length - offset < count");
        }

        if (stream == null)
        {
            throwIfClosed();
        }

        int n = readEnd - readPos;

        // The buffer is exhausted, so pending writes go out first and the read starts at the
        // logical position.
        if (n == 0)
        {
            if (!stream.canRead())
            {
                throwReadNotSupported();
            }

            if (writePos > 0)
            {
                flushWriteBuffer();
            }

            // Large requests bypass the buffer and leave it empty.
            if (count >= bufferSize)
            {
                int bytesRead = stream.read(array, offset, count);
                readPos = 0;
                readEnd = 0;
                return bytesRead;
            }

            if (buffer == null)
            {
                buffer = new byte[bufferSize];
            }

            n = stream.read(buffer, 0, bufferSize);
            // Zero from the wrapped stream means end of data; the buffer stays empty.
            if (n == 0)
            {
                return 0;
            }

            readPos = 0;
            readEnd = n;
        }

        if (n > count)
        {
            n = count;
        }

        SystemArray2.copy(buffer, readPos, array, offset, n);
        readPos += n;

        // n < count here means every buffered byte was taken, so the rest is read straight from
        // the wrapped stream and the buffer is emptied; e.g. with 3 bytes buffered and count 10, 3
        // are copied and up to 7 more read directly.
        if (n < count)
        {
            n += stream.read(array, offset + n, count - n);

            readPos = 0;
            readEnd = 0;

        }

        return n;
    }

    @Override
    public int readByte()
    {
        if (stream == null)
        {
            throwIfClosed();
        }

        // The readability check is skipped while a filled read buffer remains, so bytes already
        // buffered can still be returned.
        if (readEnd == 0 && !stream.canRead())
        {
            throwReadNotSupported();
        }

        if (readPos == readEnd)
        {
            if (writePos > 0)
            {
                flushWriteBuffer();
            }

            if (buffer == null)
            {
                buffer = new byte[bufferSize];
            }
            readEnd = stream.read(buffer, 0, bufferSize);
            readPos = 0;
        }

        // Still empty after a refill means end of data; the 0xFF mask below keeps real bytes in
        // 0..255 so -1 stays distinct.
        if (readPos == readEnd)
        {
            return -1;
        }

        return buffer[readPos++] & 0xFF;
    }

    @Override
    public void write(byte[] array, int offset, int count)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (offset < 0)
        {
            throw new ArgumentOutOfRangeException("offset", "value must be positive");
        }

        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count", "value must be positive");
        }

        if (array.length - offset < count)
        {
            throw new ArgumentException("array.Length - offset < count");
        }

        if (stream == null)
        {
            throwIfClosed();
        }

        // First write after reading: the wrapped stream is rewound over unread bytes so the write
        // lands at the logical position, or the empty read state is cleared.
        if (writePos == 0)
        {
            if (!stream.canWrite())
            {
                throwWriteNotSupported();
            }

            if (readPos < readEnd)
            {
                syncStreamPosition();
            }
            else
            {
                readPos = 0;
                readEnd = 0;
            }
        }

        // Tops up the pending block; if the data does not fit, the full block is written out
        // without flushing and the rest handled below. Example: bufferSize 16, writePos 10, count
        // 20 puts 6 bytes in the block, writes 16, and buffers the other 14.
        if (writePos > 0)
        {
            int n = bufferSize - writePos;

            if (n > 0)
            {
                if (n > count)
                {
                    n = count;
                }

                SystemArray2.copy(array, offset, buffer, writePos, n);
                writePos += n;

                if (count == n)
                {
                    return;
                }

                offset += n;
                count -= n;
            }

            stream.write(buffer, 0, writePos);
            writePos = 0;
        }

        // Remainders of at least bufferSize go straight through; smaller ones start a new pending
        // block.
        if (count >= bufferSize)
        {
            stream.write(array, offset, count);
        }
        else if (count == 0)
        {
        }
        else
        {
            if (buffer == null)
            {
                buffer = new byte[bufferSize];
            }

            SystemArray2.copy(array, offset, buffer, 0, count);
            writePos = count;
        }
    }

    @Override
    public void writeByte(byte value)
    {
        if (stream == null)
        {
            throwIfClosed();
        }

        // Same direction switch as in write, plus allocation of the array on first use.
        if (writePos == 0)
        {
            if (!stream.canWrite())
            {
                throwWriteNotSupported();
            }

            if (readPos < readEnd)
            {
                syncStreamPosition();
            }
            else
            {
                readPos = 0;
                readEnd = 0;
            }

            if (buffer == null)
            {
                buffer = new byte[bufferSize];
            }
        }

        // A full block is written out before the byte is added, so writePos never exceeds
        // bufferSize.
        if (writePos == bufferSize)
        {
            flushWriteBuffer();
        }

        buffer[writePos++] = value;
    }

    @Override
    public long seek(long offset, int origin)
    {
        if (stream == null)
        {
            throwIfClosed();
        }

        if (!stream.canSeek())
        {
            throwSeekNotSupported();
        }

        // With read-ahead data the wrapped stream sits readEnd - readPos bytes past the logical
        // position, so a relative offset is reduced by that amount; after a write flush no
        // correction is needed.
        if (writePos > 0)
        {
            flushWriteBuffer();
        }
        else if (origin == 1)
        {
            // relative seek: account for the unread part of the buffer
            offset -= (readEnd - readPos);
        }

        // current is the logical position before the seek.
        long current = stream.getPosition() + (readPos - readEnd);
        long newPosition = stream.seek(offset, origin);

       // Keeps read-ahead bytes that still cover the new position instead of discarding them.
       if (readEnd > 0)
        {
            // Landed where it was: unread bytes move to the front and the wrapped stream is
            // advanced past them again, so getPosition still reports newPosition.
            if (current == newPosition)
            {
                if (readPos > 0)
                {
                    SystemArray2.copy(buffer, readPos, buffer, 0, readEnd - readPos);

                    readEnd -= readPos;
                    readPos = 0;
                }

                if (readEnd > 0)
                {
                    stream.seek((long)readEnd, 1);
                }
            }
            else if (current - readPos < newPosition && newPosition < current + readEnd - readPos)
            {
                // The target lies inside the buffered range from current - readPos to current +
                // readEnd - readPos, so skip can be negative. Example: buffer covers 80..96 with
                // readPos 4 (current 84); seeking to 90 gives skip 6, keeps indexes 10..15 as 6
                // unread bytes, and moves the wrapped stream from 90 to 96.
                int skip = (int)(newPosition - current);

                SystemArray2.copy(buffer, readPos + skip, buffer, 0, readEnd - (readPos + skip));

                readEnd -= readPos + skip;
                readPos = 0;

                if (readEnd > 0)
                {
                    stream.seek((long)readEnd, 1);
                }
            }
            else
            {
                // Target outside the buffered range, so the read-ahead is discarded.
                readPos = 0;
                readEnd = 0;
            }
        }

        return newPosition;

    }

    @Override
    public void setLength(long value)
    {
        if (value < 0)
        {
            throw new ArgumentOutOfRangeException("value", "value must be positive");
        }

        if (stream == null)
        {
            throwIfClosed();
        }

        if (!stream.canSeek())
        {
            throwSeekNotSupported();
        }

        if (!stream.canWrite())
        {
            throwWriteNotSupported();
        }

        // Both buffers are emptied before the length changes, so no stale bytes are read or
        // written past the new end.
        if (writePos > 0)
        {
            flushWriteBuffer();
        }
        else if (readPos < readEnd)
        {
            syncStreamPosition();
        }

        readPos = 0;
        readEnd = 0;
        stream.setLength(value);
    }

    /**
     * Each helper always throws; the stream == null checks rely on that to stop before stream is
     * used.
     */
    private void throwIfClosed()
    {
        throw new ObjectDisposedException("stream", "Stream is closed");
    }

    private void throwSeekNotSupported()
    {
        throw new NotSupportedException("Seek not supported");
    }

    private void throwReadNotSupported()
    {
        throw new NotSupportedException("Read not supported");
    }

    private void throwWriteNotSupported()
    {
        throw new NotSupportedException("Write not supported");
    }

    /**
     * Null once disposed; each method except the can* queries treats null as closed.
     */
    private ByteStream stream;
    /**
     * Shared by reading and writing; allocated with bufferSize bytes on first use.
     */
    private byte[] buffer;
    /**
     * Next unread index; bytes from readPos up to readEnd are buffered reads.
     */
    private int readPos;
    private int readEnd;
    /**
     * Count of pending write bytes at the start of buffer; nonzero only while readPos and readEnd
     * are both 0.
     */
    private int writePos;
    private int bufferSize;
}
