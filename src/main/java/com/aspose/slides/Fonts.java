/*
 * Holds one theme font collection: the Latin, East Asian and complex script font slots plus a
 * substitution table, with the owner recorded as its parent. FontScheme builds two of these, major
 * and minor, and fills and compares them through copyFrom and getHash. A static table, filled once
 * when the class loads, maps each culture name to the script tag under which a theme lists its
 * typeface. The slot setters only store the value; unlike FontScheme, they count no version and
 * raise no change.
 */
package com.aspose.slides;

/**
 * The Latin, East Asian and complex script fonts of a theme font collection (major or minor),
 * with the per-script font substitutions read from the file.
 */
final class Fonts implements IFonts, IFontsEffectiveData, PresentationParent {
    private final PresentationParent parent;
    private IFontData latinFont;
    private IFontData eastAsianFont;
    private IFontData complexScriptFont;
    /**
     * Created with the object and never replaced; copyFrom fills it in place, so anyone holding
     * the table sees the copied entries.
     */
    private final FontSubstitutionTable fontSubstitutions = new FontSubstitutionTable();

    /**
     * A language (culture name) and the script tag under which a theme font scheme lists the
     * typeface for it (the script attribute of a:font).
     */
    static final class FontEntry {
        final String name;
        /**
         * The script tag, such as Hant; name repeats the culture name used as the dictionary key.
         */
        final String key;

        FontEntry(String name, String key) {
            this.name = name;
            this.key = key;
        }
    }

    /** The script of each culture name whose text a theme font scheme can give its own typeface. */
    static final com.aspose.slides.Collections.Generic.Dictionary<String, FontEntry> entriesByName =
            new com.aspose.slides.Collections.Generic.Dictionary<String, FontEntry>();

    static {
        // Each row starts with the script tag, followed by the culture names written in that
        // script.
        String[][] scripts = {
            {"Jpan", "ja-JP"},
            {"Hang", "ko-KR"},
            {"Hans", "zh-CN", "zh-SG"},
            {"Hant", "zh-TW", "zh-HK", "zh-MO"},
            {"Arab", "ar-SA", "ar-IQ", "ar-EG", "ar-LY", "ar-DZ", "ar-MA", "ar-TN", "ar-OM", "ar-YE", "ar-SY",
                "ar-JO", "ar-LB", "ar-KW", "ar-AE", "ar-BH", "ar-QA", "fa-IR", "ur-PK", "ps-AF", "sd-PK"},
            {"Hebr", "he-IL", "yi-Hebr"},
            {"Thai", "th-TH"},
            {"Ethi", "am-ET", "ti-ET", "ti-ER"},
            {"Beng", "bn-IN", "bn-BD", "as-IN"},
            {"Gujr", "gu-IN"},
            {"Khmr", "km-KH"},
            {"Knda", "kn-IN"},
            {"Guru", "pa-IN"},
            {"Cans", "iu-Cans-CA"},
            {"Cher", "chr-Cher-US"},
            {"Yiii", "ii-CN"},
            {"Tibt", "bo-CN", "dz-BT"},
            {"Thaa", "dv-MV"},
            {"Deva", "hi-IN", "mr-IN", "sa-IN", "kok-IN", "ne-NP"},
            {"Telu", "te-IN"},
            {"Taml", "ta-IN", "ta-LK"},
            {"Syrc", "syr-SY"},
            {"Orya", "or-IN"},
            {"Mlym", "ml-IN"},
            {"Laoo", "lo-LA"},
            {"Sinh", "si-LK"},
            {"Mong", "mn-Mong-CN"},
            {"Viet", "vi-VN"},
            {"Uigh", "ug-CN"},
            {"Geor", "ka-GE"},
        };
        for (String[] script : scripts) {
            // Index 0 is the tag, so names start at 1: the row Hant, zh-TW, zh-HK, zh-MO yields
            // three entries, and zh-HK maps to a FontEntry whose key is Hant; set_Item overwrites,
            // so a culture listed twice would keep the later row.
            for (int i = 1; i < script.length; i++) {
                entriesByName.set_Item(script[i], new FontEntry(script[i], script[0]));
            }
        }
    }

    Fonts(PresentationParent parent) {
        this.parent = parent;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    @Override
    public final IFontData getLatinFont() {
        return latinFont;
    }

    @Override
    public final void setLatinFont(IFontData value) {
        latinFont = value;
    }

    @Override
    public final IFontData getEastAsianFont() {
        return eastAsianFont;
    }

    @Override
    public final void setEastAsianFont(IFontData value) {
        eastAsianFont = value;
    }

    @Override
    public final IFontData getComplexScriptFont() {
        return complexScriptFont;
    }

    @Override
    public final void setComplexScriptFont(IFontData value) {
        complexScriptFont = value;
    }

    final FontSubstitutionTable getFontSubstitutions() {
        return fontSubstitutions;
    }

    /**
     * The three slots are overwritten even with null; the substitution table is copied only from
     * another Fonts, so effective data of any other type leaves the current substitutions
     * unchanged.
     */
    final void copyFrom(IFontsEffectiveData source) {
        latinFont = source.getLatinFont();
        eastAsianFont = source.getEastAsianFont();
        complexScriptFont = source.getComplexScriptFont();
        if (source instanceof Fonts) {
            fontSubstitutions.copyFrom(((Fonts) source).fontSubstitutions);
        }
    }

    /**
     * Combines the three font names into one value for scheme hashes.
     */
    final int getHash() {
        // A null slot counts as 0, and each step multiplies by 31, so order matters: Latin A with
        // East Asian B generally hashes differently from the swapped pair.
        int hash = latinFont != null ? latinFont.getFontName().hashCode() : 0;
        hash = hash * 31 + (eastAsianFont != null ? eastAsianFont.getFontName().hashCode() : 0);
        return hash * 31 + (complexScriptFont != null ? complexScriptFont.getFontName().hashCode() : 0);
    }
}
