/*
 * Serves an archive entry's uncompressed bytes as a read-only, non-seekable stream, either copied
 * from an in-memory array or pulled from the archive with FormatReader.readAt at an offset this
 * stream tracks itself. Stored data is passed through and deflated data goes through a raw
 * Inflater in the private inflate loop. Both paths update a running CRC-32, which read compares
 * with the expected value once the position reaches the entry length. Because readAt seeks to each
 * offset under the archive's lock, several entry streams of one archive can be read alternately.
 * dispose releases the inflater.
 */
package com.aspose.slides.internal.zip;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.zlib.CorruptedDataException;
import com.aspose.slides.internal.zlib.FormatReader;

import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Read-only, forward-only stream of an entry's uncompressed data. Each read fetches compressed
 * bytes from the archive stream at this stream's own offset, so several entry streams of one
 * archive can be read in turns. At the end the CRC-32 is checked; a mismatch, or data that does
 * not inflate, throws CorruptedDataException.
 */
public class EntryStream extends ByteStream {
    /**
     * The entry whose name goes into every error message; also returned by getEntry.
     */
    private final ZipEntry entry;
    private final FormatReader archive;
    /**
     * Set only by the in-memory constructor; when non-null, read copies from it and skips the
     * archive, the inflater and the CRC check.
     */
    private final byte[] content;
    /**
     * Absolute archive offset of the next compressed byte to fetch; it advances by what readAt
     * returns, so reads never depend on the archive stream's own position.
     */
    private long compressedPosition;
    /**
     * Compressed bytes still allowed to be fetched; it caps every fetch so reading never runs into
     * the data that follows the entry.
     */
    private long compressedRemaining;
    /**
     * Uncompressed size; read stops returning data once position reaches it, whatever compressed
     * input is left.
     */
    private final long length;
    private final int expectedCrc;
    /**
     * Raw (nowrap) inflater for deflated entries, null otherwise; ZIP entry data carries no zlib
     * header or trailer.
     */
    private final Inflater inflater;
    private final CRC32 crc = new CRC32();
    private final byte[] inputBuffer;
    private long position;
    private boolean disposed;

    /**
     * Stream over content already in memory; expectedCrc stays 0 and is never compared.
     */
    EntryStream(ZipEntry entry, byte[] content) {
        this.entry = entry;
        this.archive = null;
        this.content = content;
        this.length = content.length;
        this.expectedCrc = 0;
        this.inflater = null;
        this.inputBuffer = null;
    }

    /**
     * dataOffset is the absolute start of the compressed bytes past the local header; deflated
     * selects the inflate path; expectedCrc is checked when the last byte is read.
     */
    EntryStream(ZipEntry entry, FormatReader archive, long dataOffset, long compressedSize, long size,
            boolean deflated, int expectedCrc) {
        this.entry = entry;
        this.archive = archive;
        this.content = null;
        this.compressedPosition = dataOffset;
        this.compressedRemaining = compressedSize;
        this.length = size;
        this.expectedCrc = expectedCrc;
        this.inflater = deflated ? new Inflater(true) : null;
        // Math.max keeps the buffer non-empty for a zero-size entry; e.g. compressedSize 300 gives
        // 300 bytes and 1 MB gives 65536.
        this.inputBuffer = new byte[(int) Math.min(65536, Math.max(1, compressedSize))];
    }

    /**
     * The entry this stream reads.
     */
    public ZipEntry getEntry() {
        return entry;
    }

    @Override
    public boolean canRead() {
        return !disposed;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return false;
    }

    /**
     * The uncompressed size of the entry.
     */
    @Override
    public long getLength() {
        return length;
    }

    /**
     * Bytes read so far.
     */
    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void setPosition(long value) {
        throw new NotSupportedException("Stream does not support seeking.");
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotSupportedException("Stream does not support seeking.");
    }

    @Override
    public void setLength(long value) {
        throw new NotSupportedException("Stream does not support writing.");
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        throw new NotSupportedException("Stream does not support writing.");
    }

