/*
 * Chooses the font metrics used to render characters by trying a font specification's keys in
 * order, through the font cache reached from the context's event handler. A single character takes
 * the first font that has its glyph, else the first key's font. For a range, each candidate is
 * scored by how many of the range's characters it covers. Full coverage returns at once; if no
 * candidate covers anything, a family picked by code-point range is tried; otherwise the highest
 * scorer wins.
 */
package com.aspose.slides.internal.fontimplementation;

import com.aspose.slides.ms.System.StringHelper;

public class FontResolver {
    /**
     * The options object is used only to resolve the font size. Keys are probed in order, so an
     * earlier key wins even when a later one also has the glyph.
     */
    private static FontMetrics2 selectFont(char ch, com.aspose.slides.internal.svg4.FoNode context, com.aspose.slides.internal.fontspec.FontSpecification fontSpecification, Object options) {
        FontCache fontCache = context.getFoEventHandler().getFontCache();
        FontKey[] fontKeys = fontSpecification.getFontKeys(fontCache);
        for (int index = 0; index < fontKeys.length; index++) {
            FontMetrics2 fontMetrics = fontCache.getFontMetrics(fontKeys[index], fontSpecification.fontSize.resolve(options), fontSpecification.getStretch());
            if (fontMetrics.hasGlyph(ch)) {
                return fontMetrics;
            }
        }
        // When no candidate has the glyph, the first key's metrics are returned instead of null.
        return fontCache.getFontMetrics(fontKeys[0], fontSpecification.fontSize.resolve(options), fontSpecification.getStretch());
    }


    public static FontMetrics2 resolveFont(com.aspose.slides.internal.fo2.FoCharNode ch, com.aspose.slides.internal.css.BorderOptions gs) {
        // The character node serves both as the character and as the context holding its own font
        // specification.
        return selectFont(ch.getChar(), ch, ch.getFontSpec(), gs);
    }

    public static FontMetrics2 resolveFontByChar(char ch, com.aspose.slides.internal.svg4.CharacterData context, com.aspose.slides.internal.rendering.RenderContext gs) {
        return selectFont(ch, context, context.getContext(), gs);
    }

