/*
 * Packs LZW codes from the base encoder most-significant bit first into 255-byte blocks handed to
 * the BufferProcessor. finish emits the pending match and the end code and flushes the partial
 * block. It then writes any leftover bits as a zero-padded final byte, calls complete, and clears
 * the bit state so the encoder can be reused.
 */
package com.aspose.slides.internal.deflate;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.lzw.BufferProcessor;

public class LzwBlockEncoder extends LzwEncoder {
    private final BufferProcessor bufferProcessor;
    private byte blockLength;
    private byte[] block = new byte[255];
    private int bitAccumulator;
    private int bitCount;

    public LzwBlockEncoder(BufferProcessor bufferProcessor, int maxBits) {
        super(maxBits, 2);
        if (bufferProcessor == null) {
            throw new ArgumentNullException("bufferProcessor");
        } else {
            this.bufferProcessor = bufferProcessor;
        }
    }

    @Override
    public void finish(int encodeFlags) {
        // The base finish emits the code of the match still in progress.
        super.finish(encodeFlags);
        this.writeCode(this.getEndCode());
        // blockLength is a byte, so it is read through 0xFF to get 0 to 255.
        if ((0xFF & this.blockLength) > 0) {
            this.flushBlock(this.blockLength);
        }

        this.blockLength = 0;
        if (this.bitCount > 0) {
            // Shifting left by 8 - bitCount moves the leftover bits to the top of the byte and
            // pads below with zeros; with 3 bits left they fill the high 3 positions.
            this.block[0xFF & this.blockLength++] = (byte)(this.bitAccumulator << 8 - this.bitCount);
        }

        // This call passes length 0 or 1, depending on whether leftover bits existed.
        this.bufferProcessor.writeBlock(this.block, 0xFF & this.blockLength);
        this.bufferProcessor.complete(encodeFlags);
        this.bitCount = 0;
        this.blockLength = 0;
        this.bitAccumulator = 0;
    }

    @Override
    protected int adjustMaxCode(int maxCode) {
        return maxCode - 1;
    }

    @Override
    protected void writeCode(int code) {
        this.bitAccumulator = this.bitAccumulator << this.getCodeSize() | code;

        // With a 9-bit code and bitCount 0, the count becomes 9, one byte is taken from the top 8
        // of those bits, and 1 bit stays pending.
        for(this.bitCount += this.getCodeSize(); this.bitCount >= 8; this.bitCount -= 8) {
            this.block[0xFF & this.blockLength++] = (byte)(this.bitAccumulator >> this.bitCount - 8);
            if ((0xFF & this.blockLength) == this.block.length) {
                this.flushBlock(this.blockLength);
                // A fresh array replaces the flushed one rather than reusing it.
                this.block = new byte[255];
                this.blockLength = 0;
            }
        }

    }

    private void flushBlock(byte length) {
        this.bufferProcessor.writeBlock(this.block, 0xFF & length);
    }
}
