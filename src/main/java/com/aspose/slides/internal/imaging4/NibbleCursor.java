/*
 * Reads and writes 4-bit values packed two per byte, high nibble first, and advances index after
 * the low nibble. alignToByte moves to the next row and always resumes at a high nibble.
 */
package com.aspose.slides.internal.imaging4;

public class NibbleCursor extends ByteArrayCursor {
    private boolean highNibble = true;

    public NibbleCursor(int width, int stride, byte[] data) {
        super(width, stride, data);
    }

    @Override
    public void write(byte nibble) {
        if (highNibble) {
            // Writing the high nibble overwrites the whole byte, clearing the low half, so the low
            // nibble must come after it. For example, write(0xA) then write(0x3) gives 0xA3.
            data[index] = (byte) ((nibble & 0xF) << 4);
        } else {
            data[index] |= (nibble & 0xF);
            index++;
        }
        highNibble = !highNibble;
    }

    @Override
    public byte read() {
        byte tmp = data[index];

        byte nibble;
        if (highNibble) {
            // The mask drops sign-extended bits from a negative byte, so 0xA3 yields 0xA rather
            // than a negative value.
            nibble = (byte) ((tmp >> 4) & 0xF);
        } else {
            nibble = (byte) (tmp & 0xF);
            index++;
        }
        highNibble = !highNibble;

        return nibble;
    }

    @Override
    public void alignToByte() {
        if (!highNibble) {
            // A pending low nibble means the current byte is half used, so one extra byte is
            // skipped along with the stride.
            index += stride + 1;
        } else {
            index += stride;
        }
        highNibble = true;
    }
}