    public static FontMetrics2 resolveFontForRange(com.aspose.slides.internal.fontimport.CharSource unicodeText, int startIndex, int endIndex, com.aspose.slides.internal.svg4.CharacterData context, com.aspose.slides.internal.rendering.RenderContext gs) {
        FontCache fontCache = context.getFoEventHandler().getFontCache();
        com.aspose.slides.internal.fontspec.FontSpecification fontSpecification = context.getContext();
        FontKey[] fontKeys = fontSpecification.getFontKeys(fontCache);
        int length = fontKeys.length;
        FontMetrics2[] fontMetrics = new FontMetrics2[length];
        int[] matchScores = new int[length];
        // Acts only as a flag: it becomes 1 once any candidate covers any character, and it
        // decides whether the code-point fallback runs.
        int maxScore = 0;
        for (int i = 0; i < length; i++) {
            FontMetrics2 fi = fontCache.getFontMetrics(fontKeys[i], fontSpecification.fontSize.resolve(gs), fontSpecification.getStretch());
            fontMetrics[i] = fi;
            for (int j = startIndex; j < endIndex; j++) {
                if (fi.hasGlyph(unicodeText.charAt(j))) {
                    matchScores[i]++;
                    maxScore = 1;
                }
            }
            // A candidate that covers every character ends the search. For an empty range, where
            // start equals end, the count 0 equals the length 0, so the first key's font returns
            // at once.
            if (matchScores[i] == (endIndex - startIndex)) {
                return fi; // match all - we're done
            }
        }

        if (maxScore == 0) { // nothing matched. Trying specific fallbacks
            String style;
            // Maps the specification's style code to a style name for matchFont. Codes other than
            // the three listed map to "normal".
            switch (fontSpecification.getStyle()) {
                case 164: {
                    style = "italic";
                    break;
                }
                case 165: {
                    style = "oblique";
                    break;
                }
                case 166: {
                    style = "backslant";
                    break;
                }
                default:
                    style = "normal";
                    break;
            }
            String family = null;
            // Scans from the start of the range, and the first character inside any listed
            // code-point range fixes the family; for each character the ranges are tested top to
            // bottom. If none match, family stays null and control falls through to the best-score
            // choice.
            for (int i = startIndex; i < endIndex; i++) {
                char c = unicodeText.charAt(i);
                if (c >= 0x4e00 && c <= 0x9fa5) {
                    family = "ms pgothic";
                    break;
                } else if (c >= 0x3041 && c <= 0x33dd) {
                    family = "Gulim";
                    break;
                } else if (c >= '\u0531' && c <= '\u058a' || c >= '\u10d0' && c <= '\u10fb') {
                    family = "Sylfaen";
                    break;
                } else if (c >= '\uac00' && c <= '\ud7a3') {
                    family = "Gulim";
                    break;
                } else if (c >= '\u0901' && c <= '\u097f') {
                    family = "mangal";
                    break;
                } else if (c >= '\u1200' && c <= '\u1399') {
                    family = "nyala";
                    break;
                } else if (c >= '\u0981' && c <= '\u09fa') {
                    family = "Vrinda";
                    break;
                } else if (c >= '\u0a81' && c <= '\u0af1') {
                    family = "Shruti";
                    break;
                } else if (c >= '\u0c82' && c <= '\u0cf2') {
                    family = "Tunga";
                    break;
                } else if (c >= '\u0a01' && c <= '\u0a74') {
                    family = "Raavi";
                    break;
                } else if (c >= '\u0d82' && c <= '\u0df4') {
                    family = "Iskoola Pota";
                    break;
                } else if (c >= '\u0b82' && c <= '\u0bfa') {
                    family = "Latha";
                    break;
                } else if (c >= '\u0c01' && c <= '\u0c6f') {
                    family = "Gautami";
                    break;
                } else if (c >= '\u0e01' && c <= '\u0e4f') {
                    family = "Tahoma";
                    break;
                } else if (c >= '\u0700' && c <= '\u074f') {
                    family = "Estrangelo Edessa";
                    break;
                } else if (c >= '\u0f00' && c <= '\u0fc5') {
                    family = "Microsoft Himalaya";
                    break;
                } else if (c >= '\u0780' && c <= '\u07b1') {
                    family = "MV Boli";
                    break;
                } else if (c >= '\u0e81' && c <= '\u0edd') {
                    family = "DokChampa";
                    break;
                } else if (c >= '\u0b01' && c <= '\u0b71') {
                    family = "Kalinga";
                    break;
                } else if (c >= '\u1401' && c <= '\u1676') {
                    family = "Euphemia";
                    break;
                } else if (c >= '\u13a0' && c <= '\u13f4') {
                    family = "Plantagenet Cherokee";
                    break;
                }
            }
            // The fallback font is matched from that family with the specification's weight, and
            // it is returned without checking that it has the glyphs.
            if (!StringHelper.isNullOrEmpty(family)) {
                return fontCache.getFontMetrics(
                        fontCache.matchFont(family, style, fontSpecification.getWeight(), fontSpecification.getStretch(), fontSpecification.getStretch()),
                        fontSpecification.fontSize.resolve(gs), fontSpecification.getStretch());
            }
        }
        FontMetrics2 bestFont = fontMetrics[0];
        int bestScore = matchScores[0];
        for (int i = 1; i < length; i++) {
            int fontScore = matchScores[i];
            // The strict comparison keeps the earliest candidate on ties; for scores 2, 3, 3 the
            // second key wins.
            if (fontScore > bestScore) {
                bestFont = fontMetrics[i];
                bestScore = fontScore;
            }
        }
        return bestFont;
    }
}
