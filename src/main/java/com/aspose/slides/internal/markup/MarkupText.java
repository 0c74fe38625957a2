package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.licensing.LicenseInfo;
import com.aspose.slides.internal.text.TextConverter;

/**
 * The text that text frames and paragraphs hand out on the unlicensed path: the licence's text
 * lines and the evaluation alteration of the text.
 */
public final class MarkupText {
    private MarkupText() {
    }

    /**
     * The text lines that stand in when no licence data was read.
     */
    public static String[] getDefaultLines() {
        return LicenseInfo.getDefaultLines();
    }

    /**
     * Whether the text is altered: while no licence is loaded.
     */
    public static boolean isEnabled() {
        return !LicenseInfo.isLoaded();
    }

    /**
     * The text as the unlicensed path hands it out.
     */
    public static String process(String text) {
        return TextConverter.convert(text);
    }
}
