/*
 * Keeps the content in one byte array and tracks it with absolute array indexes. origin is stream
 * position 0, length is one past the last content byte, capacity is the usable end, and position
 * is where the next read or write starts. Every public position, length and capacity is that index
 * minus origin. Reads copy bytes out up to length. Writes copy bytes in and push length forward,
 * zero-filling any gap. On an expandable stream, writes also grow the array through ensureCapacity
 * and setCapacity.
 */
package com.aspose.slides.internal.io2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.exceptions.UnauthorizedAccessException;

/**
 * A stream over a byte array. Built without an array it grows as written; built over a given
 * array it has a fixed capacity, bytes origin..origin+length of that array are the content, and
 * position 0 is the array index origin. getBuffer is allowed only for a grown or publicly visible
 * array. After close every member but toArray and getBuffer throws ObjectDisposedException.
 */
public class MemoryStream extends ByteStream {
    /**
     * setPosition, seek and setLength check against this limit so that absolute indexes stay
     * within the int range.
     */
    private static final int MAX_LENGTH = Integer.MAX_VALUE;

    /**
     * An expandable stream replaces this array through setCapacity when it grows, so an array
     * taken earlier from getBuffer no longer shows later writes.
     */
    private byte[] buffer;
    /**
     * The array index of stream position 0. It is zero except in the index/count constructors.
     */
    private final int origin;
    /**
     * position may pass length after setPosition or seek, and the next write zero-fills the gap
     * between them.
     */
    private int position;
    private int length;
    private int capacity;
    /**
     * True only for the two array-less constructors. Fixed streams keep the array they were given.
     */
    private final boolean expandable;
    private boolean writable;
    /**
     * Decides whether getBuffer may hand out the array. It is true for grown streams, and for
     * slice streams built with publiclyVisible.
     */
    private final boolean exposable;
    private boolean isOpen;

    public MemoryStream() {
        this(0);
    }

