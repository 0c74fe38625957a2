/*
 * Maps slide transition type names to integer indexes and back, through a static table built once
 * when the class loads.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class TransitionTypes {

    private static final NameIndexTable NAMES;

    static {
        NAMES = new NameIndexTable(1, new String[]{
            "none",
            "fade",
            "move",
            "stripes",
            "open",
            "close",
            "dissolve",
            "wavyline",
            "random",
            "lines",
            "laser",
            "appear",
            "hide",
            "move-short",
            "checkerboard",
            "rotate",
            "stretch"});
    }

    /**
     * A name outside the table gives 0 instead of the table's lookup result, so an unrecognised
     * type cannot be told apart from the fallback.
     */
    public static int toIndex(String name) {
        return NAMES.contains(name) ? NAMES.indexOf(name) : 0;
    }

    public static String toName(int index) {
        return NAMES.nameAt(index);
    }
}
