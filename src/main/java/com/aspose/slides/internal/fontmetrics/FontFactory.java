/*
 * Builds a font object from a font dictionary by checking its Type entry and dispatching on its
 * Subtype entry, and supplies a Helvetica font when no dictionary is available. Each recognised
 * subtype maps to one concrete class, and any unrecognised subtype falls back to the class used
 * for Type1.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;

public class FontFactory {
    /** Create a font from a dictionary */
    public static PdfFont createFont(AttributeMap dict)
    {
        SingleByteFont newfont = null;

        // A missing Type entry is accepted; only a present entry that differs from the font type
        // value is rejected with an IOException.
        PdfName fontType = (PdfName)dict.getRaw(PdfName.typeKey());
        if (fontType != null)
            if (!PdfName.fontTypeValue().equals(fontType))
                throw new IOException("Unknown font type is encountered: " + fontType);

        PdfName subType = (PdfName)dict.getRaw(PdfName.subtypeKey());
        if (subType == null)
            throw new IOException("A SubType entry is not found in font data.");

        // TrueType and Type3 share one class, as do Type1 and MMType1, so a Type3 dictionary gets
        // the same width caching as a TrueType one.
        if (subType.equals(PdfName.type1Key()))
            newfont =  new StandardFontEncoding(dict);
        else if(subType.equals(PdfName.trueTypeKey()))
            newfont =  new WidthCachingEncoding(dict);
        else if(subType.equals(PdfName.type3Key()))
            newfont =  new WidthCachingEncoding(dict);
        else if(subType.equals(PdfName.mmType1Key()))
            newfont =  new StandardFontEncoding(dict);
        else if (subType.equals(PdfName.type0Key()))
            newfont = new DelegatingEncoding(dict);
        else if (subType.equals(PdfName.openTypeKey()))
            newfont = new OpenTypeFont(dict);
        else if (subType.equals(PdfName.cidType2Key()))
            newfont = new CidType2Font(dict);
        else
            newfont = new StandardFontEncoding(dict); 
        return newfont;
    }

    /** Creates a default font */
    public static PdfFont createDefaultFont()
    {
        return new StandardFontEncoding("Helvetica");
    }
}
