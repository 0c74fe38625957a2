/*
 * Converts scheme colour names to their table positions and back; a name not in the list maps to
 * 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class SchemeColorMapper
{
    private static final NameIndexTable schemeColorNames = new NameIndexTable(1, new String[]{"dark1", "light1", "dark2", "light2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hyperlink", "followedHyperlink", "none", "background1", "text1", "background2", "text2"});

    public static int parseSchemeColor(String value)
    {
        // contains is checked first, so an unknown name yields 0 rather than whatever indexOf
        // returns on a miss.
        return schemeColorNames.contains(value) ? schemeColorNames.indexOf(value) : 0;
    }

    public static String getSchemeColorName(int index)
    {
        return schemeColorNames.nameAt(index);
    }
}
