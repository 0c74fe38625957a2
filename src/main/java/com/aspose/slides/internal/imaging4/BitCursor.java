/*
 * Reads and writes one bit per call in a byte array, most significant bit first, moving to the
 * next byte after eight bits; alignToByte restarts at the top bit after advancing index to the
 * next row.
 */
package com.aspose.slides.internal.imaging4;

public class BitCursor extends ByteArrayCursor {
    private int bitIndex = 7;

    public BitCursor(int width, int stride, byte[] bytes) {
        super(width, stride, bytes);
    }

    @Override
    public void write(byte bit) {
        // ORs into the byte, so bits are only ever set; the buffer must start zeroed for written
        // zeros to read back as 0. For example, write(1) at bitIndex 7 sets 0x80.
        data[index] |= bit << bitIndex;
        bitIndex--;
        if (bitIndex == -1) {
            bitIndex = 7;
            index++;
        }
    }

    @Override
    public byte read() {
        byte bit = (byte) ((data[index] >> bitIndex) & 0x1);
        bitIndex--;
        if (bitIndex == -1) {
            bitIndex = 7;
            index++;
        }
        return bit;
    }

    @Override
    public void alignToByte() {
        bitIndex = 7;
        if (width % 8 == 0) {
            index += stride;
        } else {
            index += stride + 1;
        }
    }
}
