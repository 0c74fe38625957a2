package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.internal.pdf.AttributeMap;

/**
 * A font of subtype OpenType, read as a CID-keyed font; widths come from its DW and W entries.
 */
public class OpenTypeFont extends Type0Font
{
    public OpenTypeFont(AttributeMap fontDict)
    {
        super(fontDict);
    }
}
