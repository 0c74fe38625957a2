/*
 * Opens a file through a FileHandle according to a numeric mode and access code, and exposes it as
 * a ByteStream. The private constructor checks the arguments and rejects mode and access pairs
 * that cannot work. It then uses whether the file exists to fail, delete, create or open it, and
 * in append mode it leaves the handle at the end. The readable, writable and seekable flags set
 * there gate later reads, writes and seeks. dispose clears those flags and sets closed, after
 * which the position, length, flush, read and write members throw ObjectDisposedException. The
 * asynchronous methods only check arguments and defer to the base stream.
 */
package com.aspose.slides.internal.io2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.fileio.FileHandle;
import com.aspose.slides.ms.System.AsyncCallback;
import com.aspose.slides.ms.System.IAsyncResult;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.StringHelper;

import java.io.File;

public class FileStream extends ByteStream {
    //region Fields
    private boolean closed;
    private boolean readable;
    private boolean writable;
    private boolean seekable;
    private FileHandle handle;
    private final String path;
    //endregion

    //region Ctors
    public FileStream(String path, int mode) {
        // append mode (6) opens write-only (2), every other mode read/write (3)
        this(path, mode, mode == 6 ? 2 : 3);

    }

    /**
     * Passes -2 as the buffer size, which the private constructor treats as no buffering.
     */
    public FileStream(String path, int mode, int access) {
        this(-2, path, mode, access);
    }

    // mode: 1 create new, 2 create, 3 open, 4 open or create, 5 truncate, 6 append;
    // access: 1 read, 2 write, 3 read/write
    private FileStream(int bufferSize, String path, int mode, int access) {
        // -2 is the no-buffering value and passes. Zero or any other negative size is rejected,
        // and a positive size gives a buffered handle.
        if (bufferSize != -2 && bufferSize <= 0) {
            throw new ArgumentOutOfRangeException("bufferSize", "Positive number required.");
        }
        boolean bufferingFileStream = bufferSize > 0;
        this.closed = false;
        this.path = path;
        if (path == null) {
            throw new ArgumentNullException("path", "Path cannot be null.");
        }
        // A path of only whitespace counts as empty.
        if (StringHelper.trim(path).length() == 0) {
            throw new ArgumentException("Empty path name is not legal.");
        }
        if (mode < 1 || mode > 6) {
            throw new ArgumentOutOfRangeException("mode", "Enum value was out of legal range.");
        }
        if (access < 1 || access > 3) {
            throw new ArgumentOutOfRangeException("access", "Enum value was out of legal range.");
        }
        // mtype is the open-mode string handed to FileHandle. Write-only access still opens with
        // "rw", so reading is refused by the readable flag, not by the handle.
        String mtype;
        if (access == 1) {
            writable = false;
            readable = true;
            mtype = "r";
        } else if (access == 2) {
            writable = true;
            readable = false;
            mtype = "rw";
        } else {
            writable = true;
            readable = true;
            mtype = "rw";
        }
        File file = new File(path);
        // Append requires write-only access. For example, mode 6 with access 3 fails here, which
        // is why the two-argument constructor picks access 2 for append.
        if (mode == 6) {
            if (access == 3) {
                throw new ArgumentException("Append access can be requested only in write-only mode.");
            }
            if (access == 1) {
                throw new ArgumentException(
                        StringHelper.format("Combining FileMode: {0} with FileAccess: {1} is invalid.",
                                EnumBase.getName(FileMode.class, mode), EnumBase.getName(FileAccess.class, access)));
            }
        }
        // Create new, create and truncate all change the file, so read-only access is refused for
        // them.
        if ((mode == 2 || mode == 1 || mode == 5)
                && access == 1) {
            throw new ArgumentException(
                    StringHelper.format("Combining FileMode: {0} with FileAccess: {1} is invalid.",
                            EnumBase.getName(FileMode.class, mode), EnumBase.getName(FileAccess.class, access)));
        }
        // For an existing file, create new fails, and create and truncate delete the file before
        // the handle opens, so its old content is not kept. The other modes open it in place.
        if (file.exists()) {
            if (mode == 1) {
                throw new IOException("Can't create new file. File '" + path + "' already exist.");
            }
            if (mode == 2 || mode == 5) {
                file.delete();
            }
            if (bufferingFileStream) {
                handle = new FileHandle(file, mtype, bufferSize);
            } else {
                handle = new FileHandle(file, mtype);
            }
            // Append starts writing after the existing content; the missing-file branch does no
            // such seek.
            if (mode == 6) {
                handle.seek(handle.length());
            }
        } else {
            // Open and truncate need the file to exist. Create new, create, open-or-create and
            // append go on to open a handle on the missing path.
            if (mode == 3 || mode == 5) {
                throw new FileNotFoundException("Can't find file: " + path + ".", path);
            }
            if (bufferingFileStream) {
                // Buffered form of the read-only open-or-create case that is handled again below.
                if (mtype.equals("r") && mode == 4) {
                    handle = new FileHandle(file, "rw", bufferSize);
                    handle.setReadOnly(true);
                } else {
                    handle = new FileHandle(file, mtype, bufferSize);
                }
            }
            else if (mtype.equals("r") && mode == 4) {
                // the missing file has to be created, so it is opened writable but marked read-only
                handle = new FileHandle(file, "rw");
                handle.setReadOnly(true);
            } else {
                handle = new FileHandle(file, mtype);
            }
        }
        // Every handle opened here is treated as seekable; only dispose turns the flag off.
        this.seekable = true;
    }


    /**
     * The share value is not used, so this behaves like the three-argument constructor.
     */
    public FileStream(String path, int mode, int access, int share) {
        this(path, mode, access);

    }

