package com.aspose.slides.internal.ole2;

/**
 * Complex property holding an array (IMsoArray): a 6-byte header (number of elements, number
 * allocated, element size, 16 bits each) and the elements, little-endian. An element size of
 * 0xFFF0 stands for 4-byte elements (two 16-bit values).
 */
public class ArrayProperty extends OleBytesProperty
{
    private static final int HEADER_SIZE = 6;

    /**
     * A new array of count zeroed elements of elementSize bytes each.
     */
    public ArrayProperty(int id, int count, int elementSize)
    {
        super(id, newData(count, elementSize));
    }

    /**
     * The array held in data as read from a property table.
     */
    public ArrayProperty(int id, byte[] data)
    {
        super(id, data);
    }

    private static byte[] newData(int count, int elementSize)
    {
        int size = elementSize == 0xFFF0 ? 4 : elementSize;
        byte[] data = new byte[HEADER_SIZE + count * size];
        putUInt16(data, 0, count);
        putUInt16(data, 2, count);
        putUInt16(data, 4, elementSize);
        return data;
    }

    private static void putUInt16(byte[] data, int offset, int value)
    {
        data[offset] = (byte)value;
        data[offset + 1] = (byte)(value >> 8);
    }

    private int readUInt16(int offset)
    {
        byte[] data = getData();
        return offset + 1 < data.length ? (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 : 0;
    }

    /** The number of elements; 0 for data too short to hold the header. */
    public final int getCount()
    {
        return readUInt16(0);
    }

    /** The element size as stored (0xFFF0 for 4-byte elements). */
    public final int getElementSize()
    {
        return readUInt16(4);
    }

    private int getElementBytes()
    {
        int size = getElementSize();
        return size == 0xFFF0 ? 4 : size;
    }

    /**
     * The bytes of element index.
     */
    public final byte[] getElement(int index)
    {
        int size = getElementBytes();
        byte[] element = new byte[size];
        System.arraycopy(getData(), HEADER_SIZE + index * size, element, 0, size);
        return element;
    }

    /**
     * Element index as an unsigned little-endian number of up to 8 bytes.
     */
    public final long getLong(int index)
    {
        int size = Math.min(getElementBytes(), 8);
        byte[] data = getData();
        int offset = HEADER_SIZE + index * getElementBytes();
        long value = 0;
        for (int i = size - 1; i >= 0; i--)
        {
            value = value << 8 | (data[offset + i] & 0xFF);
        }
        return value;
    }

    /**
     * Stores value as element index: its low bytes, little-endian, as many as an element holds.
     */
    public final void setItem(int index, long value)
    {
        int size = getElementBytes();
        byte[] data = getData();
        int offset = HEADER_SIZE + index * size;
        for (int i = 0; i < size; i++)
        {
            data[offset + i] = i < 8 ? (byte)(value >>> (8 * i)) : 0;
        }
    }
}
