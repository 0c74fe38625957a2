/*
 * Buffers pending input in a growable array and hands the transform only whole multiples of its
 * input block size, keeping the remainder for the next call. Read mode queues transformed bytes in
 * output until read hands them out; write mode sends them on at once. Any mode value other than 1
 * gives read mode.
 */
package com.aspose.slides.internal.digest;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * A stream that passes data through a CryptoTransform: in read mode (0) it reads from the
 * underlying stream and returns transformed bytes, in write mode (1) it transforms what is
 * written and writes the result on. The last, possibly partial block goes through
 * transformFinalBlock: at the end of the input when reading, in flushFinalBlock (or on dispose)
 * when writing. Disposing also closes the underlying stream.
 */
public class CryptoStream extends ByteStream {
    private final ByteStream stream;
    private final CryptoTransform transform;
    private final boolean writing;
    private final int inputBlockSize;
    /**
     * Bytes not yet transformed, always starting at index 0; after each transformWholeBlocks fewer
     * than one block remains.
     */
    private byte[] input;
    private int inputCount;
    /**
     * Starts empty so the first read finds nothing queued; read serves output[outputPos,
     * outputCount).
     */
    private byte[] output = new byte[0];
    private int outputPos;
    private int outputCount;
    /**
     * Set once transformFinalBlock has run. Reads then only drain output, and writes and
     * flushFinalBlock throw.
     */
    private boolean finalBlockDone;
    private boolean disposed;

    public CryptoStream(ByteStream stream, CryptoTransform transform, int mode) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (transform == null) {
            throw new ArgumentNullException("transform");
        }
        this.stream = stream;
        this.transform = transform;
        this.writing = mode == 1;
        if (writing ? !stream.canWrite() : !stream.canRead()) {
            throw new com.aspose.slides.exceptions.ArgumentException(writing ? "Stream was not writable." : "Stream was not readable.");
        }
        // A block size of at least 1 keeps the division in transformWholeBlocks from dividing by
        // zero.
        this.inputBlockSize = Math.max(1, transform.getInputBlockSize());
        this.input = new byte[Math.max(inputBlockSize, 4096)];
    }

    @Override
    public boolean canRead() {
        return !writing && !disposed;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return writing && !disposed;
    }

    @Override
    public long getLength() {
        throw new NotSupportedException("Stream does not support seeking.");
    }

    @Override
    public long getPosition() {
        throw new NotSupportedException("Stream does not support seeking.");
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
        throw new NotSupportedException("Stream does not support seeking.");
    }

    @Override
    public void flush() {
        if (writing) {
            stream.flush();
        }
    }

    public boolean hasFlushedFinalBlock() {
        return finalBlockDone;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        if (!canRead()) {
            throw new NotSupportedException("Stream does not support reading.");
        }
        int total = 0;
        // Drains queued output first, then reads up to 4096 more bytes. Fewer than count bytes
        // come back only at the end of the data, and 0 on every read after that.
        while (total < count) {
            if (outputPos < outputCount) {
                int n = Math.min(count - total, outputCount - outputPos);
                System.arraycopy(output, outputPos, buffer, offset + total, n);
                outputPos += n;
                total += n;
                continue;
            }
            if (finalBlockDone) {
                break;
            }
            // Grows the buffer so a 4096-byte read fits behind the leftover partial block.
            ensureInput(inputCount + 4096);
            int read = stream.read(input, inputCount, 4096);
            if (read <= 0) {
                // The underlying stream is exhausted, so the leftover bytes go through the final
                // transform exactly once. continue lets the loop hand that output out before
                // breaking.
                byte[] last = transform.transformFinalBlock(input, 0, inputCount);
                inputCount = 0;
                setOutput(last, last.length);
                finalBlockDone = true;
                continue;
            }
            inputCount += read;
            transformWholeBlocks();
        }
        return total;
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (!canWrite()) {
            throw new NotSupportedException("Stream does not support writing.");
        }
        if (finalBlockDone) {
            throw new NotSupportedException("The final block has already been written.");
        }
        // With a block size of 16, 10 bytes left and a write of 40, input holds 50 bytes. 48 are
        // transformed and 2 are kept.
        ensureInput(inputCount + count);
        System.arraycopy(buffer, offset, input, inputCount, count);
        inputCount += count;
        transformWholeBlocks();
        // Resetting outputCount keeps the next write from sending these bytes again.
        if (outputCount > 0) {
            stream.write(output, 0, outputCount);
            outputCount = 0;
        }
    }

    /**
     * Transforms what is left as the final block and writes it on; called once, after the last
     * write.
     */
    public void flushFinalBlock() {
        if (finalBlockDone) {
            throw new NotSupportedException("FlushFinalBlock() method was called twice on a CryptoStream.");
        }
        if (!writing) {
            throw new NotSupportedException("Stream does not support writing.");
        }
        byte[] last = transform.transformFinalBlock(input, 0, inputCount);
        inputCount = 0;
        finalBlockDone = true;
        stream.write(last, 0, last.length);
        stream.flush();
    }

    private void transformWholeBlocks() {
        // Rounds down to whole blocks: 37 bytes with blocks of 16 give 32 to transform, and 5 are
        // moved to the front.
        int whole = inputCount / inputBlockSize * inputBlockSize;
        if (whole == 0) {
            return;
        }
        // Only the n bytes the transform reports writing are served from this buffer.
        byte[] out = new byte[whole + inputBlockSize];
        int n = transform.transformBlock(input, 0, whole, out, 0);
        System.arraycopy(input, whole, input, 0, inputCount - whole);
        inputCount -= whole;
        setOutput(out, n);
    }

    private void setOutput(byte[] data, int count) {
        output = data;
        outputPos = 0;
        outputCount = count;
    }

    private void ensureInput(int size) {
        if (input.length < size) {
            // Doubling keeps repeated small writes from copying the buffer each time.
            input = java.util.Arrays.copyOf(input, Math.max(size, input.length * 2));
        }
    }

    @Override
    protected void dispose(boolean disposing) {
        if (disposed) {
            return;
        }
        // The nested finally blocks close the underlying stream even when the final block throws.
        // They also mark the stream disposed even when close throws. With disposing false, nothing
        // is flushed or closed.
        try {
            if (disposing) {
                try {
                    if (writing && !finalBlockDone) {
                        flushFinalBlock();
                    }
                } finally {
                    stream.close();
                }
            }
        } finally {
            disposed = true;
            super.dispose(disposing);
        }
    }
}
