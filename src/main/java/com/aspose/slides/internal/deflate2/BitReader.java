/*
 * Reads bit fields of up to 32 bits from a stream, taking each byte's bits from the least
 * significant end and placing later bits higher in the result. currentByte holds the not-yet-used
 * bits shifted down, and bitsInByte counts how many bits of that byte are used, with -1 meaning no
 * byte is loaded.
 */
package com.aspose.slides.internal.deflate2;

import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.io3.OffsetStream;

public class BitReader
{
    private final OffsetStream input;
    private int currentByte;
    private int bitsInByte;
    private static final byte[] BIT_MASKS;
    
    static {
        BIT_MASKS = new byte[] { 1, 3, 7, 15, 31, 63, 127, -1 };
    }
    
    public BitReader(final OffsetStream input) {
        this.input = input;
        // Starting at -1 makes the first readBits call load a byte.
        this.bitsInByte = -1;
    }
    
    public final int read(final byte[] array, final int n, final int n2) {
        // Leftover bits of a partly read byte are dropped, so raw byte reads start at the next
        // byte boundary.
        this.resetBuffer();
        return this.input.readInto(array, n, n2);
    }
    
    public final int readBits(int i) {
        int n = 0;
        int n2 = 0;
        while (i > 0) {
            if (this.bitsInByte < 0 || 8 <= this.bitsInByte) {
                this.currentByte = this.input.readByte();
                this.bitsInByte = 0;
                if (this.currentByte == -1) {
                    throw new EndOfStreamException();
                }
            }
            int n3;
            // Takes either the rest of the current byte or only the bits still needed. For
            // example, with bitsInByte 5 and i 6, three bits come from this byte and three from
            // the next, placed at shift 3.
            if (this.bitsInByte + i - 8 > 0) {
                n3 = 8 - this.bitsInByte;
            }
            else {
                n3 = i;
            }
            i -= n3;
            n |= (this.currentByte & (BitReader.BIT_MASKS[n3 - 1] & 0xFF)) << n2;
            n2 += n3;
            this.bitsInByte += n3;
            // A fully used byte is not shifted, and the next pass loads a new one.
            if (this.bitsInByte < 8) {
                this.currentByte >>= n3;
            }
        }
        return n;
    }
    
    public final void resetBuffer() {
        this.bitsInByte = -1;
    }
}
