package com.aspose.slides.internal.imaging;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * DeviceIndependedBitmapHeader
 */
public abstract class DibHeader extends com.aspose.slides.internal.emf.EmfObject {
    /**
     * The size of the DIB header, in bytes.
     */
    private long size;

    public final long getSize() {
        return size;
    }

    public final void setSize(long value) {
        size = value;
    }

    /**
     * The number of planes for the target device. This value MUST be set to 0x0001.
     */
    private int planes;

    public final int getPlanes() {
        return planes;
    }

    public final void setPlanes(int value) {
        // Only the low 16 bits are checked, since the subclasses write planes as a 16-bit field.
        // 0x10001 passes and is stored unmasked. Any other value throws and leaves the field
        // unchanged.
        if ((value & 0xFFFF) != 0x0001)
            throw new ArgumentOutOfRangeException("value", "This value MUST be 0x0001");
        planes = value;
    }

    /**
     * The number of bits per pixel.
     */
    private int bitCount;

    public final int getBitCount() {
        return bitCount;
    }

    public final void setBitCount(int value) {
        bitCount = value;
    }

    /**
     * Each subclass writes its own field layout, and the ones here start with the 32-bit size.
     */
    abstract public void write(BinaryWriter writer);
}
