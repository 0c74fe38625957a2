/*
 * Converts between action keyword strings, such as "next-page" or "sound", and integer codes
 * through a single static NameIndexTable shared by parse and format.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class ActionMap {
    private static final NameIndexTable nameMap;

    static {
        nameMap =
            new NameIndexTable(1, new String[] { "none", "previous-page", "next-page",
                "first-page", "last-page", "hide", "stop", "execute", "show", "verb",
                "fade-out", "sound" });
    }

    public static int parse(String value) {
        // Unlisted input such as "jump" returns 0 without consulting indexOf.
        return (nameMap.contains(value)) ? nameMap.indexOf(value) : 0;
    }

    public static String format(int value) {
        return nameMap.nameAt(value);
    }
}
