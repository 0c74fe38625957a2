package com.aspose.slides.internal.fileio;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.exceptions.UnauthorizedAccessException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

/**
 * An open file with a position, read and written at that position. Opened with a buffer size,
 * reads go through a buffer of that size; writes always go straight to the file. Opened "rw" but
 * marked read-only, every change to the file is refused.
 */
public class FileHandle
{
    private final RandomAccessFile file;
    private final byte[] buffer;
    private long bufferStart;
    private int bufferLength;
    private long position;
    private boolean readOnly;
    private boolean closed;

    /**
     * Opens the file without a buffer.
     *
     * @param mode "r" to read, "rw" to read and write (a missing file is created)
     */
    public FileHandle(File file, String mode)
    {
        this(file, mode, 0);
    }

    public FileHandle(File file, String mode, int bufferSize)
    {
        try
        {
            this.file = new RandomAccessFile(file, mode);
        }
        catch (FileNotFoundException e)
        {
            if (file.exists() && !file.canWrite() && mode.contains("w"))
            {
                throw new UnauthorizedAccessException("Access to the path '" + file.getPath() + "' is denied.");
            }
            throw new com.aspose.slides.exceptions.FileNotFoundException(e.getMessage(), file.getPath());
        }
        this.buffer = bufferSize > 1 ? new byte[bufferSize] : null;
        this.readOnly = "r".equals(mode);
    }

    public void setReadOnly(boolean value)
    {
        this.readOnly = value;
    }

    public boolean isClosed()
    {
        return closed;
    }

    private void checkOpen()
    {
        if (closed)
        {
            throw new ObjectDisposedException(null, "Cannot access a closed file.");
        }
    }

    private void checkWritable()
    {
        checkOpen();
        if (readOnly)
        {
            throw new NotSupportedException("Stream does not support writing.");
        }
    }

    public long length()
    {
        checkOpen();
        try
        {
            return file.length();
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    public long getPosition()
    {
        checkOpen();
        return position;
    }

    /**
     * Moves to the position; positions past the end are allowed, and a write there extends the
     * file.
     */
    public void seek(long value)
    {
        checkOpen();
        if (value < 0)
        {
            throw new IOException("An attempt was made to move the position before the beginning of the stream.");
        }
        position = value;
    }

    /**
     * Reads up to count bytes; returns -1 at the end of the file.
     */
    public int read(byte[] bytes, int offset, int count)
    {
        checkOpen();
        if (count == 0)
        {
            return 0;
        }
        try
        {
            if (buffer == null)
            {
                file.seek(position);
                int n = file.read(bytes, offset, count);
                if (n > 0)
                {
                    position += n;
                }
                return n;
            }
            if (position < bufferStart || position >= bufferStart + bufferLength)
            {
                file.seek(position);
                int n = file.read(buffer, 0, buffer.length);
                bufferStart = position;
                bufferLength = Math.max(0, n);
                if (n <= 0)
                {
                    return -1;
                }
            }
            int from = (int) (position - bufferStart);
            int n = Math.min(count, bufferLength - from);
            System.arraycopy(buffer, from, bytes, offset, n);
            position += n;
            return n;
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * The next byte as 0..255, or -1 at the end of the file.
     */
    public int readByte()
    {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        return n <= 0 ? -1 : one[0] & 0xFF;
    }

    public void write(byte[] bytes, int offset, int count)
    {
        checkWritable();
        try
        {
            file.seek(position);
            file.write(bytes, offset, count);
            invalidate();
            position += count;
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    public void write(byte value)
    {
        write(new byte[]{value}, 0, 1);
    }

    /**
     * Cuts or extends the file; a position past the new end moves to it.
     */
    public void setLength(long value)
    {
        checkWritable();
        try
        {
            file.setLength(value);
            invalidate();
            if (position > value)
            {
                position = value;
            }
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Writes go straight to the file, so nothing is held back; the read buffer is dropped so that
     * later reads see the file as it is now.
     */
    public void flush()
    {
        checkOpen();
        invalidate();
    }

    public void close()
    {
        if (closed)
        {
            return;
        }
        closed = true;
        try
        {
            file.close();
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    private void invalidate()
    {
        bufferLength = 0;
    }
}
