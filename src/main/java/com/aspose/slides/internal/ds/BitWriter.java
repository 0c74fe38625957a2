/*
 * Packs single bits into bytes, most significant bit first, and appends each full byte to an
 * in-memory stream. Bits come in through writeBit, writeBool or writeBits. flush emits a last
 * partial byte with its unused low bits left at zero, and toByteArray then returns every byte
 * written.
 */
package com.aspose.slides.internal.ds;

import com.aspose.slides.internal.io2.GlyphWriter;
import com.aspose.slides.internal.io2.MemoryStream;

public class BitWriter
{
    private GlyphWriter output;
    private byte buffer;
    private int bitCount;

    public BitWriter()
    {
        output = new GlyphWriter(new MemoryStream());
        output.setBigEndian(true);
        bitCount = 0;
        buffer = (byte) 0;
    }

    // Bits are packed starting at the most significant bit.
    public final void writeBit(int bit)
    {
        // bit is expected to be 0 or 1 and goes to position 7 - bitCount, so the first bit of a
        // byte lands at 0x80.
        buffer = (byte) (buffer & 0xff | (byte) (bit << 7 - bitCount) & 0xff);
        ++bitCount;
        if (bitCount != 8) {
            return;
        }
        output.getBaseStream().writeByte(buffer);
        buffer = (byte) 0;
        bitCount = 0;
    }


    public final void writeBool(boolean value)
    {
        writeBit(value ? 1 : 0);
    }

    /**
     * Emits the low count bits of bits, highest first; writeBits(5, 3) writes 1, 0, 1, which after
     * flush is the byte 0xA0.
     */
    public final void writeBits(int bits, int count)
    {
        int num = count - 1;
        while (num >= 0) {
            int bit = bits >> num & 1;
            writeBit(bit);
            --num;
        }
    }

    public final void flush()
    {
        if (bitCount > 0) {
            output.getBaseStream().writeByte(buffer);
            buffer = (byte) 0;
            bitCount = 0;
        }
    }

    public final byte[] toByteArray()
    {
        return ((MemoryStream) output.getBaseStream()).toArray();
    }
}
