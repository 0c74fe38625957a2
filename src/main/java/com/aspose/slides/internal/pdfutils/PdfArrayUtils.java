package com.aspose.slides.internal.pdfutils;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.ValueList;

/**
 * Conversions of PDF arrays to plain collections.
 */
public final class PdfArrayUtils {
    private PdfArrayUtils() {
    }

    /**
     * The names of the array in order, as text without '/'; an item that is not a name gives null.
     */
    public static List<String> toStringList(ValueList array) {
        List<String> result = new List<String>();
        for (int i = 0; i < array.size(); i++) {
            result.addItem(array.getString(i));
        }

        return result;
    }
}
