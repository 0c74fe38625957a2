/*
 * Writes signed integers as variable-length bit codes, packing bits into bytes from the least
 * significant bit and appending each full byte to an in-memory stream. flush after the last value
 * emits a partial byte, and toByteArray returns the bytes.
 */
package com.aspose.slides.internal.ds;

import com.aspose.slides.internal.io2.GlyphWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.SystemMath;

public class VarIntWriter
{
    private GlyphWriter output;
    private byte buffer;
    private int bitCount;

    public VarIntWriter()
    {
        output = new GlyphWriter(new MemoryStream());
        output.setBigEndian(true);
        bitCount = 0;
        buffer = (byte) 0;
    }

    // Bits are packed starting at the least significant bit.
    private void writeBit(int bit)
    {
        // bit is expected to be 0 or 1 and goes to position bitCount, so the first bit of a byte
        // lands at 0x01.
        buffer = (byte) (buffer & 0xff | (byte) (bit << bitCount) & 0xff);
        bitCount++;
        if (bitCount == 8) {
            output.getBaseStream().writeByte(buffer);
            buffer = (byte) 0;
            bitCount = 0;
        }
    }

    // Magnitude in unary, a terminating zero bit, then a sign bit.
    public final void writeSigned(int value)
    {
        // Zero takes one bit; otherwise a value costs its magnitude plus two bits, so 3 writes 1,
        // 1, 1, 0, 0 and -2 writes 1, 1, 0, 1.
        if (value == 0) {
            writeBit(0);
        }
        else {
            int num1 = SystemMath.abs(value);
            for (int num2 = 0; num2 < num1; ++num2) {
                writeBit(1);
            }
            writeBit(0);
            writeBit(value > 0 ? 0 : 1);
        }
    }

    public final void flush()
    {
        if (bitCount > 0) {
            output.getBaseStream().writeByte(buffer);
            buffer = 0;
            bitCount = 0;
        }
    }

    public final byte[] toByteArray()
    {
        return ((MemoryStream) output.getBaseStream()).toArray();
    }
}
