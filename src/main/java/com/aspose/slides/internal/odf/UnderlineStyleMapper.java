/*
 * Converts underline style names to their table positions and back; a name not in the list maps to
 * 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class UnderlineStyleMapper
{
    private static final NameIndexTable underlineStyleNames = new NameIndexTable(1, new String[]{"single", "words", "double", "thick", "dotted", "dottedHeavy", "dash", "dashedHeavy", "dashLong", "dashLongHeavy", "dotDash", "dashDotHeavy", "dotDotDash", "dashDotDotHeavy", "wave", "wavyHeavy", "wavyDouble", "none"});

    public static int parseUnderlineStyle(String value)
    {
        // contains is checked first, so an unrecognised style name yields 0 instead of the result
        // indexOf gives on a miss.
        return underlineStyleNames.contains(value) ? underlineStyleNames.indexOf(value) : 0;
    }

    public static String getUnderlineStyleName(int index)
    {
        return underlineStyleNames.nameAt(index);
    }
}
