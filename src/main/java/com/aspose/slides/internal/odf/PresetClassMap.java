/*
 * Converts between effect class keywords such as "entrance" or "motion-path" and integer codes
 * with one static table; an unlisted string parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class PresetClassMap {
    private static final NameIndexTable nameMap = new NameIndexTable(1,
        new String[] { "custom", "entrance", "exit", "emphasis", "motion-path", "ole-action",
            "media-call" });

    public static int parse(String value) {
        return (nameMap.contains(value)) ? nameMap.indexOf(value) : 0;
    }

    public static String format(int value) {
        return nameMap.nameAt(value);
    }
}
