/*
 * Maps transition direction names to integer indexes and back, using a static table that is built
 * when the class loads.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class TransitionDirections {

    private static final NameIndexTable NAMES;

    static {
        // Indexes follow array position, and the corner entries are not in one consistent order:
        // the "to-" group lists lower-right before lower-left, while the "from-" group lists
        // lower-left first. Code that computes indexes from a naming pattern would therefore get
        // wrong results.
        NAMES = new NameIndexTable(1, new String[]{
            "none",
            "from-left",
            "from-top",
            "from-right",
            "from-bottom",
            "from-center",
            "from-upper-left",
            "from-upper-right",
            "from-lower-left",
            "from-lower-right",
            "to-left",
            "to-top",
            "to-right",
            "to-bottom",
            "to-upper-left",
            "to-upper-right",
            "to-lower-right",
            "to-lower-left",
            "path",
            "spiral-inward-left",
            "spiral-inward-right",
            "spiral-outward-left",
            "spiral-outward-right",
            "vertical",
            "horizontal",
            "to-center",
            "clockwise",
            "counter-clockwise"});
    }

    /**
     * Returns 0 for an unknown name instead of the table's own lookup result.
     */
    public static int toIndex(String name) {
        return NAMES.contains(name) ? NAMES.indexOf(name) : 0;
    }
    
    public static String toName(int index) {
        return NAMES.nameAt(index);
    }
}
