package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.font2.CalcContext;
import com.aspose.slides.internal.font2.Font2;
import com.aspose.slides.internal.font2.FontFaceInfo;
import com.aspose.slides.ms.System.StringHelper;

/**
 * One font source of FontRegistry, such as a font folder. The source is parsed on the first
 * lookup only; later lookups search the faces read then.
 */
final class FontSource {

    private final CalcContext source;
    private FontFaceInfo[] fonts;

    FontSource(CalcContext source) {
        this.source = source;
    }

    /**
     * Loads the first font whose name equals name, ignoring case as FontRegistry does for fonts
     * added one by one. Returns null when no font matches.
     */
    final Font2 find(String name) {
        if (fonts == null) {
            fonts = source.parseFonts();
        }

        String wanted = StringHelper.toLower(name);
        for (FontFaceInfo font : fonts) {
            if (font == null || font.getName() == null) {
                continue;
            }

            // A font without faces has nothing to draw with, so it never matches.
            if (StringHelper.equalsOrdinal(StringHelper.toLower(font.getName()), wanted) && font.getFaces().length > 0) {
                return Font2.load(font);
            }
        }

        return null;
    }
}
