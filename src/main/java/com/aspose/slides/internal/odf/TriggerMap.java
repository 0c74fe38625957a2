/*
 * Converts between timing trigger keywords such as "on-click" or "after-previous" and integer
 * codes using one static table; parse maps unlisted strings to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class TriggerMap {
    private static final NameIndexTable nameMap = new NameIndexTable(1, new String[] { "default",
            "on-click", "with-previous", "after-previous", "timing-root", "main-sequence",
            "interactive-sequence" });

    public static int parse(String value) {
        return (nameMap.contains(value)) ? nameMap.indexOf(value) : 0;
    }

    public static String format(int value) {
        return nameMap.nameAt(value);
    }
}
