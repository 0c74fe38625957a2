package com.aspose.slides.internal.color;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * A binary writer over a stream it does not own: disposing it flushes the stream and leaves it
 * open for the caller.
 */
public class BinaryStreamWriter extends BinaryWriter {
    public BinaryStreamWriter(ByteStream output) {
        super(output);
    }

    /**
     * The position of the base stream.
     */
    public long getPosition() {
        return baseStream.getPosition();
    }

    /**
     * Sets the length of the base stream; setting it to the position cuts off what follows.
     */
    public void setLength(long value) {
        baseStream.setLength(value);
    }

    /**
     * Writes count bytes of buffer, starting at offset.
     */
    public void writeRange(byte[] buffer, int offset, int count) {
        write(buffer, offset, count);
    }

    /**
     * Starts a new write sequence: whatever the base stream still holds is flushed first.
     */
    public void reset() {
        baseStream.flush();
    }

    @Override
    protected void disposeInternal(boolean disposing) {
        if (disposing && baseStream != null) {
            baseStream.flush();
        }
        baseStream = null;
    }
}
