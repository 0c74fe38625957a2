/*
 * Packs variable-length codes MSB first into bytes on an OffsetStream and writes a zero byte after
 * every 0xff emitted; finish pads the last partial byte with one bits.
 */
package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.io3.OffsetStream;
public class BitWriter
{
    private final OffsetStream output;
    private int bitBuffer;
    private int bitCount;

    public BitWriter(OffsetStream output)
    {
        this.output = output;
        bitBuffer = 0;
        bitCount = 0;
    }

    public final OffsetStream getOutput()
    {
        return output;
    }

    /**
     * Pending bits are held so that the next output byte sits in bits 16..23, so bitCount plus
     * count must stay at most 24. E.g. writeBits(5, 3) on an empty writer leaves 101 in bits
     * 23..21 and emits nothing.
     */
    public final void writeBits(int code, int count)
    {
        if (count == 0)
        {
            throw new com.aspose.slides.exceptions.Exception("Attempt to write 0 bits");
        }

        int queued = code & ((1 << count) - 1);
        int n = bitCount + count;
        int two14cnt = queued << (24 - n) | bitBuffer;

        while (n >= 8)
        {
            int bivt = (two14cnt >> 16) & 0xff;
            writeByte((byte) bivt);
            // a 0xff byte is followed by a stuffed zero byte
            if (bivt == 0xff)
            {
                writeByte((byte) 0);
            }
            two14cnt <<= 8;
            n -= 8;
        }

        bitCount = n;
        bitBuffer = two14cnt;

    }

    public final void writeByte(byte b)
    {
        output.writeByte(b);
    }

    /**
     * Seven one bits complete any pending partial byte; if nothing is pending, they are dropped.
     */
    public final void finish()
    {
        writeBits(127, 7);
        bitCount = 0;
        bitBuffer = 0;
    }

}
