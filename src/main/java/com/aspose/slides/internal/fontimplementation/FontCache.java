/*
 * Resolves requested fonts, each described by a FontKey of family, style, weight and size, to
 * registered glyph sources, and caches the metrics built from them. Fonts enter through
 * registerFontFile, which stores a GlyphSource under an alias path, and registerTriplet, which
 * maps a FontKey to that alias. matchFont and matchFonts go through resolveFont. It tries an exact
 * lookup, then a recorded substitution, then a substitute loaded from the font import cache or the
 * system, and finally the weight and style fallback chain of resolveFallback and
 * findNearestWeight. Substitutions are remembered and reported to the CharSetListener, and
 * getFontMetrics then builds and caches one FontMetrics2 per key and size pair.
 */
package com.aspose.slides.internal.fontimplementation;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontManager;
import com.aspose.slides.internal.fontutils.FontNames;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.FileStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class FontCache {

    /**
     * Files handed out by getFontFile or cacheFontFile, keyed by alias path; getFontFile stores
     * null here when the alias is not registered.
     */
    private Dictionary<String, GlyphSource> selectedFontFiles = null;
    /**
     * Maps each registered FontKey to the alias path of its font file; getFamilyName and every
     * fallback step read from this map.
     */
    private Dictionary<FontKey, String> familyNames = null;
    /**
     * Width of each key at registration; hasDefaultTriplet sets it to null, after which
     * registerTriplet stops recording widths.
     */
    private Dictionary<FontKey, Integer> tripletIndices = null;
    /**
     * Registered glyph sources keyed by alias path; its size also numbers the aliases that
     * loadSubstituteFont creates.
     */
    private Dictionary<String, GlyphSource> fontFiles = null;


    /**
     * Created on first use by getMetricsCache; the outer key is the font and the inner key the
     * (triplet, size) pair.
     */
    private Dictionary<FontKey, Dictionary<MetricsKey, FontMetrics2>> metricsCache = null;

    private CharSetListener listener = null;

    /**
     * Maps a requested key to the key it resolved to, so a later resolveFont for the same
     * unregistered key returns at once.
     */
    private Dictionary<FontKey, FontKey> substitutions;
    /**
     * Indices 0 to 5 are read by toSystemFontName and 6 to 10 by toStandardFontName, so the order
     * of these names must stay in step with both switches.
     */
    private static final AttributeNameTable genericFamilies = new AttributeNameTable("helvetica",
    "khmer", "lao",
    "meiryo", "courier", "segoe", "serif", "sans-serif", "cursive", "fantasy", "monospace");

    public FontCache() {
        this.familyNames = new Dictionary<FontKey, String>();
        this.tripletIndices = new Dictionary<FontKey, Integer>();
        this.fontFiles = new Dictionary<String, GlyphSource>();
        this.selectedFontFiles = new Dictionary<String, GlyphSource>();
        this.substitutions = new Dictionary<FontKey, FontKey>();
    }

    public final void setListener(CharSetListener value) {
        this.listener = value;
    }

    /**
     * Reports whether the anyEncoding key of FontMetrics2 is registered, which is the last
     * fallback of resolveFallback; it also drops the width map.
     */
    public final boolean hasDefaultTriplet() {
        this.tripletIndices = null;
        return this.familyNames.containsKey(FontMetrics2.anyEncoding);
    }

    /**
     * Registers the same path under two keys that differ only in the third field, one built from
     * defaultCharCode and one from defaultWidth.
     */
    public final void registerFamilyAliases(String path, String familyName, String encoding, int fontSize) {
        registerTriplet(path, createTriplet(familyName, encoding, fontSize, FontMetrics2.defaultCharCode));
        registerTriplet(path, createTriplet(familyName, encoding, fontSize, FontMetrics2.defaultWidth));
    }

    public final void registerTriplet(String path, FontKey triplet) {
        this.familyNames.addItem(triplet, path);
        if (this.tripletIndices != null) {
            int value = triplet.getWidth();
            this.tripletIndices.addItem(triplet, Integer.valueOf(value));
        }
    }

    /**
     * A glyph source receives the listener current at registration time; a listener set later is
     * not passed to files registered before it.
     */
    public final void registerFontFile(String path, Labeled fontFile) {
        if (TypeCasts.isInstance2(fontFile, GlyphSource.class))
            ((GlyphSource) ((fontFile instanceof GlyphSource) ? fontFile : null)).setListener(listener);
        this.fontFiles.addItem(path, (GlyphSource) fontFile);
    }

    /**
     * An exact hit returns the requested key itself. On a miss the substitution map is checked
     * first, then loadSubstituteFont, which registers a font under the requested key. Only when
     * both fail does resolveFallback pick another key. That key is stored in substitutions and
     * reported to the listener, and later calls for the same key return it from the map without a
     * new report.
     */
    private FontKey resolveFont(String path, String encoding, int triplet, int fontSize, boolean fontFamilyName) {
        FontKey fontTriplet = FontCache.createTriplet(path, encoding, triplet, fontSize);
        FontKey extractedfontTriplet = fontTriplet;
        String extractedfontFamilyName = getFamilyName(fontTriplet);
        if (extractedfontFamilyName == null) {
            if (substitutions.containsKey(extractedfontTriplet)) {
                return substitutions.get_Item(extractedfontTriplet);
            }
            extractedfontFamilyName = loadSubstituteFont(extractedfontTriplet);
        }
        if (extractedfontFamilyName == null) {
            extractedfontTriplet = resolveFallback(path, encoding, triplet, fontSize, fontTriplet, fontFamilyName);
        }
        if (extractedfontTriplet != null) {
            // Reference comparison: keys produced by the fallback are distinct objects, so only
            // they count as substitutions.
            if (extractedfontTriplet != fontTriplet) {
                if (!substitutions.containsKey(fontTriplet)) {
                    substitutions.addItem(fontTriplet, extractedfontTriplet);
                }
                notifyListener(fontTriplet, extractedfontTriplet);
            }
            return extractedfontTriplet;
        }
        return null;
    }

    /**
     * Gives a system family to try when the import cache has no font: "arial" yields null and
     * indices 0 to 5 map to fixed system families. Any other name loses its last space-separated
     * word, so "times new roman" gives "times new", while a name without a space gives null.
     */
    private String toSystemFontName(String fontFamilyName) {
        String lowerCase = StringHelper.toLowerWithCulture(fontFamilyName, CultureInfo.getInvariantCulture());
        if (StringHelper.equalsOrdinal(lowerCase, "arial")) {
            return null;
        }
        String result = null;
        switch (FontCache.genericFamilies.indexOf(lowerCase)) {
            case 0:
                result = "Arial";
                break;
            case 1:
                result = "Khmer UI";
                break;
            case 2:
                result = "Lao UI";
                break;
            case 3:
                result = "Meiryo UI";
                break;
            case 4:
                result = "Courier New";
                break;
            case 5:
                result = "Segoe UI";
                break;
            default:
                int index = StringHelper.lastIndexOf3(lowerCase, ' ');
                if (index >= 0) {
                    result = StringHelper.substring(lowerCase, 0, index);
                }
                break;
        }
        return result;
    }

    /**
     * Maps the CSS generic families to standard names, e.g. "Serif" becomes "Times"; any other
     * name comes back lowercased, so "Verdana" becomes "verdana".
     */
    private String toStandardFontName(String familyName) {

        Object obj = null;
        String lowerCase = StringHelper.toLowerWithCulture(familyName, CultureInfo.getInvariantCulture());
        String result;
        switch (genericFamilies.indexOf(lowerCase)) {
            case 6:
                result = "Times";
                break;
            case 7:
                result = "Arial";
                break;
            case 8:
                result = "Zapf-Chancery";
                break;
            case 9:
                result = "Western";
                break;
            case 10:
                result = "Courier";
                break;
            default:
                result = lowerCase;
                break;
        }
        return result;
    }

    /**
     * Builds a font for an unregistered key and registers it under that key. The key's size field
     * is read as the weight and its style field as the style. A weight of 700 or more sets bit 1
     * of the rendering style and italic or oblique sets bit 2, so weight 700 italic gives 3.
     */
    private String loadSubstituteFont(FontKey triplet) {
        String familyName = triplet.getFamily();
        int renderingStyle = 0;
        int fontWeight = triplet.getSize();
        String encoding = triplet.getStyle();
        if (fontWeight >= 700)
            renderingStyle |= 1;
        if ("italic".equals(encoding) || "oblique".equals(encoding))
            renderingStyle |= 2;
        String fontName = toStandardFontName(familyName);

        FontFile fontFile = com.aspose.slides.internal.fontimport.FontCache.getInstance().findFont(fontName,
                encoding, fontWeight);
        com.aspose.slides.internal.drawingtext.FontMetrics2 fontMetrics;

        // A font found in the import cache is wrapped directly at scale 1.
        if (fontFile != null) {
            fontMetrics = new com.aspose.slides.internal.drawingtext.FontMetrics2(1.0F, renderingStyle, fontFile);
        } else {
            // Otherwise the system is asked; its font must carry the requested name or the system
            // name, else null is returned and the key stays unresolved.
            String systemFontName = toSystemFontName(fontName);

            fontMetrics = FontManager.getInstance().createFontInstance(fontName, 1.0F, renderingStyle, systemFontName);
            if (!FontNames.isSameFont(fontMetrics.getFontName(), fontName)) {
                if (systemFontName == null || !FontNames.isSameFont(fontMetrics.getFontName(), systemFontName))
                    return null;
            }

            // The system font's bytes are read from the start of its file stream, or copied from
            // its memory stream, and handed to the import cache under this name, style and weight;
            // a RuntimeException from that step does not stop the registration below.
            byte[] fontData = null;
            ByteStream stream = fontMetrics.getFont().getGlyphs().openStream();
            FileStream fileStream = TypeCasts.cast(stream, FileStream.class);
            if (fileStream != null) {
                fileStream.seek(0L, 0);
                fontData = StreamUtils.readAllBytes(fileStream);
            } else {
                MemoryStream memoryStream = (MemoryStream) stream;
                fontData = memoryStream.toArray();
            }

            try {
                com.aspose.slides.internal.fontimport.FontCache.getInstance().replaceFont(fontName, encoding,
                        fontWeight, fontData);
            } catch (RuntimeException ex) {
            }
        }

        // Aliases count up from the number of registered files: with two files registered the new
        // alias is "F3".
        String fontAlias = StringHelper.concat4("F", Int32Helper.toString(fontFiles.size() + 1));
        registerFontFile(fontAlias, new FontGlyphSource(fontMetrics, fontName));
        registerTriplet(fontAlias, triplet);

        return fontAlias;

    }

    /**
     * Each step stops at the first registered key. The first step matters only in the recursive
     * call for "any", because the outer call's key is built from path itself.
     */
    private FontKey resolveFallback(String path, String encoding, int triplet, int fontSize, FontKey fontTriplet,
                                    boolean fontFamilyName) {
        String extractedfontFamilyName = null;

        // Try the requested family with the requested attributes if it differs from the original one.
        if (!StringHelper.equalsOrdinal(path, fontTriplet.getFamily())) {
            FontKey candidate = FontCache.createTriplet(path, encoding, triplet, fontSize);
            extractedfontFamilyName = getFamilyName(candidate);
            if (extractedfontFamilyName != null)
                return candidate;
        }

        // Try to find font of nearest weight with the desired encoding.
        FontKey candidate = findNearestWeight(path, encoding, triplet, fontSize);
        if (candidate != null)
            extractedfontFamilyName = getFamilyName(candidate);
        // With fontFamilyName false, as in the first pass of matchFonts and in the recursive call,
        // the search ends here and other styles and the "any" family are not tried.
        if (!fontFamilyName && extractedfontFamilyName == null) {
            return null;
        }

        // Try to find font with the same weight, but with "normal" encoding.
        if (extractedfontFamilyName == null && !StringHelper.equalsOrdinal(encoding, FontMetrics2.styleNormal)) {
            candidate = FontCache.createTriplet(path, FontMetrics2.styleNormal, triplet, fontSize);
            extractedfontFamilyName = getFamilyName(candidate);
        }

        // Try to find font of nearest weight, whose encoding is "normal".
        if (extractedfontFamilyName == null && !StringHelper.equalsOrdinal(encoding, FontMetrics2.styleNormal)) {
            candidate = findNearestWeight(path, FontMetrics2.styleNormal, triplet, fontSize);
            if (candidate != null)
                extractedfontFamilyName = getFamilyName(candidate);
        }

        // Fall back to the "any" family.
        if (extractedfontFamilyName == null) {
            // The recursion tries "any" with the requested style, first at the exact weight and
            // then at the nearest weights, and stops there because it passes false.
            candidate = resolveFallback("any", encoding, triplet, fontSize, fontTriplet, false);
            if (candidate != null)
                return candidate;
        }
        // The last resort is the fixed anyEncoding key of FontMetrics2, the key hasDefaultTriplet
        // checks for.
        if (candidate == null && extractedfontFamilyName == null) {
            candidate = FontMetrics2.anyEncoding;
            extractedfontFamilyName = getFamilyName(candidate);
        }

        if (extractedfontFamilyName != null) {
            return candidate;
        }
        return null;
    }

    /**
     * This method caches font file, that would be used for rendering.
     *
     * @param path
     *            The internal path.
     */
    public final void cacheFontFile(String path) {
        selectedFontFiles.set_Item(path, fontFiles.get_Item(path));
    }

    private Dictionary<FontKey, Dictionary<MetricsKey, FontMetrics2>> getMetricsCache() {
        if (metricsCache == null) {
            metricsCache = new Dictionary<FontKey, Dictionary<MetricsKey, FontMetrics2>>();
        }
        return metricsCache;
    }

    /**
     * Two-level cache: a font's table is made on the first request, and each (triplet, fontSize)
     * pair gets one FontMetrics2 built from the key's alias and font file, both recorded in
     * selectedFontFiles. A repeat call with the same three values returns the same object.
     */
    public final FontMetrics2 getFontMetrics(FontKey fontKey, int triplet, int fontSize) {
        // One-element arrays carry the out values of tryGetValue.
        Dictionary[] tablesRef = { null };
        boolean dictionary = getMetricsCache().tryGetValue(fontKey, tablesRef);
        Dictionary<MetricsKey, FontMetrics2> tables = tablesRef[0];
        if (!dictionary) {
            tables = new Dictionary<MetricsKey, FontMetrics2>();
            getMetricsCache().addItem(fontKey, tables);
        }

        MetricsKey key = new MetricsKey(triplet, fontSize);
        FontMetrics2[] metricsRef = { null };
        boolean cached = tables.tryGetValue(key, metricsRef);
        FontMetrics2 metrics = metricsRef[0];
        if (!cached) {
            String family = getFamilyName(fontKey);
            cacheFontFile(family);
            Labeled file = getFontFile(family);
            metrics = new FontMetrics2(family, fontKey, file, triplet, fontSize);
            tables.addItem(key, metrics);
        }
        return metrics;
    }

    /**
     * Resolves one family with the full fallback chain enabled; the rendering mode takes no part.
     */
    public final FontKey matchFont(String family, String style, int triplet, int fontSize, int renderingMode) {
        return resolveFont(family, style, triplet, fontSize, true);
    }

    /**
     * Resolves each family in order and keeps the non-null keys, so the result follows the
     * preference order of the input.
     */
    private List<FontKey> collectMatches(String[] fontFamilies, String fontStyle, int fontWeight, int charset,
                                         boolean fallback) {
        List list = new List();
        Object obj = null;
        for (int i = 0; i < fontFamilies.length; i++) {
            String fontFamily = fontFamilies[i];
            FontKey fontTriplet = resolveFont(fontFamily, fontStyle, fontWeight, charset, fallback);
            if (fontTriplet != null) {
                list.addItem(fontTriplet);
            }
        }
        return list;
    }

    /**
     * An empty family list becomes Helvetica. The first pass accepts only exact, substitute or
     * nearest-weight matches, and the second pass, run only when the first finds nothing, also
     * allows other styles and the "any" family. If both passes fail, the message lists the
     * families joined by commas, e.g. "Foo, Bar".
     */
    public final FontKey[] matchFonts(String[] fontFamilies, String fontStyle, int fontWeight, int charset) {
        if (fontFamilies.length == 0) {
            fontFamilies = new String[] { "Helvetica" };
        }
        List list = collectMatches(fontFamilies, fontStyle, fontWeight, charset, false);
        if (list.size() == 0) {
            list = collectMatches(fontFamilies, fontStyle, fontWeight, charset, true);
        }
        if (list.size() == 0) {
            MutableString str = new MutableString();
            int i = 0;
            int length = fontFamilies.length;
            while (i < length) {
                String fontFamily = fontFamilies[i];
                if (i > 0) {
                    str.appendString(", ");
                }
                str.appendString(fontFamily);
                i++;
            }
            throw new InvalidOperationException(StringHelper.concat4(
                    "fontLookup must return an array with at least one ", "FontTriplet on the last call. Lookup: ",
                    str.toString()));
        }
        return (FontKey[]) list.toArray(new FontKey[0]);
    }

    private void notifyListener(FontKey user, FontKey actual) {
        if (this.listener != null) {
            this.listener.fontSubstituted(this, user, actual);
        }
    }

    /**
     * Searches in steps of 100 away from the request, then back, and ends with 400. For 300 it
     * tries 200, 100 and 400; for 700 it tries 800, 900, 1000, 600, 500 and 400; for 500 it tries
     * 400. Weights 401 to 499 match none of the branches and reach only the final 400 step.
     */
    public final FontKey findNearestWeight(String path, String encoding, int triplet, int fontSize) {
        String extractedfontFamilyName = null;
        FontKey fontTriplet = null;

        int weight = triplet;

        if (weight < 400) {
            // Desired weight is thin. Try to find a lower weight.
            while (extractedfontFamilyName == null && weight > 100) {
                weight -= 100;
                fontTriplet = FontCache.createTriplet(path, encoding, weight, fontSize);
                extractedfontFamilyName = getFamilyName(fontTriplet);
            }

            // Then try to find a higher weight.
            weight = triplet;
            while (extractedfontFamilyName == null && weight < 400) {
                weight += 100;
                fontTriplet = FontCache.createTriplet(path, encoding, weight, fontSize);
                extractedfontFamilyName = getFamilyName(fontTriplet);
            }
        } else if (weight == 400 || weight == 500) {
            // Desired weight is the normal or medium. Try the normal weight.
            fontTriplet = FontCache.createTriplet(path, encoding, 400, fontSize);
            extractedfontFamilyName = getFamilyName(fontTriplet);
        } else if (weight > 500) {
            // Desired weight is thick. Try to find a higher weight.
            while (extractedfontFamilyName == null && weight < 1000) {
                weight += 100;
                fontTriplet = FontCache.createTriplet(path, encoding, weight, fontSize);
                extractedfontFamilyName = getFamilyName(fontTriplet);
            }
            // Then try to find a lower weight.
            weight = triplet;
            while (extractedfontFamilyName == null && weight > 400) {
                weight -= 100;
                fontTriplet = FontCache.createTriplet(path, encoding, weight, fontSize);
                extractedfontFamilyName = getFamilyName(fontTriplet);
            }
        }

        // Finally try the normal weight.
        if (extractedfontFamilyName == null && triplet != 400) {
            fontTriplet = FontCache.createTriplet(path, encoding, 400, fontSize);
            extractedfontFamilyName = getFamilyName(fontTriplet);
        }

        if (extractedfontFamilyName != null) {
            return fontTriplet;
        }
        return null;
    }

    /**
     * Returns the alias path of a registered key, or null when the key is not registered.
     */
    public final String getFamilyName(FontKey fontKey) {
        return familyNames.containsKey(fontKey) ? familyNames.get_Item(fontKey) : null;
    }


    public static FontKey createTriplet(String family, String style, int weight, int dpi) {
        return new FontKey(family, style, weight, dpi);
    }

    /**
     * The live map is returned, so changes made by the caller affect this cache.
     */
    public final Dictionary<String, GlyphSource> getRegisteredFonts() {
        return fontFiles;
    }

    public final Dictionary<FontKey, String> getFamilyNames() {
        return familyNames;
    }

    /**
     * Looks up the alias and records the result, null on a miss, in selectedFontFiles.
     */
    public final Labeled getFontFile(String family) {
        GlyphSource[] fontFileRef = { null };
        fontFiles.tryGetValue(family, fontFileRef);
        GlyphSource fontFile = fontFileRef[0];
        selectedFontFiles.set_Item(family, fontFile);
        return fontFile;
    }

    /**
     * Lists each registered key as "key -> alias -> label" on its own line, sorted as strings. It
     * also records every registered alias in selectedFontFiles through getFontFile.
     */
    @Override
    public String toString() {
        List list = new List();

        Iterator iterator = familyNames.getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                FontKey single = (FontKey) iterator.next();
                String familyName = getFamilyName(single);
                Labeled file = getFontFile(familyName);
                list.addItem(StringHelper.concat4(single.toString(), " -> ", familyName, " -> ", file.getLabel(),
                        "\n"));
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        list.sort();
        MutableString str = new MutableString();
        Iterator iterator1 = list.iterator();
        try {
            while (iterator1.hasNext()) {
                str.appendString((String) iterator1.next());
            }
        } finally {
            if (TypeCasts.isInstance(iterator1, IDisposable.class)) {
                ((IDisposable) iterator1).dispose();
            }
        }
        return str.toString();
    }

    /**
     * Keyed by (triplet, fontSize) from getFontMetrics. Equality compares both fields.
     */
    private static final class MetricsKey {
        private final int size;
        private final int dpi;

        public MetricsKey(int size, int dpi) {
            this.size = size;
            this.dpi = dpi;
        }

        @Override
        public boolean equals(Object other) {
            MetricsKey castedObj = (MetricsKey) (other instanceof MetricsKey ? other : null);
            if (ObjectUtil.areSame(null, castedObj)) {
                return false;
            } else if (ObjectUtil.areSame(this, castedObj)) {
                return true;
            } else {
                return castedObj.size == this.size && castedObj.dpi == this.dpi;
            }
        }

        /**
         * Combines both fields with the 17/37 multiply-add, so keys that are equal by equals hash
         * alike.
         */
        @Override
        public int hashCode() {
            int hash = 17;
            hash = (37 * hash) + Int32Helper.identity(this.size);
            hash = (37 * hash) + Int32Helper.identity(this.dpi);
            return hash;
        }
    }
}
