/*
 * Decodes UTF-8 from a parent BufferedStreamReader and returns one code point per readByte call.
 * ASCII bytes and the parent's 0x10000 value pass through unchanged.
 */
package com.aspose.slides;

class Utf8CharReader extends BufferedStreamReader
{
    public Utf8CharReader(BufferedStreamReader parentReader)
    {
        super(parentReader);
    }

    @Override
    public int readByte()
    {
        int curByte;
        // skip continuation bytes until an ASCII byte, a lead byte or the 0x10000 marker
        do
        {
            curByte = super.readByte();
        } while (curByte >= 128 && (curByte & 0xC0) != 0xC0 && curByte != 0x10000);

        if (curByte >= 128 && curByte != 0x10000)
        {
            // The four-byte test must come first because such lead bytes also match the E0 and C0
            // masks. The low 3 bits are kept and three 6-bit groups are added. For F0 9F 98 80
            // this gives 0x1F600.
            if ((curByte & 0xF0) == 0xF0)
            {
                int w = curByte & 0x7;
                w = (w << 6) | (super.readByte() & 0x3F);
                w = (w << 6) | (super.readByte() & 0x3F);
                w = (w << 6) | (super.readByte() & 0x3F);
                curByte = w;
            }
            else if ((curByte & 0xE0) == 0xE0)
            {
                int w = curByte & 0xF;
                w = (w << 6) | (super.readByte() & 0x3F);
                w = (w << 6) | (super.readByte() & 0x3F);
                curByte = w;
            }
            else if ((curByte & 0xC0) == 0xC0)
            {
                // Two-byte form: C3 A9 gives (3 << 6) | 0x29, which is 0xE9.
                int w = curByte & 0x1F;
                w = (w << 6) | (super.readByte() & 0x3F);
                curByte = w;
            }
        }

        return curByte;
    }
}
