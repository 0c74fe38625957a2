/*
 * Reads a dictionary's contents entry as text, decoding a PdfString's bytes with the default
 * encoding and returning null for any other value.
 */
package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.PdfString;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class PdfTextEntry {
    private final AttributeMap dictionary;

    public final String getText() {
        PdfObject res = dictionary.get(PdfName.contentsKey());
        if (TypeCasts.isInstance2(res, PdfString.class)) {
            PdfString resStr = TypeCasts.cast(res, PdfString.class);
            return Encoding2.getDefaultEncoding().decode(resStr.getBytes());
        }

        return null;
    }

    public PdfTextEntry(AttributeMap dictionary) {
        this.dictionary = dictionary;
    }
}
