/*
 * Turns font metrics into a ManagedFont, preferring a family supplied by a FontCache and otherwise
 * creating the font by name. When creating by name fails, it falls back through a static cache of
 * the system's families. It then picks the face style closest to the requested one that the chosen
 * family has. The static cache is filled once when the class loads and is only read afterward.
 */
package com.aspose.slides.internal.transform;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.fonttable.FontsSubsystem;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class FontLookup {
    private static final Dictionary<String, FontFamily> fontCache;

    static {
        fontCache = new Dictionary<String, FontFamily>();
        for (FontFamily fontFamily : FontFamily.getFamilies()) {
            // set_Item overwrites, so when two families share a name, the one listed last is kept.
            fontCache.set_Item(fontFamily.getName4(), fontFamily);
        }
    }

    public static ManagedFont resolveFont(FontMetrics2 font, FontCache provider) {
        FontFamily resolvedFont;
        // The provider is consulted only when the subsystem reports no font file match. Any
        // RuntimeException it throws is swallowed, and the name-based path below is used instead.
        if (!FontsSubsystem.getInstance().isFontFileMatch(font)) {
            try {
                resolvedFont = provider.resolveFont(font);
                if (resolvedFont != null) {
                    return new ManagedFont(resolvedFont, font.getSize(), selectFaceStyle(resolvedFont, font.getFlags()), 3);
                }
            }
            catch (RuntimeException ex) {
                // ignore
            }
        }

        return createFontOrFallback(font.getFontName(), font.getSize(), font.getFlags());
    }

    public static ManagedFont createFontOrFallback(String familyName, float emSize, int flags) {
        try {
            return new ManagedFont(familyName, emSize, flags, 3);
        }
        catch (RuntimeException ex) {
            // Reached only when constructing by name throws. The style is picked again because the
            // fallback family may lack the requested one.
            FontFamily fontFamily = findFallbackFont(familyName);
            int equivalentStyle = selectFaceStyle(fontFamily, flags);
            return new ManagedFont(fontFamily.getName4(), emSize, equivalentStyle, 3);
        }
    }

    /**
     * Finds (non-strictly) the fallback font.
     * @param familyName The initial family name.
     * @return The nonempty font family.
     */
    private static FontFamily findFallbackFont(String familyName) {
        // Tries the requested name, then a fixed family name, then whatever family the cache lists
        // first. It throws only when the cache is empty.
        FontFamily fontFamily;
        fontFamily = findFontByName(familyName);
        if (fontFamily == null) {
            fontFamily = findFontByName("Times New Roman");
        }

        if (fontFamily == null) {
            fontFamily = getAnyFont();
        }

        if (fontFamily == null) {
            throw new InvalidOperationException("No fonts are installed on the system.");
        }

        return fontFamily;
    }

    /**
     * Selects the style closest to the specified root.
     * @param family The start family.
     * @param root The logical style.
     * @return The physical style.
     */
    private static int selectFaceStyle(FontFamily family, int root) {
        // Example: for root 1 on a family lacking style 1, style 3 is tried next. If that is also
        // absent, the scan below checks 0, 1, 2 and 3 in turn and returns the first one present.
        if (family.hasGlyph(root)) {
            return root;
        }
        else {
            switch (root) {
                case 1:
                case 2:
                    if (family.hasGlyph(3)) {
                        return 3;
                    }

                    break;
                case 3:
                    if (family.hasGlyph(2)) {
                        return 2;
                    }

                    if (family.hasGlyph(1)) {
                        return 1;
                    }

                    break;
                default:
                    break;
            }
        }

        // This scan runs when neither the requested style nor its paired alternative exists. A
        // family with none of the four styles throws.
        if (family.hasGlyph(0)) {
            return 0;
        }

        if (family.hasGlyph(1)) {
            return 1;
        }

        if (family.hasGlyph(2)) {
            return 2;
        }

        if (family.hasGlyph(3)) {
            return 3;
        }

        throw new InvalidOperationException("No fonts of this family are available.");
    }

    private static FontFamily findFontByName(String divPath) {
        // A one-element array serves as the out parameter of tryGetValue and stays null on a miss.
        FontFamily[] found = new FontFamily[] { null };
        fontCache.tryGetValue(divPath, found);
        return found[0];
    }

    private static FontFamily getAnyFont() {
        // Returns the first value in the cache's iteration order, or null when the cache is empty.
        // The iterator is disposed in finally when it is disposable.
        Iterator<FontFamily> iterator = fontCache.getValues().iterator();
        try {
            if (!iterator.hasNext()) {
                return null;
            }

            return iterator.next();
        }
        finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
