package com.aspose.slides.internal.encodingtables;

import com.aspose.slides.Collections.Generic.KeyValuePair;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A single-byte font encoding: pairs of a character code (0 to 255) and the Unicode value it
 * stands for. Codes the encoding leaves undefined have no pair.
 */
public class EncodingTable
{
    private static EncodingTable winAnsi;
    private static EncodingTable macRoman;
    private static EncodingTable standard;

    // StandardEncoding (PDF specification, Annex D): pairs of code and Unicode value for the codes
    // above 126; codes 32 to 126 are ASCII except 0x27 (quoteright) and 0x60 (quoteleft).
    private static final int[] STANDARD_UPPER = {
        0xA1, 0x00A1, 0xA2, 0x00A2, 0xA3, 0x00A3, 0xA4, 0x2044, 0xA5, 0x00A5, 0xA6, 0x0192,
        0xA7, 0x00A7, 0xA8, 0x00A4, 0xA9, 0x0027, 0xAA, 0x201C, 0xAB, 0x00AB, 0xAC, 0x2039,
        0xAD, 0x203A, 0xAE, 0xFB01, 0xAF, 0xFB02, 0xB1, 0x2013, 0xB2, 0x2020, 0xB3, 0x2021,
        0xB4, 0x00B7, 0xB6, 0x00B6, 0xB7, 0x2022, 0xB8, 0x201A, 0xB9, 0x201E, 0xBA, 0x201D,
        0xBB, 0x00BB, 0xBC, 0x2026, 0xBD, 0x2030, 0xBF, 0x00BF, 0xC1, 0x0060, 0xC2, 0x00B4,
        0xC3, 0x02C6, 0xC4, 0x02DC, 0xC5, 0x00AF, 0xC6, 0x02D8, 0xC7, 0x02D9, 0xC8, 0x00A8,
        0xCA, 0x02DA, 0xCB, 0x00B8, 0xCD, 0x02DD, 0xCE, 0x02DB, 0xCF, 0x02C7, 0xD0, 0x2014,
        0xE1, 0x00C6, 0xE3, 0x00AA, 0xE8, 0x0141, 0xE9, 0x00D8, 0xEA, 0x0152, 0xEB, 0x00BA,
        0xF1, 0x00E6, 0xF5, 0x0131, 0xF8, 0x0142, 0xF9, 0x00F8, 0xFA, 0x0153, 0xFB, 0x00DF,
    };

    private final List<KeyValuePair<Integer, Integer>> entries;

    private EncodingTable(List<KeyValuePair<Integer, Integer>> entries)
    {
        this.entries = Collections.unmodifiableList(entries);
    }

    /**
     * The table of a named base encoding, "WinAnsiEncoding" or "MacRomanEncoding"; null for any
     * other name.
     */
    public static synchronized EncodingTable getTable(String name)
    {
        if ("WinAnsiEncoding".equals(name))
        {
            if (winAnsi == null)
            {
                winAnsi = fromCharset("windows-1252");
            }
            return winAnsi;
        }
        if ("MacRomanEncoding".equals(name))
        {
            if (macRoman == null)
            {
                macRoman = fromCharset("x-MacRoman");
            }
            return macRoman;
        }
        // "StandardEncoding" is built from the table above.
        if ("StandardEncoding".equals(name))
        {
            if (standard == null)
            {
                standard = standardTable();
            }
            return standard;
        }
        return null;
    }

    /**
     * Pairs of code (key) and Unicode value (value), in ascending code order.
     */
    public final Iterable<KeyValuePair<Integer, Integer>> getEntries()
    {
        return entries;
    }

    /**
     * The code that stands for the Unicode value, or 0 when the encoding has none.
     */
    public final int mapChar(int unicode)
    {
        for (KeyValuePair<Integer, Integer> entry : entries)
        {
            if (entry.getValue().intValue() == unicode)
            {
                return entry.getKey().intValue();
            }
        }
        return 0;
    }

    private static EncodingTable standardTable()
    {
        List<KeyValuePair<Integer, Integer>> list = new ArrayList<KeyValuePair<Integer, Integer>>();
        for (int code = 32; code < 127; code++)
        {
            int unicode = code == 0x27 ? 0x2019 : code == 0x60 ? 0x2018 : code;
            list.add(new KeyValuePair<Integer, Integer>(Integer.valueOf(code), Integer.valueOf(unicode)));
        }
        for (int i = 0; i < STANDARD_UPPER.length; i += 2)
        {
            list.add(new KeyValuePair<Integer, Integer>(Integer.valueOf(STANDARD_UPPER[i]), Integer.valueOf(STANDARD_UPPER[i + 1])));
        }
        return new EncodingTable(list);
    }

    // Codes below 32 are control codes and are left out, as are codes the charset cannot map.
    private static EncodingTable fromCharset(String charsetName)
    {
        Charset charset = Charset.forName(charsetName);
        List<KeyValuePair<Integer, Integer>> list = new ArrayList<KeyValuePair<Integer, Integer>>();
        for (int code = 32; code < 256; code++)
        {
            String decoded = new String(new byte[] {(byte) code}, charset);
            char c = decoded.charAt(0);
            if (decoded.length() != 1 || c == '\ufffd' || Character.isISOControl(c))
            {
                continue;
            }
            // PDF's MacRomanEncoding keeps currency at 0xDB, where later Mac OS Roman put the euro.
            int unicode = code == 0xDB && "x-MacRoman".equals(charsetName) ? 0xA4 : c;
            list.add(new KeyValuePair<Integer, Integer>(Integer.valueOf(code), Integer.valueOf(unicode)));
        }
        return new EncodingTable(list);
    }
}
