package com.aspose.slides.internal.fontencoding;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.encodingtables.EncodingTable;
import com.aspose.slides.internal.intmap.IntHashMap;

/**
 * A font encoding given by a document: the Unicode value each single-byte code stands for.
 */
public class EncodingSource
{
    private final IntHashMap codes = new IntHashMap();

    protected EncodingSource()
    {
    }

    /**
     * An encoding holding the pairs of the base table; null leaves it empty.
     */
    public EncodingSource(EncodingTable table)
    {
        addTable(table);
    }

    protected final void addTable(EncodingTable table)
    {
        if (table == null)
            return;
        for (KeyValuePair<Integer, Integer> entry : table.getEntries())
            codes.put(entry.getKey().intValue(), entry.getValue().intValue());
    }

    protected final void map(int code, int unicode)
    {
        codes.put(code, unicode);
    }

    /**
     * The Unicode value of the code, or -1 when the encoding does not define it.
     */
    public final int toUnicode(int code)
    {
        return codes.containsKey(code) ? codes.get(code) : -1;
    }
}
