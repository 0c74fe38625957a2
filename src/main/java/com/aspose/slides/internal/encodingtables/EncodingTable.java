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
