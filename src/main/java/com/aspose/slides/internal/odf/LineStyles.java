/*
 * Maps the line style names below to integer indexes and back, through a static table built once
 * when the class loads.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class LineStyles {

    private static final NameIndexTable NAMES;

    static {
        NAMES = new NameIndexTable(1, new String[]{
            "none",
            "solid",
            "dotted",
            "dash",
            "long-dash",
            "dot-dash",
            "dot-dot-dash",
            "wave"});
    }

    /**
     * An unknown name gives 0 rather than the table's own lookup result.
     */
    public static int toIndex(String name) {
        return NAMES.contains(name) ? NAMES.indexOf(name) : 0;
    }
    
    public static String toName(int index) {
        return NAMES.nameAt(index);
    }
}
