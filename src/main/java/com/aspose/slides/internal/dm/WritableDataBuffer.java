package com.aspose.slides.internal.dm;

/**
 * A data buffer of a fixed size that is filled by offset. Numbers are stored little-endian, and
 * every write returns the number of bytes it wrote, so callers can advance their offset by it.
 */
public class WritableDataBuffer extends DataBuffer
{
    private WritableDataBuffer(int size)
    {
        super(new byte[size]);
    }

    /**
     * A zero-filled buffer of the given size.
     */
    public static WritableDataBuffer allocate(int size)
    {
        return new WritableDataBuffer(size);
    }

    public final int writeByte(int offset, byte value)
    {
        data[offset] = value;
        return 1;
    }

    public final int writeInt16(int offset, short value)
    {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
        return 2;
    }

    /**
     * Writes the low 32 bits of value.
     */
    public final int writeUInt32(int offset, long value)
    {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
        data[offset + 2] = (byte) (value >> 16);
        data[offset + 3] = (byte) (value >> 24);
        return 4;
    }

    public final int writeBytes(int offset, byte[] source, int sourceIndex, int count)
    {
        System.arraycopy(source, sourceIndex, data, offset, count);
        return count;
    }
}
