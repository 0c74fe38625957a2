package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * The fonts used by the text of a presentation. Formats keep the index of an entry instead of the
 * font itself; an entry is found again by its kind (0 Latin, 1 East Asian, 2 complex script) and
 * normalised font name.
 */
final class FontCollection {
    /**
     * One font of the table.
     */
    static final class FontEntry {
        private final int kind;
        private final String name;
        private final IFontData fontData;

        FontEntry(int kind, String name, IFontData fontData) {
            this.kind = kind;
            this.name = name;
            this.fontData = fontData;
        }

        final int getKind() {
            return kind;
        }

        final String getName() {
            return name;
        }

        final IFontData getFontData() {
            return fontData;
        }
    }

    private final List<FontEntry> entries = new List<FontEntry>();
    private final Dictionary<String, Integer> indexByKey = new Dictionary<String, Integer>();

    FontCollection() {
    }

    /**
     * The name used to look fonts up: trimmed and in lower case, so that names differing only in
     * case or surrounding blanks find the same entry.
     */
    static String normalizeName(String fontName) {
        return fontName == null ? "" : fontName.trim().toLowerCase(java.util.Locale.ROOT);
    }

    final int getCount() {
        return entries.size();
    }

    /**
     * The index of the entry of this kind and font name, added when there is none yet.
     */
    final int getOrAddFont(int kind, IFontData font) {
        return add(kind, normalizeName(font.getFontName()), font);
    }

    /**
     * The index of the Latin entry with the given normalised name, added when there is none yet.
     */
    final int addFont(String normalizedName, IFontData font) {
        return add(0, normalizedName, font);
    }

    /**
     * Puts a Latin entry at the given index, the index by which binary text refers to it (a PPT
     * font entity's position), or appends it when index has no value or lies past the end. An
     * entry already at the index is replaced when replace is true and kept otherwise.
     */
    final int register(String normalizedName, IFontData font, boolean replace,
            com.aspose.slides.ms.System.Nullable<Integer> index) {
        if (index == null || !index.hasValue() || index.getValue().intValue() >= entries.size()) {
            int position = entries.size();
            entries.addItem(new FontEntry(0, normalizedName, font));
            indexByKey.set_Item("0:" + normalizedName, position);
            return position;
        }
        int position = index.getValue().intValue();
        if (replace) {
            FontEntry old = entries.get_Item(position);
            String oldKey = old.getKind() + ":" + old.getName();
            if (indexByKey.containsKey(oldKey) && indexByKey.get_Item(oldKey).intValue() == position) {
                indexByKey.removeItemByKey(oldKey);
            }
            entries.set_Item(position, new FontEntry(0, normalizedName, font));
            indexByKey.set_Item("0:" + normalizedName, position);
        }
        return position;
    }

    private int add(int kind, String name, IFontData font) {
        String key = kind + ":" + name;
        if (indexByKey.containsKey(key)) {
            return indexByKey.get_Item(key).intValue();
        }
        int index = entries.size();
        entries.addItem(new FontEntry(kind, name, font));
        indexByKey.set_Item(key, index);
        return index;
    }

    /**
     * Rebuilds the lookup of entries by kind and name from the entries themselves, the first
     * entry of a key winning, so that entries put in place by register are found again before
     * fonts are added for writing.
     */
    final void refreshFonts() {
        indexByKey.clear();
        for (int i = 0; i < entries.size(); i++) {
            FontEntry entry = entries.get_Item(i);
            String key = entry.getKind() + ":" + entry.getName();
            if (!indexByKey.containsKey(key)) {
                indexByKey.addItem(key, i);
            }
        }
    }

    /**
     * The fonts loaded for the whole process, or null when none are loaded. Inference: the default
     * fonts are the shared font cache that the renderers consult as their built-in source.
     */
    final DefaultFonts getDefaultFonts() {
        com.aspose.slides.internal.font3.FontCache cache = com.aspose.slides.internal.font3.FontCache.getInstance();
        return cache.get_Folders().size() == 0 && cache.get_FontData().size() == 0 ? null : new DefaultFonts(cache);
    }

    final FontEntry getFontEntry(int index) {
        return entries.get_Item(index);
    }

    /**
     * The fonts of all entries, in index order.
     */
    final List<IFontData> getFonts() {
        List<IFontData> fonts = new List<IFontData>();
        for (int i = 0; i < entries.size(); i++) {
            fonts.addItem(entries.get_Item(i).getFontData());
        }
        return fonts;
    }
}
