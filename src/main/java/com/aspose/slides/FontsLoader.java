package com.aspose.slides;

import com.aspose.slides.internal.font3.FontCache;
import com.aspose.slides.internal.font3.FontCollectionEntry;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontFileData;
import com.aspose.slides.internal.font3.FontManager;
import com.aspose.slides.internal.io.FileHelper;

/**
 * Loads external fonts (folders and font data) for the whole process. The fonts are kept in the
 * shared FontCache, which the renderers consult before the system fonts.
 */
public class FontsLoader {
    private FontsLoader() {
    }

    /**
     * Adds a font file held in memory. CFF-based OpenType data ("OTTO") is converted by the cache.
     */
    public static void loadExternalFont(byte[] data) {
        FontMetricsCache.addMemoryFont(data);
    }

    /**
     * Whether an external font whose family or full name is the given one is loaded.
     */
    static boolean isLoaded(String fontName) {
        return findLoaded(fontName) != null;
    }

    /**
     * Whether the family comes from an external font rather than from the system.
     */
    static boolean isFontFamilyHandled(String familyName) {
        return findLoaded(familyName) != null;
    }

    /**
     * Finds the loaded external font of the name: path gets its file path (a generated file name
     * for fonts loaded from memory), data its file bytes. False when no such font is loaded.
     */
    static boolean tryLoad(String fontName, String[] path, byte[][] data) {
        path[0] = null;
        data[0] = null;
        FontFile face = findLoaded(fontName);
        if (face == null) {
            return false;
        }

        path[0] = face.getDisplayName();
        if (face.getGlyphs() instanceof FontFileData) {
            data[0] = ((FontFileData) face.getGlyphs()).getData();
        } else if (face.getGlyphs() instanceof FontCollectionEntry) {
            data[0] = FileHelper.readAllBytes(((FontCollectionEntry) face.getGlyphs()).getFilePath());
        }

        return true;
    }

    private static FontFile findLoaded(String fontName) {
        if (fontName == null || fontName.length() == 0) {
            return null;
        }

        // Any style of the family will do; the regular face is tried first.
        return FontCache.getInstance().findFaceOrEquivalent(fontName, 0);
    }
}
