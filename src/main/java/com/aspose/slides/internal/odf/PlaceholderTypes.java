/*
 * Maps placeholder type names to integer indexes and back, using a static lookup table that is
 * built once when the class loads.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class PlaceholderTypes {

    private static final NameIndexTable NAMES;

    static {
        NAMES = new NameIndexTable(1, new String[]{
            "title",
            "outline",
            "subtitle",
            "text",
            "graphic",
            "object",
            "chart",
            "table",
            "orgchart",
            "page",
            "notes",
            "handout",
            "header",
            "footer",
            "date-time",
            "page-number"
        });
    }

    /**
     * Returns 0 for any name the table lacks, so callers must treat 0 as "unrecognised", not as a
     * real placeholder type.
     */
    public static int toIndex(String name) {
        return NAMES.contains(name) ? NAMES.indexOf(name) : 0;
    }
    
    public static String toName(int index) {
        return NAMES.nameAt(index);
    }
}
