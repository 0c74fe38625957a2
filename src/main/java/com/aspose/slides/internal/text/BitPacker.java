/*
 * Packs bits most-significant first into a caller-supplied byte array: addBitToByte sets the bit
 * under the current mask, shiftBit moves on and stores each full byte, and setPosition or
 * flushByte writes a partly filled one. For example, add, shift, shift, add, shift, flush stores
 * 0xA0.
 */
package com.aspose.slides.internal.text;

public class BitPacker
{
    private int bitMask;
    private int position;
    private int currentByte;
    private byte[] buffer;

    public BitPacker(byte[] buffer)
    {
        this.buffer = buffer;
        reset();
    }

    public final void addBitToByte()
    {
        currentByte += (byte)bitMask & 0xff;
    }

    public final void shiftBit()
    {
        if (isLastBit())
        {
            // The byte at the current position must exist, since storeByte does no bounds check.
            storeByte();
            setPosition(getPosition() + 1);
        }
        else
        {
            bitMask >>= 1;
        }
    }

    public final void flushByte()
    {
        if (bitMask != 0x80 && position < buffer.length)
        {
            storeByte();
        }
    }

    private void reset()
    {
        bitMask = 0x80;
        currentByte = 0;
    }

    private void storeByte()
    {
        buffer[getPosition()] = (byte)currentByte;
    }

    public final int getPosition()
    {
        return position;
    }

    public final void setPosition(int value)
    {
        flushByte();
        reset();
        position = value;
    }

    private boolean isLastBit()
    {
        return bitMask == 1;
    }
}
