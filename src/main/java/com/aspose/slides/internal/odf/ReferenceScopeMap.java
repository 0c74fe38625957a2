/*
 * Converts between reference area keywords, such as "page-content" or "paragraph-end-margin", and
 * integer codes through one static NameIndexTable used by both parse and format.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class ReferenceScopeMap {
    private static final NameIndexTable nameMap;

    static {
        nameMap =
            new NameIndexTable(1, new String[] { "page", "page-content", "page-start-margin",
                "page-end-margin", "frame", "frame-content", "frame-start-margin",
                "frame-end-margin", "paragraph", "paragraph-content", "paragraph-start-margin",
                "paragraph-end-margin", "char" });
    }

    public static int parse(String value) {
        // A string not in the list, e.g. "column", gives 0 instead of an index.
        return (nameMap.contains(value)) ? nameMap.indexOf(value) : 0;
    }

    public static String format(int value) {
        return nameMap.nameAt(value);
    }
}
