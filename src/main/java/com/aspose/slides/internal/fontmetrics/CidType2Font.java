package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.internal.pdf.AttributeMap;

/**
 * A CIDFontType2 descendant font (TrueType glyphs addressed by CID); widths come from its DW and W
 * entries.
 */
public class CidType2Font extends Type0Font
{
    public CidType2Font(AttributeMap fontDict)
    {
        super(fontDict);
    }
}
