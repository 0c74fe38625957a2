package com.aspose.slides.internal.drawing2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.fonts4.FontEntry;
import com.aspose.slides.internal.fonts4.SubtableIndex;
import com.aspose.slides.internal.fontsources.FontRegistry;
import com.aspose.slides.internal.fontcollection.FontSourceBase;
import com.aspose.slides.ms.System.StringHelper;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class FontFamily implements Cloneable {
    private static FontFamily FAMILIES = null;
    private static FontFamily SERIF = null;
    private static FontFamily SANS_SERIF = null;

    private static final FontRegistry registry = new FontRegistry();
    private static final Container metricsContainer = new Container();

    private FontSourceBase fontSource;

    /**
     * Font family name
     */
    private String name;

    /**
     * Per size specific font metrics cache
     */
    private Map<Integer, FontMetrics> metricsCache = new HashMap<Integer, FontMetrics>();

    /**
     * Per glyph code information cache
     */
    private Map<Integer, FontEntry> glyphCache = new HashMap<Integer, FontEntry>();

    /**
     * Font object per style
     */
    private Font[] fonts;

    /**
     * family name matched to generic family name
     */
    private boolean generic;

    static {
        {
            FontSourceBase null2 = null;
            FontSourceBase null3 = null;
            null3 = null;
            null2 = null;
        }
        FontFamily familiesO = com.aspose.slides.internal.fonts3.FontResolver.resolveFont(2);
        FontFamily serifO = com.aspose.slides.internal.fonts3.FontResolver.resolveFont(1);
        FontFamily sansO = com.aspose.slides.internal.fonts3.FontResolver.resolveFont(0);
        FAMILIES = familiesO;
        SERIF = serifO;
        SANS_SERIF = sansO;
    }

    /**
     * Creates a new FontFamily using the default font source.
     *
     * @param name Typeface family name.
     */
    public FontFamily(String name) {
        this(name, null);
    }

    /**
     * Creates a new FontFamily.
     *
     * @param name Typeface family name.
     * @param fontCollection Embedded font collection
     */
    public FontFamily(String name, FontSourceBase fontCollection) {
        initialize(name, fontCollection);
    }

    /**
     * Gets all available FontFamily objects.
     *
     * @return Array of all available FontFamily objects.
     */
    public static FontFamily[] getFamilies() {
        return registry.getFamilies();
    }

    /**
     * Returns a generic Serif FontFamily object.
     *
     * @return A generic Serif FontFamily object.
     */
    public static FontFamily getSerif() {
        if (FAMILIES == null) {
            FAMILIES = com.aspose.slides.internal.fonts3.FontResolver.resolveFont(2);
        }
        // Returns a clone so callers never hold the cached instance. The clone is shallow, so the
        // font array and caches are shared.
        return (FontFamily) FAMILIES.cloneFamily();
    }
    /**
     * Returns a generic SansSerif FontFamily object.
     *
     * @return A generic SansSerif FontFamily object.
     */
    public static FontFamily getSansSerif() {
        if (SERIF == null) {
            SERIF = com.aspose.slides.internal.fonts3.FontResolver.resolveFont(1);
        }
        return (FontFamily) SERIF.cloneFamily();
    }

    /**
     * Returns a generic Monospaced FontFamily object.
     *
     * @return A generic Monospaced FontFamily object.
     */
    public static FontFamily getMonospaced() {
        if (SANS_SERIF == null) {
            SANS_SERIF = com.aspose.slides.internal.fonts3.FontResolver.resolveFont(0);
        }
        return (FontFamily) SANS_SERIF.cloneFamily();
    }

    /**
     * Gets the family name of this GraphicsFontFamily.
     *
     * @return The family name of this GraphicsFontFamily.
     */
    public String getName4() {
        return this.name;
    }

    public String getName() {
        return getName4();
    }

    /**
     * The cell ascent, in design units, for the style.
     */
    public int getCellAscent(int style) {
        return getFontAscent(style);
    }

    /**
     * The cell descent, in design units, for the style.
     */
    public int getCellDescent(int style) {
        return getFontDescent(style);
    }

    /**
     * Clears pre-calculated or cached per font data.
     */
    public void reset() {
    }

    /**
     * Determines whether the specified object is a GraphicsFontFamily and is the same GraphicsFontFamily as this GraphicsFontFamily.
     *
     * @return This method returns true if obj is a GraphicsFontFamily and is the same GraphicsFontFamily as this GraphicsFontFamily otherwise, false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof FontFamily))
            return false;

        FontFamily other = (FontFamily) obj;
        // Names compare without regard to case. hashCode lower-cases the name to stay consistent
        // with this.
        return StringHelper.compare(getName4(), other.getName4(), true) == 0;
    }

    /**
     * Gets a hash code for this GraphicsFontFamily object.
     *
     * @return A hash code for this GraphicsFontFamily object.
     */
    @Override
    public int hashCode() {
        return getName4().toLowerCase().hashCode();
    }

    /**
     * Gets the localized name of this GraphicsFontFamily in the specified language.
     *
     * @param language LCID.
     * @return The localized name of this GraphicsFontFamily in the specified language.
     */
    public String getLocalizedName(int language) {
        try {
            Locale locale = CultureInfo.toLocale(new CultureInfo(language));
            // Any failure, such as an unknown LCID, falls back to the resolved family name.
            return fonts[0].getFamily(locale);
        } catch (Exception ex) {
            return getName4();
        }
    }

    /**
     * Converts the name of a FontFamily to a string.
     *
     * @return A string representation of a FontFamily.
     */
    @Override
    public String toString() {
        return StringHelper.format("[{0}: Name={1}]", getClass().getName(), getName4());
    }

    private void initialize(String name, FontSourceBase fontSource) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }

        // resolve font source
        if (fontSource == null) {
            {
                this.fontSource = com.aspose.slides.internal.xmlnames.TypeCasts
                        .coalesce(com.aspose.slides.internal.fonts3.FontSourceProvider.getDefault(), registry);
            }
        } else {
            this.fontSource = fontSource;
        }

        // try substitute names until fonts are found or no other substitute exists
        String substituteName = null;
        Font[] fonts;
        while (true) {
            fonts = this.fontSource.getFontSet().getFonts(name);
            if (fonts != null) {
                break;
            }
            substituteName = com.aspose.slides.internal.fonts3.FontSubstitution.getSubstitute(name);
            if (name.equals(substituteName)) {
                break;
            }
            name = substituteName;
        }

        // resolve font family
        if (fonts == null) {
            // The message names the last name tried, which may be a substitute rather than the
            // requested name.
            throw new ArgumentException(StringHelper.format("FontFamily '{0}' not found", name), name);
        }

        // resolve primary font object
        if (fonts[0] == null) {
            throw new ArgumentException(StringHelper.format("FontFamily '{0}' not supported", name), name);
        }

        // set fonts per style
        this.fonts = fonts;

        // use the resolved family name
        this.name = this.fonts[0].getFamily();

        // check if generic family name matched
        String resolved = this.name.toLowerCase();
        // Compared in lower case. When the name matches, hasGlyph skips the per-glyph lookup.
        this.generic = "sansserif".equals(resolved) || "serif".equals(resolved) ||
                "monospaced".equals(resolved) || "dialog".equals(resolved) ||
                "dialoginput".equals(resolved);
    }

    private FontMetrics getFontMetrics(int style) {
        // get cached metrics
        FontMetrics metrics = metricsCache.get(Integer.valueOf(style));
        if (metrics == null) {
            // create two times bigger font for metrics size precision.
            Font font = getFontForIndex(style);
            Map attributes = com.aspose.slides.internal.font.FontHelper.applyFontStyle(font.getAttributes(), style, true);
            // Metrics come from a font at twice the em size, and ascent, descent and height are
            // halved with >>1. Example: em size 2048 gives size 4096, and an ascent of 3800
            // reports as 1900.
            attributes.put(TextAttribute.SIZE, (float) (getEmSize(style) << 1));
            metrics = metricsContainer.getFontMetrics(font.deriveFont(attributes));
            // cache and return metrics
            metricsCache.put(style, metrics);
        }
        return metrics;
    }

    public FontEntry getGlyphInfo(int charCode) {

        FontEntry entry = glyphCache.get(Integer.valueOf(charCode));
        // A missing glyph is stored as null, which reads back as a miss, so the font set is asked
        // again on every call.
        if (entry == null) {
            entry = this.fontSource.getFontSet().getFaceInfo(getName4(), charCode);
            glyphCache.put(charCode, entry);
        }
        return entry;
    }

    private SubtableIndex getFontInfo() {
        return this.fontSource.getFontSet().getFamilyInfo(getName4());
    }

    /**
     * Returns the cell ascent, in design units, for this FontFamily.
     *
     * @param charCode Glyph code.
     * @return Font ascent.
     */
    public int getAscent2(int charCode) {

        FontEntry glyphInfo = getGlyphInfo(charCode);
        return glyphInfo == null ? getFontAscent(charCode) : glyphInfo.getHeight();
    }

    /**
     * Returns the cell ascent, in design units, for this FontFamily.
     *
     * @return Font ascent.
     */
    public int getFontAscent(int style) {

        return getFontMetrics(style).getAscent() >> 1;
    }

    /**
     * Returns the cell descent, in design units, for this FontFamily.
     *
     * @param charCode Glyph code.
     * @return An integer that contains the cell descent for the specified FontFamily and the specified Style enumeration.
     */
    public int getDescent2(int charCode) {

        FontEntry glyphInfo = getGlyphInfo(charCode);
        return glyphInfo == null ? getFontDescent(charCode) : glyphInfo.getDepth();
    }

    /**
     * Returns the cell descent, in design units, for this FontFamily.
     *
     * @return An integer that contains the cell descent for the specified FontFamily and the specified Style enumeration.
     */
    private int getFontDescent(int style) {

        return getFontMetrics(style).getDescent() >> 1;
    }

    /**
     * Returns the size, in design units, of the em square for this FontFamily.
     *
     * @param charCode Glyph code.
     * @return An integer that contains the size of the em square for the specified FontFamily and the specified Style enumeration.
     */
    public int getEmSize(int charCode) {

        FontEntry glyphInfo = getGlyphInfo(charCode);
        return glyphInfo == null ? getDefaultEmSize(charCode) : glyphInfo.getWidth();
    }

    /**
     * Returns the size, in design units, of the em square for this FontFamily.
     *
     * @return An integer that contains the size of the em square for the specified FontFamily and the specified Style enumeration.
     */
    private int getDefaultEmSize(int style) {

        // Always 2048, whatever the style.
        return 2048;
    }

    /**
     * Gets the line spacing, in design units, of the specified style for this FontFamily.
     *
     * @param charCode Glyph code.
     * @return The distance between two consecutive lines of text.
     */
    public int getLineHeight(int charCode) {

        FontEntry glyphInfo = getGlyphInfo(charCode);
        return glyphInfo == null ? getFontHeight(charCode) : glyphInfo.getAscent();
    }

    /**
     * Gets the line spacing, in design units, of the specified style for this FontFamily.
     *
     * @return The distance between two consecutive lines of text.
     */
    private int getFontHeight(int style) {

        return getFontMetrics(style).getHeight() >> 1;
    }

    /**
     * Gets {@code true} if font has charcode.
     *
     * @param charCode Glyph code.
     * @return {@code true} if the glyph is available.
     */
    public boolean hasGlyph(int charCode) {
        // Generic families answer by style availability alone. Otherwise a known glyph means true.
        // With no glyph and no font info, the style check decides. A zero mask means true, and any
        // other case is false.
        if (this.generic) {
            return isInstalled(charCode);
        }
        boolean hasGlyph = getGlyphInfo(charCode) != null;
        if (!hasGlyph) {
            SubtableIndex entries = getFontInfo();

            if (entries == null || entries.size() == 0) {
                return isInstalled(charCode);
            }

            if (entries.getMask() == 0) {
                return true;
            }
        }
        return hasGlyph;
    }

    /**
     * Gets true if FontFamily available.
     *
     * @param style Style information
     * @return True if FontFamily is available for specified style.
     */
    public boolean isInstalled(int style) {
        return getFontForIndex(style) != null;
    }

    /**
     * Gets true if FontFamily available.
     *
     * @param style Style information
     * @return Font available for specified style.
     */
    Font getFontForIndex(int style) {
        // style & 3 selects one of four style slots. An empty slot falls back to slot 0, which
        // initialize requires to be non-null.
        Font font = this.fonts[style & 3];
        if (font == null)
            font = this.fonts[0];
        return font;
    }

    /**
     * Creates a copy of this GraphicsFontFamily.
     *
     * @return A copy of this GraphicsFontFamily.
     */
    protected Object cloneFamily() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
