/*
 * Packs bit fields most-significant-first into a 32-bit accumulator and writes whole bytes to an
 * OffsetStream. Any byte that follows a 0xFF byte carries only seven data bits under a zero top
 * bit. putBits and writeOnes fill the accumulator and call flushBytes whenever a field overflows
 * it. flush ends the stream: it zero-pads the last partial byte and returns the counter to 32.
 * writeTo reads a row from the ByteChannel picked by index in the array given to setBuffer, so
 * setBuffer must come first; skip does nothing.
 */
package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.text2.Debug;

public class BitWriter2 implements BitSink {

    private long bitBuffer;
    /**
     * Unused low bits of the 32-bit accumulator. putBits drives it negative when a field does not
     * fit, and flushBytes can push it above 32 when it emits a zero-padded partial byte.
     */
    private int freeBits;
    /**
     * True when the last byte written was 0xFF, so the next byte is built from seven bits only.
     */
    private boolean pendingFF;
    private OffsetStream out;
    private int count;
    private ByteChannel[] buffer;


    public BitWriter2(OffsetStream out) {
        this.out = out;


        freeBits = 32;
        bitBuffer = 0;
        pendingFF = false;
        count = 0;

    }

    @Override
    public final void setBuffer(ByteChannel[] buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void writeTo(int channel, byte[] buffer, int offset, int count, int stride) {
        this.buffer[channel].read(buffer, offset, count, stride);
    }

    @Override
    public final void skip(int channel, byte[] buffer, int offset, int count, int stride) {
    }

    @Override
    public final void flush() {
        flushBytes();
        // The first flushBytes emits even a partial byte, so freeBits overshoots: 3 pending bits
        // leave 37, and putBits(0, 37 % 8 = 5) brings it back to 32. After a 0xFF byte at freeBits
        // 32, (32 - 1) % 8 = 7 zero bits are queued, and the second flushBytes writes them as a
        // 7-bit byte.
        if (pendingFF) {
            putBits(0, (freeBits - 1) % 8);
        } else {
            putBits(0, freeBits % 8);
        }
        flushBytes();
        Debug.assertTrue(freeBits == 32, "The number of free bits must be equal to 32 after all bits in the scan has been encoded.");
    }

    public final void writeOnes(int length) {
        putBits((1 << length) - 1, length);
    }

    /**
     * Appends the low len bits of val below the bits already held; len must be in [0, 32) and val
     * must have no bits above len.
     */
    public final void putBits(int val, int len) {
        Debug.assertTrue(len < 32 && len >= 0, "The number of bits must be in range [0, 32).");

        int allOnes = (1 << len) - 1;
        Debug.assertTrue((val | allOnes) == allOnes, "Not used bits must be set to zero.");

        freeBits -= len;
        if (freeBits >= 0) {
            bitBuffer |= ((((val & 0xFFFFFFFFL)) & 0xFFFFFFFFL) << (freeBits & 31));
            bitBuffer &= 0xFFFFFFFFL;
        } else {
            // On overflow the high part of the field fills the remaining low bits, flushBytes
            // empties the accumulator, and the low part lands at its top. For example, freeBits 2
            // and len 5 give -3: two bits are stored now, and once freeBits is 29 the last three
            // go to bits 31..29.
            bitBuffer |= ((((val & 0xFFFFFFFFL)) & 0xFFFFFFFFL) >> -freeBits);
            bitBuffer &= 0xFFFFFFFFL;

            flushBytes();
            if (freeBits < 0) {
                bitBuffer |= ((((val & 0xFFFFFFFFL)) & 0xFFFFFFFFL) >> -freeBits);
                bitBuffer &= 0xFFFFFFFFL;

                flushBytes();
            }

            Debug.assertTrue(freeBits >= 0, "The number of free bits must be equal to or greater than zero.");

            bitBuffer |= ((((val & 0xFFFFFFFFL)) & 0xFFFFFFFFL) << (freeBits & 31));
            bitBuffer &= 0xFFFFFFFFL;
        }
    }

    /**
     * Writes up to four bytes from the top of the accumulator while any bit is held, including a
     * final partial byte whose unused low bits are zero.
     */
    public final void flushBytes() {
        for (int i = 0; i < 4 && freeBits < 32; i++) {
            byte val;

            // after a 0xFF byte only 7 bits go into the next byte
            if (pendingFF) {
                val = (byte) ((((((((bitBuffer & 0xFFFFFFFFL)) & 0xFFFFFFFFL)) >> 25) & 0xFFFFFFFFL ) & 0xFFL) & 0xFFFFFFFFL);

                out.writeByte(val);

                bitBuffer = (((bitBuffer & 0xFFFFFFFFL)) << 7) & 0xFFFFFFFFL;
                freeBits += 7;
            } else {
                val = (byte) ((((((((bitBuffer & 0xFFFFFFFFL)) & 0xFFFFFFFFL)) >> 24) & 0xFFFFFFFFL) & 0xFFL) & 0xFFFFFFFFL);

                out.writeByte(val);

                bitBuffer = (((bitBuffer & 0xFFFFFFFFL)) << 8) & 0xFFFFFFFFL;

                freeBits += 8;
            }

            // Set after each byte so the next one takes seven bits; a stuffed byte is at most 0x7F
            // and so clears the flag.
            pendingFF = (val & 0xFF) == 0xFF;
            count++;
        }
    }


}
