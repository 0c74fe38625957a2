package com.aspose.slides.internal.binary;

import com.aspose.slides.Collections.Generic.IGenericDictionary;

/**
 * Tells where the system keeps its fonts and what they are called.
 */
public interface FontsProvider
{
    /**
     * The folders the system keeps font files in.
     */
    String[] getFontFolders();

    /**
     * Whether the font file metrics belong to a font this provider can use.
     */
    boolean isFontFileMatch(Object metrics);

    /**
     * Adds the provider's font names to the map.
     */
    void fillFontNames(IGenericDictionary<String, String> fontMap);
}
