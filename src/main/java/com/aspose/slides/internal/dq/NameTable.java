package com.aspose.slides.internal.dq;

/**
 * The 'name' table of an sfnt font, read from its big-endian bytes.
 */
public class NameTable
{
    private final byte[] data;

    public NameTable(byte[] data)
    {
        if (data == null || data.length < 6)
        {
            throw new IllegalArgumentException("A name table has at least 6 bytes.");
        }
        this.data = data.clone();
    }

    /**
     * The stored bytes of the name with the given platform, encoding, language and name IDs, as
     * they are in the font (UTF-16BE for platform 3); null when the font has no such name.
     */
    public final byte[] getNameBytes(int platformId, int encodingId, int languageId, int nameId)
    {
        int count = readUInt16(2);
        int stringOffset = readUInt16(4);
        for (int i = 0; i < count; i++)
        {
            int record = 6 + i * 12;
            if (record + 12 > data.length)
            {
                break;
            }
            if (readUInt16(record) == platformId && readUInt16(record + 2) == encodingId
                    && readUInt16(record + 4) == languageId && readUInt16(record + 6) == nameId)
            {
                int length = readUInt16(record + 8);
                int start = stringOffset + readUInt16(record + 10);
                if (start + length > data.length)
                {
                    return null;
                }
                byte[] result = new byte[length];
                System.arraycopy(data, start, result, 0, length);
                return result;
            }
        }
        return null;
    }

    private int readUInt16(int offset)
    {
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }
}
