package com.aspose.slides.internal.ole2;

/**
 * Complex property whose data (a string or other bytes) follows the property table; its value
 * is the data length.
 */
public class OleBytesProperty extends ShapeProperty
{
    private final byte[] bytes;

    public OleBytesProperty(int id, byte[] bytes)
    {
        super(id, false, true, bytes == null ? 0 : bytes.length);
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    public final byte[] getBytes()
    {
        return bytes;
    }

    public final byte[] getData()
    {
        return bytes;
    }

    @Override
    byte[] getComplexData()
    {
        return bytes;
    }
}