    public MemoryStream(int capacity) {
        // Zero is allowed. The first write then allocates at least 256 bytes through
        // ensureCapacity.
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Capacity must be positive.");
        }
        this.buffer = new byte[capacity];
        this.capacity = capacity;
        this.origin = 0;
        this.expandable = true;
        this.writable = true;
        this.exposable = true;
        this.isOpen = true;
    }

    public MemoryStream(byte[] buffer) {
        this(buffer, true);
    }

    public MemoryStream(byte[] buffer, boolean writable) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer", "Buffer cannot be null.");
        }
        this.buffer = buffer;
        // The whole array is content from the start, with position 0, so reads return it directly
        // and writes overwrite it in place.
        this.length = buffer.length;
        this.capacity = buffer.length;
        this.origin = 0;
        this.writable = writable;
        this.exposable = false;
        this.expandable = false;
        this.isOpen = true;
    }

    public MemoryStream(byte[] buffer, int index, int count) {
        this(buffer, index, count, true, false);
    }

    public MemoryStream(byte[] buffer, int index, int count, boolean writable) {
        this(buffer, index, count, writable, false);
    }

    public MemoryStream(byte[] buffer, int index, int count, boolean writable, boolean publiclyVisible) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer", "Buffer cannot be null.");
        }
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        // The check subtracts instead of adding, so index + count cannot overflow. For example,
        // array length 10, index 8 and count 3 fail because 2 < 3.
        if (buffer.length - index < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        this.buffer = buffer;
        this.origin = index;
        // position starts at origin, so the first read comes from buffer[index]. length and
        // capacity both end at index + count, which keeps the stream inside the given slice.
        this.position = index;
        this.length = index + count;
        this.capacity = index + count;
        this.writable = writable;
        this.exposable = publiclyVisible;
        this.expandable = false;
        this.isOpen = true;
    }

    @Override
    public boolean canRead() {
        return isOpen;
    }

    @Override
    public boolean canSeek() {
        return isOpen;
    }

    @Override
    public boolean canWrite() {
        // Reading and seeking depend only on the open flag. Writing depends on writable, which
        // dispose also clears.
        return writable;
    }

    private void ensureNotClosed() {
        if (!isOpen) {
            throw new ObjectDisposedException(null, "Cannot access a closed Stream.");
        }
    }

    private void ensureWriteable() {
        if (!canWrite()) {
            throw new NotSupportedException("Stream does not support writing.");
        }
    }

    @Override
    protected void dispose(boolean disposing) {
        try {
            // Clearing writable as well makes canWrite false, so copyTo and beginWrite refuse a
            // closed stream.
            if (disposing) {
                isOpen = false;
                writable = false;
            }
        } finally {
            // Runs even if the state change throws.
            super.dispose(disposing);
        }
    }

    /**
     * Grows the array to at least value bytes: to twice the capacity, at least 256 bytes. Returns
     * true when the array was replaced.
     */
    private boolean ensureCapacity(int value) {
        // Catches a requested size that wrapped below zero.
        if (value < 0) {
            throw new IOException("Stream was too long.");
        }
        if (value > capacity) {
            // For example, capacity 0 with value 10 gives 256, and capacity 300 with value 400
            // gives 600 because doubling beats the request. Near the int limit the size is capped
            // at Integer.MAX_VALUE - 8, unless the request itself is larger.
            int newCapacity = value;
            if (newCapacity < 256) {
                newCapacity = 256;
            }
            if (newCapacity < capacity * 2) {
                newCapacity = capacity * 2;
            }
            if ((long) capacity * 2 > Integer.MAX_VALUE - 8) {
                newCapacity = Math.max(value, Integer.MAX_VALUE - 8);
            }
            // On a fixed-array stream, setCapacity refuses any change, so growing past its
            // capacity ends in NotSupportedException.
            setCapacity(newCapacity);
            return true;
        }
        return false;
    }

    @Override
    public void flush() {
    }

    /**
     * The array behind the stream, including unused capacity.
     */
    public byte[] getBuffer() {
        // The array-only constructors leave this false, so a caller's array is handed back only
        // for a slice built with publiclyVisible or for a grown stream.
        if (!exposable) {
            throw new UnauthorizedAccessException("MemoryStream's internal buffer cannot be accessed.");
        }
        return buffer;
    }

    public int getCapacity() {
        ensureNotClosed();
        // Counts from origin, so a slice over index 4 with count 6 reports 6.
        return capacity - origin;
    }

    public void setCapacity(int value) {
        // Compared with the stream length, so a capacity below the stored content is refused
        // before anything is copied.
        if (value < getLength()) {
            throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
        }
        ensureNotClosed();
        // A fixed stream accepts only its current capacity, and that call changes nothing.
        if (!expandable && value != getCapacity()) {
            throw new NotSupportedException("Memory stream is not expandable.");
        }
        if (expandable && value != capacity) {
            byte[] newBuffer = new byte[value];
            if (length > 0) {
                // Copies from index 0 up to length. An expandable stream always has origin 0, so
                // every content byte is kept. Bytes past length in the new array start as zero.
                System.arraycopy(buffer, 0, newBuffer, 0, length);
            }
            buffer = newBuffer;
            capacity = value;
        }
    }

    @Override
    public long getLength() {
        ensureNotClosed();
        return length - origin;
    }

    @Override
    public long getPosition() {
        ensureNotClosed();
        return position - origin;
    }

    @Override
    public void setPosition(long value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
        }
        ensureNotClosed();
        // Keeps origin + value within the int range. With origin 10, the largest position is
        // Integer.MAX_VALUE - 10. A position past length is accepted, and reads there find
        // nothing.
        if (value > MAX_LENGTH - origin) {
            throw new ArgumentOutOfRangeException("value", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
        }
        position = origin + (int) value;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer", "Buffer cannot be null.");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        if (buffer.length - offset < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        ensureNotClosed();
        // This is negative when position lies past length, and that case reads as end of stream,
        // returning 0.
        int n = length - position;
        if (n > count) {
            n = count;
        }
        if (n <= 0) {
            return 0;
        }
        System.arraycopy(this.buffer, position, buffer, offset, n);
        position += n;
        return n;
    }

    @Override
    public int readByte() {
        ensureNotClosed();
        if (position >= length) {
            return -1;
        }
        return buffer[position++] & 0xFF;
    }

    @Override
    public long seek(long offset, int origin) {
        ensureNotClosed();
        if (offset > MAX_LENGTH) {
            throw new ArgumentOutOfRangeException("offset", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
        }
        // Computed as a long so that position + offset cannot wrap before the range checks.
        long target;
        // The origin parameter hides the field, so the field is read as this.origin below.
        switch (origin) {
            case 0:
                // Example with this.origin 4: seek(3, 0) targets index 7 and returns 3. seek(-5,
                // 1) from index 6 reaches index 1, which is below origin, so it fails.
                target = this.origin + offset;
                break;
            case 1:
                target = position + offset;
                break;
            case 2:
                target = length + offset;
                break;
            default:
                throw new ArgumentException("Invalid seek origin.");
        }
        // Only the start is a hard bound. A target past length is accepted, as in setPosition.
        if (target < this.origin) {
            throw new IOException("An attempt was made to move the position before the beginning of the stream.");
        }
        if (target > MAX_LENGTH) {
            throw new ArgumentOutOfRangeException("offset", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
        }
        position = (int) target;
        return position - this.origin;
    }

    /**
     * Bytes gained by lengthening read as zero. A position past the new end is moved to it.
     */
    @Override
    public void setLength(long value) {
        // value is checked against MAX_LENGTH first and then against MAX_LENGTH - origin, since
        // the second bound depends on where the slice begins.
        if (value < 0 || value > MAX_LENGTH) {
            throw new ArgumentOutOfRangeException("value", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
        }
        // This needs write access. After close, writable is false, so this call throws
        // NotSupportedException.
        ensureWriteable();
        if (value > MAX_LENGTH - origin) {
            throw new ArgumentOutOfRangeException("value", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
        }
        int newLength = origin + (int) value;
        // A newly allocated array is already zero, but a kept array may still hold bytes from
        // before an earlier shrink, so only the kept array is cleared. For example, length 10 cut
        // to 4 and then set to 8 zeroes indexes 4 to 7.
        boolean allocated = ensureCapacity(newLength);
        if (!allocated && newLength > length) {
            java.util.Arrays.fill(buffer, length, newLength, (byte) 0);
        }
        length = newLength;
        // Keeps position inside the content after a shrink. With origin 0, position 9 followed by
        // setLength(5) leaves position at 5.
        if (position > newLength) {
            position = newLength;
        }
    }

    /**
     * A copy of the content, whatever the position; allowed after close.
     */
    public byte[] toArray() {
        // Sized from origin to length, so a slice stream copies only its slice.
        byte[] copy = new byte[length - origin];
        System.arraycopy(buffer, origin, copy, 0, length - origin);
        return copy;
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer", "Buffer cannot be null.");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        if (buffer.length - offset < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        ensureNotClosed();
        ensureWriteable();
        // Indexes are ints, and a sum that wraps below zero means the content would pass the int
        // range.
        int end = position + count;
        if (end < 0) {
            throw new IOException("Stream was too long.");
        }
        if (end > length) {
            // position can lie past length after setPosition or seek. The bytes in between hold
            // whatever the array had, and they must read as zero.
            boolean mustZero = position > length;
            if (end > capacity) {
                boolean allocated = ensureCapacity(end);
                if (allocated) {
                    mustZero = false;
                }
            }
            if (mustZero) {
                // Example: length 5, position 8 and count 2 give end 10. Indexes 5 to 9 are
                // zeroed, then 8 and 9 receive the data, and length becomes 10.
                java.util.Arrays.fill(this.buffer, length, end, (byte) 0);
            }
            length = end;
        }
        // Runs after any growth, because ensureCapacity may have replaced this.buffer.
        System.arraycopy(buffer, offset, this.buffer, position, count);
        position = end;
    }

    @Override
    public void writeByte(byte value) {
        ensureNotClosed();
        ensureWriteable();
        if (position >= length) {
            int newLength = position + 1;
            boolean mustZero = position > length;
            // Follows the same gap rule as write, but the zero-filled range stops before position,
            // because that byte is written next.
            if (newLength >= capacity) {
                boolean allocated = ensureCapacity(newLength);
                if (allocated) {
                    mustZero = false;
                }
            }
            if (mustZero) {
                java.util.Arrays.fill(buffer, length, position, (byte) 0);
            }
            length = newLength;
        }
        buffer[position++] = value;
    }

    /**
     * Writes the whole content, whatever the position, to another stream.
     */
    public void writeTo(ByteStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream", "Stream cannot be null.");
        }
        ensureNotClosed();
        // Reads straight from the backing array, so this stream's position does not move.
        stream.write(buffer, origin, length - origin);
    }
}
