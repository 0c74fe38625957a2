package com.aspose.slides.internal.fontencoding;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.encodingtables.EncodingTable;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;

/**
 * An encoding dictionary: the BaseEncoding table (StandardEncoding when absent) with the codes of
 * the Differences array replaced.
 */
public class EncodingFromDictionary extends EncodingSource
{
    /**
     * Throws IOException when BaseEncoding names an unknown encoding.
     */
    public EncodingFromDictionary(AttributeMap dict)
    {
        PdfName base = dict.getKeyValue(PdfName.baseEncoding());
        EncodingTable table = EncodingTable.getTable(base == null ? "StandardEncoding" : base.getValue());
        if (table == null)
            throw new IOException("Unknown base encoding: " + base);
        addTable(table);
        applyDifferences(dict.getList(PdfName.differences()));
    }

    private void applyDifferences(ValueList differences)
    {
        int[] pairs = readDifferences(differences);
        for (int i = 0; i < pairs.length; i += 2)
            map(pairs[i], pairs[i + 1]);
    }

    /**
     * Reads a Differences array (a code followed by the glyph names of that code and the codes
     * after it) into pairs of code and Unicode value; names with no known Unicode value are left
     * out. A null array gives no pairs.
     */
    public static int[] readDifferences(ValueList differences)
    {
        if (differences == null)
            return new int[0];
        int[] pairs = new int[differences.size() * 2];
        int n = 0;
        int code = 0;
        for (int i = 0; i < differences.size(); i++)
        {
            PdfObject item = differences.get(i);
            if (item instanceof NumericValue)
                code = ((NumericValue) item).getIntValue();
            else if (item instanceof PdfName)
            {
                int unicode = GlyphNames.toUnicode(((PdfName) item).getValue());
                if (unicode >= 0)
                {
                    pairs[n++] = code;
                    pairs[n++] = unicode;
                }
                code++;
            }
        }
        return java.util.Arrays.copyOf(pairs, n);
    }
}
