/*
 * Converts between style family names like "paragraph" or "table-cell" and integer codes through a
 * single static table; the names follow the order of ObjectKind's constants 1 to 12.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class StyleFamilyMap {
    private static final NameIndexTable nameMap;

    static {
        nameMap =
            new NameIndexTable(1, new String[] { "text", "paragraph", "section", "ruby", "table",
                "table-column", "table-row", "table-cell", "graphic", "presentation",
                "drawing-page", "chart" });
    }

    public static int parse(String value) {
        return (nameMap.contains(value)) ? nameMap.indexOf(value) : 0;
    }

    public static String format(int value) {
        return nameMap.nameAt(value);
    }
}
