/*
 * Reads variable-width codes for the base LZW decoder most-significant bit first. It pulls byte
 * strips from a StripSource whenever the current strip runs out, and keeps unread bits in
 * bitBuffer between calls.
 */
package com.aspose.slides.internal.deflate;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io3.DecodeResult;
import com.aspose.slides.internal.io3.StripData;
import com.aspose.slides.internal.strips.StripSource;

public class BitReader extends LzwDecoder {
    private final StripSource bufferReader;
    private int bitsAvailable = 8;
    private int bitBuffer;
    private int inputPos;
    private byte[] inputBuffer;
    private int inputLength;

    public BitReader(StripSource bufferReader, int maxBits) {
        super(maxBits, 2);
        if (bufferReader == null) {
            throw new ArgumentNullException("bufferReader");
        } else {
            this.bufferReader = bufferReader;
        }
    }

    @Override
    protected int adjustMaxCode(int maxCode) {
        return maxCode - 1;
    }

    @Override
    protected DecodeResult readCode() {
        // bitsAvailable minus 8 counts the bits still to load, so the starting value of 8 means
        // nothing is buffered. A 9-bit code raises it to 17, two bytes are shifted in, and it ends
        // at 1.
        this.bitsAvailable += this.getCodeSize();

        DecodeResult result = new DecodeResult();
        result.success = true;
        while (this.bitsAvailable > 8) {
            if (this.inputPos < this.inputLength) {
                this.bitBuffer = this.bitBuffer << 8 | this.inputBuffer[this.inputPos++] & 255;
                this.bitsAvailable -= 8;
                continue;
            }

            // A nonzero strip status ends the read with success false and the strip's message.
            StripData bufferData = this.bufferReader.fetchStrip().copy();
            if (bufferData.status != 0) {
                result.success = false;
                result.message = bufferData.message;
                break;
            }

            this.inputBuffer = bufferData.data;
            this.inputLength = bufferData.length;
            this.inputPos = 0;
        }

        // Continuing the 9-bit example, bitsAvailable 1 shifts right by 7 to drop the unused low
        // bits, and the mask keeps the top 9 of the 16 loaded bits; the other 7 stay for the next
        // call.
        result.count = this.bitBuffer >> 8 - this.bitsAvailable & this.getCodeMask();
        return result;
    }
}
