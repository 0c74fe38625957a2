/*
 * Maps paper and screen size names to integer codes and back, each code being the name's position
 * in a fixed table, so "letter" is 1 and "screen16x10" is 15.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class PaperSizes
{
    private static final NameIndexTable names;
    static
    {
        // The order defines the codes; inserting or moving a name changes every later code.
        names = new NameIndexTable(new String[] {
            "screen4x3",
            "letter",
            "A4",
            "35mm",
            "overhead",
            "banner",
            "custom",
            "ledger",
            "A3",
            "B4ISO",
            "B5ISO",
            "B4JIS",
            "B5JIS",
            "hagakiCard",
            "screen16x9",
            "screen16x10"});
    }

    public static int parseSize(String name)
    {
        return names.indexOf(name);
    }

    public static String formatSize(int value)
    {
        return names.nameAt(value);
    }
}
