package com.aspose.slides.internal.fontencoding;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.encodingtables.EncodingTable;
import com.aspose.slides.internal.pdf.PdfName;

/**
 * Loads the encodings a font names with a single name (StandardEncoding, WinAnsiEncoding,
 * MacRomanEncoding).
 */
public final class EncodingLoaders
{
    public static final EncodingLoaders instance = new EncodingLoaders();

    private EncodingLoaders()
    {
    }

    /**
     * Throws IOException for a name that is not a known encoding.
     */
    public EncodingSource load(PdfName name)
    {
        EncodingTable table = name == null ? null : EncodingTable.getTable(name.getValue());
        if (table == null)
            throw new IOException("Unknown encoding: " + name);
        return new EncodingSource(table);
    }
}
