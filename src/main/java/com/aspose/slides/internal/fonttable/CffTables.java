package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;

public class CffTables
{
    /// <summary>
    /// returns the top dict values by operator name
    /// </summary>
    public static Dictionary<String, Object[]> readTopDict(FontDataReader reader, long offset, long length,
        Object[] strings)
    {
        Dictionary<Object, Object[]> dictRadwRaw = readDictEntries(reader, offset, length);
        Dictionary<String, Object[]> dict = resolveDict(dictRadwRaw, CffDictOperator.getTopDictOperators(), strings);
        return dict;
    }

    /// <summary>
    /// returns the private dict values by operator name
    /// </summary>
    public static Dictionary<String, Object[]> readPrivateDict(FontDataReader reader, long offset, long length,
        Object[] strings)
    {
        Dictionary<Object, Object[]> dictRadwRaw = readDictEntries(reader, offset, length);
        Dictionary<String, Object[]> dict = resolveDict(dictRadwRaw, CffDictOperator.getPrivateDictOperators(), strings);
        return dict;
    }

    public static String[] readCharset(FontDataReader reader, long offset, long nGlyphs, Object[] strings)
    {
        // the charset table holds a SID (string ID) for each glyph but .notdef, so it has nGlyphs - 1 entries
        // .notdef is added first
        reader.seek(offset);
        List<Object> charset = new List<Object>();
        long size = nGlyphs - 1 & 0xFFFFFFFFL;
        charset.addItem(".notdef");

        final byte format = reader.readByte();
        if (format == 0)
        {
            for (int i = 0; i < size; i++)
            {
                charset.addItem(getGlyphName(strings, reader.readUShort() & 0xFFFF));
            }
        }
        else if (format == 1)
        {
            int sid = 0;
            long nLeft = 0;
            while (charset.size() <= size)
            {
                sid = reader.readUShort();
                nLeft = reader.readByte() & 0xFF;
                for (int i = 0; i <= nLeft; i++)
                {
                    charset.addItem(getGlyphName(strings, sid & 0xFFFF));
                    sid = (sid & 0xFFFF) + 1 & 0xFFFF;
                }
            }
        }
        else if (format == 2)
        {
            int sid = 0;
            long nLeft = 0;
            while (charset.size() <= size)
            {
                sid = reader.readUShort();
                nLeft = reader.readUShort() & 0xFFFF;
                for (int i = 0; i <= nLeft; i++)
                {
                    charset.addItem(getGlyphName(strings, sid & 0xFFFF));
                    sid = (sid & 0xFFFF) + 1 & 0xFFFF;
                }
            }
        }
        else
        {
            throw new com.aspose.slides.exceptions.Exception("Unknown charset format " + com.aspose.slides.ms.System.ByteUtils.formatByte(format));
        }

        return charset.toArray(new String[0]);
    }

    /// <summary>
    /// Parses the Encoding table of a CFF font
    /// </summary>
    /// <returns> the glyph index as text, by character code </returns>
    public static String[] readEncoding(FontDataReader reader, long offset)
    {
        reader.seek(offset);
        String[] encoding = new String[0x100];

        final byte format = reader.readByte();
        if (format == 0)
        {
            final byte nCodes = reader.readByte();
            for (byte code = 0; (code & 0xFF) < (nCodes & 0xFF); code++)
            {
                final byte gid = reader.readByte();
                encoding[gid & 0xFF] = com.aspose.slides.ms.System.ByteUtils.formatByte((byte)(code + 1));
            }
        }
        else if (format == 1)
        {
            final byte nRanges = reader.readByte();
            byte gid = 1;
            for (byte range = 0; (range & 0xFF) < (nRanges & 0xFF); range++)
            {
                final byte first = reader.readByte();
                final byte nLeft = reader.readByte();
                // an int counter, so a range ending at code 255 stops there
                for (int code = first & 0xFF; code <= (first & 0xFF) + (nLeft & 0xFF) && code < encoding.length; code++)
                {
                    encoding[code] = com.aspose.slides.ms.System.ByteUtils.formatByte(gid);
                    gid++;
                }
            }
        }
        else
        {
            throw new com.aspose.slides.exceptions.Exception("Unknown encoding format " + com.aspose.slides.ms.System.ByteUtils.formatByte(format));
        }

        return encoding;
    }

    /// <summary>
    /// Extract the dict in CFF format
    /// a key seen twice is reported and its first value is kept
    /// </summary>
    private static Dictionary<Object, Object[]> readDictEntries(FontDataReader reader, long offset, long length)
    {
        reader.seek(offset);
        Dictionary<Object, Object[]> dict = new Dictionary<Object, Object[]>();
        List<Object> operands = new List<Object>();

        final long end = reader.getOffset() + length;
        while (reader.getOffset() < end)
        {
            long b0 = reader.readByte() & 0xFF;

            if (b0 <= 21)
            {
                // an operator closes the operands read so far
                // 12 starts a two-byte operator
                if (b0 == 12)
                {
                    b0 = 1200 + (reader.readByte() & 0xFF);
                }

                if (dict.containsKey(b0))
                {
                    com.aspose.slides.internal.text2.Debug.assertFail(
                        "Double encounter / Dict already has key:" + UInt32.toText(b0));
                    operands.clear();
                    continue;
                }

                dict.addItem(b0, operands.toArray(new Object[0]));
                operands.clear();
            }
            else
            {
                operands.addItem(readDictOperand(reader, b0));
            }
        }

        return dict;
    }

