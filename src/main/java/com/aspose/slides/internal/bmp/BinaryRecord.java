/*
 * Parses one text record from a byte array into the fields inherited from DataRecord. It first
 * reads a 40-byte header holding a point, a character count, a data offset, flags, 32-bit bounds
 * and a widths offset. It then reads the character bytes and any per-character widths at positions
 * found by adding their stored offsets to a base offset the caller supplies. The return value
 * measures from the starting index to the end of the last region read, so it includes whatever
 * lies between the header and those regions.
 */
package com.aspose.slides.internal.bmp;

import com.aspose.slides.internal.exceptions.WmfFormatException;
import com.aspose.slides.internal.io.BinaryReader;

import java.io.UnsupportedEncodingException;

public final class BinaryRecord extends DataRecord
{
    /**
     * The header is read from index, but text and widths are found at refDataOffset plus their
     * stored offsets, not right after the header. With unicode, size counts 2-byte UTF-16LE units;
     * otherwise size single bytes are copied and text stays null.
     */
    public int read(byte[] bytes, int index, int refDataOffset, boolean unicode) throws WmfFormatException
    {
        int startIndex = index;
        location = BinaryReader.readPoint(bytes, index);
        index += 8;
        int size = BinaryReader.readInt32(bytes, index);
        index += 4;
        int dataOffset = BinaryReader.readInt32(bytes, index);
        index += 4;
        flags = BinaryReader.readInt32(bytes, index);
        index += 4;

        bounds = BinaryReader.readBounds32(bytes, index);
        index += 16;

        int widthsOffset = BinaryReader.readInt32(bytes, index);
        index += 4;

        // Example: refDataOffset 100 and dataOffset 40 put the characters at byte 140. With
        // unicode and size 5 they span 10 bytes and end at 150.
        int textOffset = refDataOffset + dataOffset;

        if (unicode)
        {
            try
            {
                data = copyBytes(bytes, textOffset, size * 2);
                text = new String(bytes, textOffset, size * 2, "UTF-16LE");
                textOffset += size * 2;
            }
            catch (UnsupportedEncodingException e)
            {
                char[] chars = new char[size];
                for (int i = 0; i < size; i++)
                {
                    chars[i] = BinaryReader.readChar(bytes, textOffset);
                    textOffset += 2;
                }
                text = new String(chars);
            }
        }
        else
        {
            data = copyBytes(bytes, textOffset, size);
            textOffset += size;
        }

        if (widthsOffset > 0)
        {
            // Widths have their own offset, so the cursor restarts there, and the return value
            // then marks the end of the 4-byte width entries rather than the end of the text.
            textOffset = refDataOffset + widthsOffset;
            // glyph flag 0x2000 doubles the number of width entries
            charWidths = new int[((flags & 0x2000) != 0) ? 2 * size : size];
            for (int i = 0; i < charWidths.length; i++)
            {
                charWidths[i] = BinaryReader.readInt32(bytes, textOffset);
                textOffset += 4;
            }
        }
        // With no widths, this is the end of the text region relative to startIndex.
        return textOffset - startIndex;
    }
}