    @Override
    public void flush() {
    }

    /**
     * Arguments are validated before the disposed check; after that the call returns 0 at the end
     * or for count 0, and otherwise returns between 1 and count bytes or throws.
     */
    @Override
    public int read(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        if (offset < 0 || count < 0) {
            throw new ArgumentOutOfRangeException(offset < 0 ? "offset" : "count", "Non-negative number required.");
        }
        if (buffer.length - offset < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        if (disposed) {
            throw new ObjectDisposedException(null, "Cannot access a closed Stream.");
        }
        // Once position reaches length every later call returns here, so the CRC check below runs
        // only on one call.
        if (count == 0 || position >= length) {
            return 0;
        }
        int n;
        if (content != null) {
            n = (int) Math.min(count, length - position);
            System.arraycopy(content, (int) position, buffer, offset, n);
        } else if (inflater == null) {
            // Bounded by both uncompressed and compressed bytes left, so neither the entry size
            // nor its recorded compressed size is overrun; a short archive read yields fewer
            // bytes, never an error unless zero.
            n = (int) Math.min(count, Math.min(length - position, compressedRemaining));
            n = archive.readAt(compressedPosition, buffer, offset, n);
            if (n <= 0) {
                throw new CorruptedDataException("Unexpected end of entry data: " + entry.getName());
            }
            compressedPosition += n;
            compressedRemaining -= n;
            // For stored data the bytes read are the uncompressed bytes, so they feed the CRC
            // directly.
            crc.update(buffer, offset, n);
        } else {
            n = inflate(buffer, offset, (int) Math.min(count, length - position));
            crc.update(buffer, offset, n);
        }
        position += n;
        // E.g. length 1000 read in 400-byte calls: the third call, returning 200, makes the
        // comparison and throws instead of returning on mismatch; the cast compares the low 32
        // bits of CRC32's long value with the int expectedCrc.
        if (content == null && position >= length && (int) crc.getValue() != expectedCrc) {
            throw new CorruptedDataException("Bad CRC32 in entry " + entry.getName() + ".");
        }
        return n;
    }

    /**
     * Loops until the inflater yields output; a pass with no output either fails on a finished
     * stream or a dictionary request, or refills input from the archive. Returns 1..count bytes.
     */
    private int inflate(byte[] buffer, int offset, int count) {
        try {
            while (true) {
                int n = inflater.inflate(buffer, offset, count);
                if (n > 0) {
                    return n;
                }
                // Called only while position is short of length, so a finished stream here means
                // the compressed data ended before the declared size; preset dictionaries are not
                // handled.
                if (inflater.finished() || inflater.needsDictionary()) {
                    throw new CorruptedDataException("Entry data ends early: " + entry.getName());
                }
                if (inflater.needsInput()) {
                    if (compressedRemaining <= 0) {
                        throw new CorruptedDataException("Unexpected end of entry data: " + entry.getName());
                    }
                    // E.g. 150000 compressed bytes left with a 65536-byte buffer are fetched as
                    // 65536, 65536, then 18928.
                    int chunk = (int) Math.min(inputBuffer.length, compressedRemaining);
                    int read = archive.readAt(compressedPosition, inputBuffer, 0, chunk);
                    if (read <= 0) {
                        throw new CorruptedDataException("Unexpected end of entry data: " + entry.getName());
                    }
                    compressedPosition += read;
                    compressedRemaining -= read;
                    // setInput is reached only after needsInput, so the previous chunk is consumed
                    // and inputBuffer can be reused.
                    inflater.setInput(inputBuffer, 0, read);
                }
            }
        } catch (DataFormatException e) {
            throw new CorruptedDataException("Bad compressed data in entry " + entry.getName() + ".", e);
        }
    }

    @Override
    protected void dispose(boolean disposing) {
        if (!disposed) {
            disposed = true;
            if (inflater != null) {
                inflater.end();
            }
        }
        super.dispose(disposing);
    }
}
