package com.aspose.slides.internal.id;

import com.aspose.slides.internal.processing.BufferProcessor;

/**
 * An encoder class that writes LZW-encoded data in length-prefixed blocks to a buffer processor.
 */
public class StreamEncoder extends LzwEncoder {

    private int headerSize = 1;
    private final int bufferLimit;
    private final byte[] buffer;
    private int bitCount;
    private int bitBuffer;
    private int bufferPos;
    private int codeMask;

    /**
     * Initializes a new instance of the StreamEncoder class.
     *
     * @param outputStream A buffer processor to pass encoded bytes to.
     * @param bitCount     Specifies the minimal size in bits for the compression codes.
     */
    public StreamEncoder(BufferProcessor outputStream, int bitCount) {
        // One header byte per block holds its length, and the code limit passes through unchanged.
        this(outputStream, bitCount, 1, 0);
    }


    /**
     * For internal usage. Initializes a new instance of the StreamEncoder class.
     *
     * @param outputStream A buffer processor to pass encoded bytes to.
     * @param bitCount       Specifies the minimal size in bits for the compression codes.
     * @param headerSize  The number of bytes which will precede each block of output data.
     * @param codeLimitOffset   Value passed to the base code table.
     */
    protected StreamEncoder(BufferProcessor outputStream, int bitCount, int headerSize, int codeLimitOffset) {
        super(outputStream, bitCount, codeLimitOffset);
        this.headerSize = headerSize;
        // Room for the header plus 255 data bytes, the most one length byte can state.
        buffer = new byte[255 + this.headerSize];
        bufferPos = this.headerSize;
        bufferLimit = buffer.length;
        codeMask = (1 << getCurrentCodeSize()) - 1;
    }

    /**
     * Writes the last code in the current encoding sequence and sends the "EOI" code,
     * at the end of encoded stream. Also flushes the internal buffer.
     *
     * @param remainder Value passed on to the buffer processor.
     */
    @Override
    public void finishEncoding(int remainder) {
        super.finishEncoding(remainder);

        // write the "End Of Information" (EOI) code.
        writeCode(getEndCode());

        // bufferPos past headerSize means the current block holds data. Leftover bits (fewer than
        // 8) go into one last byte. That byte is appended to the block if there is room; otherwise
        // it is written as a separate one-byte block after it.
        if (bufferPos != headerSize) {
            if (bitCount != 0) {
                if (bufferPos < bufferLimit) {
                    buffer[bufferPos++] = (byte) (bitBuffer & 0xff);
                    flushBuffer(bufferPos - headerSize);
                } else {
                    flushBuffer(bufferPos - headerSize);
                    flushBitBuffer();
                }
            } else {
                flushBuffer(bufferPos - headerSize);
            }
        } else if (bitCount != 0) {
            flushBitBuffer();
        }

        // The zero-length block must follow every data block, and finish comes last.
        writeBlockTerminator();
        getBufferProcessor().finish(remainder);
    }

    /**
     * Adds a specified compression code to the current output bit buffer and
     * writes the block buffer whenever it is full.
     *
     * @param code LZW compression code to write.
     */
    @Override
    protected void writeCode(int code) {
        // Bits above the current width are dropped, and codes are packed least significant bit
        // first. Example: a 9-bit code with no pending bits emits one byte and leaves 1 bit
        // pending.
        code = code & codeMask;
        bitBuffer |= code << bitCount;
        bitCount += getCurrentCodeSize();

        while (bitCount >= 8) {
            if (bufferPos < bufferLimit) {
                buffer[bufferPos++] = (byte) (bitBuffer & 0xff);
                bitBuffer = bitBuffer >> 8;
                bitCount -= 8;
            } else {
                // The full block is sent and the loop runs again, since at least 8 bits are still
                // waiting to be stored.
                flushBuffer(bufferPos - headerSize);
                bufferPos = headerSize;
            }
        }
    }

    /**
     * Updates mask value when code size is changed.
     */
    @Override
    protected void onCodeSizeChanged() {
        codeMask = (1 << getCurrentCodeSize()) - 1;
        // The mask is updated before the base hook runs.
        super.onCodeSizeChanged();
    }

    /**
     * Called to flush the internal block buffer, when it is full or encoding is finished.
     *
     * @param blockSize The actual size of data stored in the buffer.
     */
    protected void flushBuffer(int blockSize) {
        // blockSize is at most 255, so it fits the length byte at index 0.
        this.buffer[0] = (byte) blockSize;
        getBufferProcessor().write(buffer, blockSize + 1);
    }

    /**
     * Writes an empty block (a single zero byte) that terminates the block sequence.
     */
    protected void writeBlockTerminator() {
        BufferProcessor generator = getBufferProcessor();
        generator.write(new byte[1], 1);
    }

    /**
     * With a header, the byte goes out as a block of length 1; without one, it goes out as the
     * bare byte.
     */
    private void flushBitBuffer() {
        byte[] header;
        if (headerSize > 0) {
            header = new byte[2];
            header[0] = 1;
            header[1] = (byte)(this.bitBuffer & 0xff);
        } else {
            header = new byte[1];
            header[0] = (byte)(this.bitBuffer & 0xff);
        }
        getBufferProcessor().write(header, header.length);
    }
}