    /// <summary>
    /// maps the raw dict entries to the names of the specified operators
    /// a missing entry takes the operator's default value, SID values are resolved to strings
    /// </summary>
    private static Dictionary<String, Object[]> resolveDict(Dictionary<Object, Object[]> dictRadwRaw,
        CffDictOperator[] keys, Object[] strings)
    {
        Dictionary<String, Object[]> dict = new Dictionary<String, Object[]>();

        for (CffDictOperator key : keys)
        {
            Object[][] rawValues = new Object[1][];
            boolean nonExists = !dictRadwRaw.tryGetValue(Long.valueOf(key.getCode()), rawValues);
            Object[] value = rawValues[0];

            if (nonExists)
            {
                value = key.getDefaultValue() != null ?
                    new Object[] { key.getDefaultValue() } :
                    null;
            }

            if ("SID".equals(key.getType()))
            {
                String name = null;
                if (value != null)
                {
                    name = getGlyphName(strings, com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(value[0], int.class).intValue());
                }
                value = new Object[] { name };
            }
            dict.addItem(key.getName(), value);
        }

        return dict;
    }

    private static Object readDictOperand(FontDataReader reader, long b0)
    {
        // 28: 16-bit integer in the next 2 bytes
        if (b0 == 28)
        {
            return (int)(short)((reader.readByte() & 0xFFL) << 8 | reader.readByte() & 0xFF);
        }
        // 29 => 1D => 5 bytes => [b0|b1|b2|b3|b4]
        // signed 32-bit int, big endian storage
        else if (b0 == 29)
        {
            return (int)((reader.readByte() & 0xFFL) << 24 |
                (reader.readByte() & 0xFFL) << 16 |
                (reader.readByte() & 0xFFL) << 8 |
                reader.readByte() & 0xFF);
        }
        // real number stored as nibbles
        else if (b0 == 30)
        {
            return readRealNumber(reader);
        }
        // 1 byte encoding
        else if (b0 >= 32 && b0 <= 246)
        {
            final int v0 = (int)b0;
            // range -107 to 107
            return v0 - 139;
        }
        // 2 byte encoding: first byte = 0xf7 - 0xfa
        else if (b0 >= 247 && b0 <= 250)
        {
            final int v0 = (int)b0;
            final int v1 = reader.readByte() & 0xFF;

            // (b0 - 247) * 256 + b1 + 108
            return ((v0 - 247) * 256 + v1) + 108;
        }
        // 2 byte encoding: first byte = 0xfb - 0xfe
        else if (b0 >= 251 && b0 <= 254)
        {
            final int v0 = (int)b0;
            final int v1 = reader.readByte() & 0xFF;

            // -(b0 - 251) * 256 - b1 - 108
            return -((v0 - 251) * 256) - v1 - 108;
        }

        throw new com.aspose.slides.exceptions.Exception(
            "Invalid b0 " + UInt32.toText(b0) + ",at:" + UInt32.toText(reader.getOffset()));
    }

    /// <summary>
    /// Reads a real number stored as a sequence of nibbles, up to the first F nibble
    /// </summary>
    private static double readRealNumber(FontDataReader reader)
    {
        String number = "";
        String[] lookup = new String[] {
                "0", // 0
                "1", // 1
                "2", // 2
                "3", // 3
                "4", // 4
                "5", // 5
                "6", // 6
                "7", // 7
                "8", // 8
                "9", // 9
                ".", // A
                "E", // B
                "E-", // C
                null, // D
                "-", // E
                };

        while (true)
        {
            final byte b = reader.readByte();

            final int n1 = (b & 0xFF) >> 4;
            final int n0 = b & 0xF;
            if (n1 == 15) break; // stop at F
            number = StringHelper.concat(number, lookup[n1]);
            if (n0 == 15) break; // stop at F
            number = StringHelper.concat(number, lookup[n0]);
        }

        return com.aspose.slides.ms.System.DoubleHelper.parse(number, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
    }

    /// <summary>
    /// returns the standard string for sid &lt;= 390, else the font's own string
    /// </summary>
    private static String getGlyphName(Object[] strings, int sid)
    {
        String name = "";
        if (sid <= 390)
        {
            String[] standardStrings = CffStandardStrings.getStandardStrings();
            if (sid >= 0 && sid < standardStrings.length)
            {
                name = standardStrings[sid];
            }
        }
        else if (strings != null && sid - 391 < strings.length)
        {
            name = (String)strings[sid-391];
        }
        return name;
    }
}
