/*
 * Turns a numeric paint code into its keyword text.
 */
package com.aspose.slides.internal.svgenum;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;

public class PaintKeywords {
    private static final AttributeNameTable paintKeywords = new AttributeNameTable("none", "painted", "fill",
            "stroke", "visible", "visiblefill", "visiblestroke", "all", "visiblePainted");

    public static String toKeyword(int paint) {
        // Codes 0 to 4 and 6 to 8 each have their own keyword. Code 5 and any other value fall to
        // the default, visiblePainted.
        switch (paint) {
            case 0:
                return "none";
            case 1:
                return "painted";
            case 2:
                return "fill";
            case 3:
                return "stroke";
            case 4:
                return "visible";
            case 6:
                return "visibleFill";
            case 7:
                return "visibleStroke";
            case 8:
                return "all";
            default:
                return "visiblePainted";

        }
    }
}
