/*
 * Presents a list of streams as one read-only byte sequence, mapping a single position onto the
 * part that holds it. Only this outer position is stored: the length is summed from the parts on
 * each call, and each read walks the parts from the first, setting the part's own position before
 * reading from it.
 */
package com.aspose.slides.internal.pdfstreams;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * A read-only, seekable stream that presents a list of seekable streams one after another as one
 * sequence of bytes. Disposing it disposes the parts.
 */
public class ConcatenatedStream extends ByteStream {
    private final List<ByteStream> parts;
    private long position;

    public ConcatenatedStream(List<ByteStream> parts) {
        this.parts = parts;
    }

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
        return false;
    }

    @Override
    public long getLength() {
        long length = 0L;
        for (int i = 0; i < parts.size(); i++) {
            length += parts.get_Item(i).getLength();
        }

        return length;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void setPosition(long value) {
        // Negative positions become 0; a position past the end is kept and makes read return 0.
        position = Math.max(0L, value);
    }

    @Override
    public void flush() {
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        int total = 0;
        // partStart is the offset of the current part in the whole sequence; with parts of length
        // 4 and 6 and position 5, the first part is skipped and the second is read from its offset
        // 1.
        long partStart = 0L;
        for (int i = 0; i < parts.size() && total < count; i++) {
            ByteStream part = parts.get_Item(i);
            long partLength = part.getLength();
            long partEnd = partStart + partLength;
            if (position < partEnd) {
                part.setPosition(position - partStart);
                while (total < count && position < partEnd) {
                    // The count is capped at the part's end, so the rest comes from the next part.
                    int read = part.read(buffer, offset + total, (int) Math.min(count - total, partEnd - position));
                    // A part that yields no bytes ends the read early with the total gathered so
                    // far.
                    if (read < 1) {
                        return total;
                    }

                    total += read;
                    position += read;
                }
            }

            partStart = partEnd;
        }

        return total;
    }

    @Override
    public long seek(long offset, int origin) {
        switch (origin) {
            case SEEK_CURRENT:
                setPosition(position + offset);
                break;
            case SEEK_END:
                setPosition(getLength() + offset);
                break;
            // Any origin other than current or end counts from the start.
            default:
                setPosition(offset);
                break;
        }

        return position;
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
    protected void dispose(boolean disposing) {
        // Parts are disposed only on an explicit dispose.
        if (disposing) {
            for (int i = 0; i < parts.size(); i++) {
                parts.get_Item(i).dispose();
            }
        }
    }
}
