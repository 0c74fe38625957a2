/*
 * Writes numbers through the inherited binary writer. When the big-endian flag is set, the writer
 * lays the bytes out itself, most significant first, in a reused scratch array and writes them to
 * the base stream.
 */
package com.aspose.slides.internal.io2;

import com.aspose.slides.internal.encoding.Encoding2;

/**
 * A binary writer that writes multi-byte numbers little-endian by default, or big-endian (most
 * significant byte first) after setBigEndian(true).
 */
public class GlyphWriter extends BinaryWriter
{
    private boolean bigEndian;
    /**
     * Every big-endian write reuses this array, and each call fills only its first two or four
     * bytes.
     */
    private final byte[] bytes = new byte[8];

    public GlyphWriter(ByteStream output)
    {
        super(output);
    }

    public GlyphWriter(ByteStream output, Encoding2 encoding)
    {
        super(output, encoding);
    }

    public void setBigEndian(boolean value)
    {
        this.bigEndian = value;
    }

    @Override
    public void writeShort(short value)
    {
        if (!bigEndian)
        {
            super.writeShort(value);
            return;
        }
        // For example, 0x1234 is written as 0x12 and then 0x34.
        bytes[0] = (byte) (value >> 8);
        bytes[1] = (byte) value;
        baseStream.write(bytes, 0, 2);
    }

    @Override
    public void writeInt(int value)
    {
        if (!bigEndian)
        {
            super.writeInt(value);
            return;
        }
        bytes[0] = (byte) (value >> 24);
        bytes[1] = (byte) (value >> 16);
        bytes[2] = (byte) (value >> 8);
        bytes[3] = (byte) value;
        baseStream.write(bytes, 0, 4);
    }

    @Override
    public void writeLong(long value)
    {
        if (!bigEndian)
        {
            super.writeLong(value);
            return;
        }
        // The high 32 bits go first. Each half goes through writeInt, which is big-endian on this
        // path.
        writeInt((int) (value >> 32));
        writeInt((int) value);
    }

    @Override
    public void writeULong(long value)
    {
        writeLong(value);
    }
}
