/*
 * Converts between transition keywords, such as "fade-from-left", "spiralin-right" or "melt", and
 * integer codes, using one static NameIndexTable that parse and format share. Both methods are
 * static and keep no state beyond that table, which is filled once during class initialization.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class TransitionTypeMap {
    private static final NameIndexTable nameMap;

    static {
        nameMap =
            new NameIndexTable(1, new String[] { "none", "fade-from-left", "fade-from-top",
                "fade-from-right", "fade-from-bottom", "fade-from-upperleft",
                "fade-from-upperright", "fade-from-lowerleft", "fade-from-lowerright",
                "move-from-left", "move-from-top", "move-from-right", "move-from-bottom",
                "move-from-upperleft", "move-from-upperright", "move-from-lowerleft",
                "move-from-lowerright", "uncover-to-left", "uncover-to-top",
                "uncover-to-right", "uncover-to-bottom", "uncover-to-upperleft",
                "uncover-to-upperright", "uncover-to-lowerleft", "uncover-to-lowerright",
                "fade-to-center", "fade-from-center", "vertical-stripes",
                "horizontal-stripes", "clockwise", "counterclockwise", "open-vertical",
                "open-horizontal", "close-vertical", "close-horizontal",
                "wavyline-from-left", "wavyline-from-top", "wavyline-from-right",
                "wavyline-from-bottom", "spiralin-left", "spiralin-right", "spiralout-left",
                "spiralout-right", "roll-from-top", "roll-from-left", "roll-from-right",
                "roll-from-bottom", "stretch-from-left", "stretch-from-top",
                "stretch-from-right", "stretch-from-bottom", "vertical-lines",
                "horizontal-lines", "dissolve", "random", "vertical-checkerboard",
                "horizontal-checkerboard", "interlocking-horizontal-left",
                "interlocking-horizontal-right", "interlocking-vertical-top",
                "interlocking-vertical-bottom", "fly-away", "open", "close", "melt" });
    }

    public static int parse(String value) {
        // A keyword not in the list, for example "wipe", makes contains return false, so parse
        // returns 0 without calling indexOf.
        return (nameMap.contains(value)) ? nameMap.indexOf(value) : 0;
    }

    public static String format(int value) {
        // format asks the same table for the name at the given code, so it reads the list that
        // parse matched against.
        return nameMap.nameAt(value);
    }
}