    /**
     * The only public constructor that passes the caller's buffer size, so here a zero or negative
     * size other than -2 throws.
     */
    public FileStream(String path, int mode, int access, int share, int bufferSize) {
        this(bufferSize, path, mode, access);
    }
    //endregion

    //region Methods
    public boolean canRead() {
        return readable;
    }

    public boolean canSeek() {
        return seekable;
    }

    public boolean canWrite() {
        return writable;
    }

    /**
     * closed is tested before seekability, so a disposed stream reports ObjectDisposedException
     * rather than NotSupportedException.
     */
    public long getLength() {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }
        return handle.length();
    }

    public long getPosition() {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }
        return handle.getPosition();
    }

    /**
     * The value is range-checked before closed, so a negative position on a closed stream gives
     * ArgumentOutOfRangeException.
     */
    public void setPosition(long value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }
        handle.seek(value);
    }

    public void flush() {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        handle.flush();
    }

    /**
     * Returns the position the handle reports after the move. For example, with a 100-byte file,
     * seek(-10, 2) moves to 100 - 10 = 90 and returns 90.
     */
    public long seek(long offset, int origin) {
        if (origin < 0 || origin > 2) {
            throw new ArgumentException("Invalid seek origin.");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }
        // origin: 0 begin, 1 current position, 2 end
        switch (origin) {
            case 0:
                handle.seek(offset);
                break;
            case 1:
                handle.seek(handle.getPosition() + offset);
                break;
            case 2:
                handle.seek(handle.length() + offset);
                break;
            default:
                break;
        }
        return handle.getPosition();
    }

    /**
     * The finally block clears the flags, runs the base disposal and sets closed even if closing
     * the handle throws, so canRead, canWrite and canSeek report false afterwards. A handle that
     * is already closed is not closed again.
     */
    protected void dispose(boolean disposing) {
        try {
            if (handle != null && !handle.isClosed()) {

                handle.close();
            }
        } finally {
            this.readable = false;
            this.writable = false;
            this.seekable = false;
            super.dispose(disposing);
            closed = true;
        }
    }

    /**
     * Checks run in this order: negative length, Long.MAX_VALUE, closed, not seekable, not
     * writable. Only after all of them does the handle change the file length.
     */
    public void setLength(long length) {
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if (length == Long.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("length", "file length too big");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }
        if (!writable) {
            throw new NotSupportedException("Stream does not support writing.");
        }

        handle.setLength(length);
    }


    /**
     * Arguments are checked before the closed state. For example, a 10-element buffer with offset
     * 8 and count 3 leaves 10 - 8 = 2 slots, fewer than 3, so it throws.
     */
    public int read(byte[] buffer, int offset, int count) {
        if (buffer == null) {

            throw new ArgumentNullException("array", "Buffer cannot be null.");

        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        if (buffer.length - offset < count) {
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        if (closed) {

            throw new ObjectDisposedException("Cannot access a closed file.");

        }
        if (readable) {

            FileHandle handle = this.handle;

            int read;

            read = handle.read(buffer, offset, count);

            // A -1 from the handle is returned as 0, so callers see 0 rather than -1 when the
            // handle reports no data.
            if (read == -1) {
                return 0;
            }
            return read;

        }

        throw new NotSupportedException("Stream does not support reading.");

    }


    /**
     * Unlike read, this returns the handle's value unchanged, with no mapping of -1.
     */
    public int readByte() {

        if (this.closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");

        } else {
            if (readable) {
                int value;
                FileHandle fileHandle = handle;
                value = fileHandle.readByte();
                return value;
            }
            throw new NotSupportedException("Stream does not support reading.");
        }
    }

    /**
     * count is checked before offset here, the reverse of read, so when both are negative the
     * exception names count.
     */
    public void write(byte[] array, int offset, int count) {
        if (array == null) {
            throw new ArgumentNullException("array", "Buffer cannot be null.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
        }
        if (array.length - offset < count) {
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        // A write-only stream passes here even though its handle was opened with "rw".
        if (writable) {
            handle.write(array, offset, count);
        } else {
            throw new NotSupportedException("Stream does not support writing.");
        }
    }

    public void writeByte(byte value) {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (writable) {
            handle.write(value);
        } else {
            throw new NotSupportedException("Stream does not support writing.");
        }
    }

    /**
     * Returns the path exactly as passed to the constructor, not a resolved full path.
     */
    public String getPath() {
        return this.path;
    }

    /**
     * Applies the same argument rules and closed check as read, then hands the request to the base
     * stream; readability is not checked here.
     */
    public IAsyncResult beginRead(byte[] buffer, int offset, int count, AsyncCallback callback, Object state) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("numBytes", "Non-negative number required.");
        }
        if ((buffer.length - offset) < count) {
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        return super.beginRead(buffer, offset, count, callback, state);
    }

    /**
     * Rejects only a null result; completing the read is left to the base stream.
     */
    public int endRead(IAsyncResult asyncResult) {
        if (asyncResult == null) {
            throw new ArgumentNullException("asyncResult");
        }

        return super.endRead(asyncResult);
    }

    public IAsyncResult beginWrite(byte[] array, int offset, int numBytes, AsyncCallback userCallback, Object stateObject) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
        }
        if (numBytes < 0) {
            throw new ArgumentOutOfRangeException("numBytes", "Non-negative number required.");
        }
        if ((array.length - offset) < numBytes) {
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        return super.beginWrite(array, offset, numBytes, userCallback, stateObject);
    }

    /**
     * Rejects only a null result; completing the write is left to the base stream.
     */
    public void endWrite(IAsyncResult asyncResult) {
        if (asyncResult == null) {
            throw new ArgumentNullException("asyncResult");
        }
        super.endWrite(asyncResult);
    }
    //endregion
}
