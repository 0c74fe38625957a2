/*
 * Reads, rewrites and subsets the OpenType 'post' table. The constructor parses the fixed header
 * and, for format 2.0, the per-glyph name indexes and the custom Pascal-string names. write emits
 * the same layout back. When glyphs are renumbered, read(fontMap) zeroes the memory hints and, for
 * format 2.0, rebuilds the index array and the name list for the new glyph ids. Formats 1.0 and
 * 3.0 carry no names, and any other version throws InvalidOperationException.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.binary.BinaryWriter;
import com.aspose.slides.internal.binary.SortedIntMap;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.SystemMath;

public class PostTable extends FontTable 
{

    public int formatVersion;
    public int italicAngle;
    public short underlinePosition;
    public short underlineThickness;
    public int isFixedPitch;
    public int minMemType42;
    public int maxMemType42;
    public int minMemType1;
    public int maxMemType1;
    public int numGlyphs;
    public int[] glyphNameIndexes;
    public List<String> glyphNames;

    public PostTable(BinaryReader reader)
    {
        formatVersion = reader.readInt32();
        italicAngle = reader.readInt32();
        underlinePosition = reader.readInt16();
        underlineThickness = reader.readInt16();
        isFixedPitch = reader.readInt32();
        minMemType42 = reader.readInt32();
        maxMemType42 = reader.readInt32();
        minMemType1 = reader.readInt32();
        maxMemType1 = reader.readInt32();
        switch (formatVersion)
        {
            case 0x00010000: // version 1
            case 0x00030000: // version 3
                break;
            case 0x00020000: // version 2
            {
                // Indexes below 258 select one of the standard Macintosh glyph names. Higher
                // indexes point into the custom names read below.
                numGlyphs = reader.readUInt16() & 0xFFFF;
                glyphNameIndexes = new int[numGlyphs];
                int count = 0;
                for (int i = 0; i < glyphNameIndexes.length; i++)
                {
                    int index = reader.readUInt16();
                    glyphNameIndexes[i] = index & 0xFFFF;
                    // Values above 32767 are left out of the count because the specification
                    // reserves them.
                    if ((index & 0xFFFF) <= 32767)
                    {
                        count = SystemMath.max(index & 0xFFFF, count);
                    }
                }
                // Custom names are numbered from 258, so the largest index minus 257 is how many
                // names follow. For example, a largest index of 260 means three names (258, 259,
                // 260). A font using only standard names gets zero.
                count = count - 257;
                if (count < 0)
                {
                    count = 0;
                }
                glyphNames = new List<String>(count);
                for (int i = 0; i < count; i++)
                {
                    glyphNames.addItem(readPascalString(reader));
                }
            }
            break;
            default:
                throw new InvalidOperationException("Unexpected PostScript table version.");
        }
    }

    @Override
    public void write(BinaryWriter writer)
    {
        // Writes the fields in exactly the order the constructor reads them.
        writer.writeInt32(formatVersion);
        writer.writeInt32(italicAngle);
        writer.writeInt16(underlinePosition);
        writer.writeInt16(underlineThickness);
        writer.writeInt32(isFixedPitch);
        writer.writeInt32(minMemType42);
        writer.writeInt32(maxMemType42);
        writer.writeInt32(minMemType1);
        writer.writeInt32(maxMemType1);
        switch (formatVersion)
        {
            case 0x00010000: // version 1
            case 0x00030000: // version 3
                break;
            case 0x00020000: // version 2
            {
                writer.writeInt16(numGlyphs);
                for (int i : glyphNameIndexes)
                {
                    writer.writeInt16(i);
                }
                for (int i = 0; i < glyphNames.size(); i++)
                {
                    writePascalString(glyphNames.get_Item(i), writer);
                }
            }
            break;
            default:
                throw new InvalidOperationException("Unexpected PostScript table version.");
        }
    }

    /**
     * Zeroes the four memory-usage fields. For format 2.0 it also replaces the name data with the
     * subset selected by fontMap.
     */
    public final void read(SortedIntMap fontMap)
    {
        minMemType42 = 0;
        maxMemType42 = 0;
        minMemType1 = 0;
        maxMemType1 = 0;
        switch (formatVersion)
        {
            case 0x00010000: // version 1
            case 0x00030000: // version 3
                break;
            case 0x00020000: // version 2
                readGlyphNames(fontMap);
                break;
            default:
                throw new InvalidOperationException("Unexpected PostScript table version.");
        }
    }

    /**
     * fontMap maps old glyph ids to new ones and is walked in key order. Each kept custom name is
     * appended and renumbered consecutively from 258. Standard indexes pass through unchanged, and
     * old ids outside the index array get 0. Example: if the first custom-named old glyph has
     * index 300, glyphNames[42] becomes names[0] and its new id gets 258. Every new id must be
     * below fontMap.size().
     */
    private void readGlyphNames(SortedIntMap fontMap)
    {
        int[] mapToCFF = new int[fontMap.size()];
        List<String> names = new List<String>();
        for (int i = 0; i < fontMap.size(); i++)
        {
            int oldId = fontMap.keyAt(i);
            int newId = TypeCasts.unboxing(fontMap.valueAt(i), int.class).intValue();
            int index = oldId >= 0 && oldId < glyphNameIndexes.length ? glyphNameIndexes[oldId] : 0;
            if (index >= 258 && index <= 32767)
            {
                names.addItem(glyphNames.get_Item(index - 258));
                mapToCFF[newId] = names.size() - 1 + 258 & 0xFFFF;
            }
            else
            {
                mapToCFF[newId] = index & 0xFFFF;
            }
        }
        // From here on, the table describes exactly the glyphs in fontMap.
        numGlyphs = fontMap.size() & 0xFFFF;
        glyphNameIndexes = mapToCFF;
        glyphNames = names;
    }

    /**
     * A Pascal string is a one-byte unsigned length followed by that many bytes.
     */
    private static String readPascalString(BinaryReader reader)
    {
        int length = reader.readByte() & 0xFF;
        byte[] bytes = reader.readBytes(length);
        return Encoding2.getDefault().decode(bytes);
    }

    private static void writePascalString(String name, BinaryWriter writer)
    {
        // The length prefix is a single byte, so no longer length can be recorded.
        if (name.length() > 255)
        {
            throw new InvalidOperationException("The PostScript glyph name is too long.");
        }
        byte[] bytes = Encoding2.getDefault().encode(name);
        writer.writeByte((byte)bytes.length);
        writer.writeBytes(bytes, 0, bytes.length);
    }
}
