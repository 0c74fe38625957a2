/*
 * Rewrites style bit flags for a few font names held in a case-insensitive table, clearing some
 * bits and setting others; null or unlisted names keep their flags unchanged.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

final class FontStyleFlags {
    private int clearMask;
    private int setMask;

    static int applyFontFlags(String fontName, int styleFlags) {
        if (fontName == null)
            return styleFlags;
        FontStyleFlags[] value0 = new FontStyleFlags[] { null };
        fontStyles.tryGetValue(fontName, value0);
        FontStyleFlags value = value0[0];
        if (value == null)
            return styleFlags;

        // Example: "Arial Black" with flags 3 gives (3 & ~1) | 0 = 2, and "arial narrow bold" with
        // flags 0 gives 1.
        return (styleFlags & value.clearMask) | value.setMask;
    }

    private FontStyleFlags(int clear, int set) {
        // The clear bits are stored inverted so that applyFontFlags can remove them with a single
        // AND.
        clearMask = ~clear;
        setMask = set;
    }

    private static final Dictionary<String, FontStyleFlags> fontStyles =
        new Dictionary<String, FontStyleFlags>(com.aspose.slides.ms.System.StringComparer.invariantIgnoreCase());
    static {
        fontStyles.addItem("arial black", new FontStyleFlags(1, 0));
        fontStyles.addItem("arial narrow bold", new FontStyleFlags(0, 1));
        fontStyles.addItem("franklin gothic medium", new FontStyleFlags(1, 0));
        fontStyles.addItem("aharoni", new FontStyleFlags(0, 1));
        fontStyles.addItem("Berlin Sans FB Demi", new FontStyleFlags(0, 1));
        fontStyles.addItem("Harlow Solid Italic", new FontStyleFlags(0, 2));
    }
}
