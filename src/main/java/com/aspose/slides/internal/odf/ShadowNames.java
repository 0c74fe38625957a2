/*
 * Maps the shadow names below to integer indexes and back. Unlike the other name tables here, it
 * uses the constructor without the leading 1 and has no unknown-name fallback.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class ShadowNames {

    private static final NameIndexTable NAMES;

    static {
        // The entries are in string sort order, so "shdw10" comes right after "shdw1", and the
        // indexes do not follow the numeric suffixes.
        NAMES = new NameIndexTable(new String[]{
            "shdw1",
            "shdw10",
            "shdw11",
            "shdw12",
            "shdw13",
            "shdw14",
            "shdw15",
            "shdw16",
            "shdw17",
            "shdw18",
            "shdw19",
            "shdw2",
            "shdw20",
            "shdw3",
            "shdw4",
            "shdw5",
            "shdw6",
            "shdw7",
            "shdw8",
            "shdw9"});
    }

    /**
     * There is no contains check, so an unknown name gets whatever indexOf returns, not the 0
     * fallback used by the sibling tables.
     */
    public static int toIndex(String name) {
        return NAMES.indexOf(name);
    }
    
    public static String toName(int index) {
        return NAMES.nameAt(index);
    }
}
