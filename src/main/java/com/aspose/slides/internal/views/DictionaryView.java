package com.aspose.slides.internal.views;

import com.aspose.slides.internal.lookup.FeatureLookup;

/**
 * Grouped view over one style lookup, for the font properties; the values are read from the lookup it
 * was made for.
 */
public class DictionaryView {
    private final FeatureLookup style;

    public DictionaryView(FeatureLookup style) {
        this.style = style;
    }

    public final FeatureLookup getStyle() {
        return style;
    }

    /** Keyword sizes xx-small to xx-large, whose size indexes are 1 to 7. */
    private static final String[] SIZE_KEYWORDS = { "xx-small", "x-small", "small", "medium", "large", "x-large",
            "xx-large" };

    /**
     * The font-style (key 114 family, 115 size, 118 style, 120 weight, as ReservedWordTable
     * registers them) as a class code: 0 normal, 1 italic, 2 oblique.
     */
    public final int getFamilyClass() {
        com.aspose.slides.internal.styles.IdentifiedItem entry = style.getEntry(118);
        if (entry == null)
            return 0;
        String label = entry.getLabel();
        if ("italic".equalsIgnoreCase(label))
            return 1;
        if ("oblique".equalsIgnoreCase(label))
            return 2;
        return 0;
    }

    public final Weight getWeightProps() {
        return new Weight(style.getEntry(120));
    }

    public final Size getSizeProps() {
        return new Size(style.getEntry(115));
    }

    /**
     * The font-family names in order, without quotes; empty when no family is set.
     */
    public final com.aspose.slides.Collections.Generic.List<String> getFamilyNames() {
        com.aspose.slides.Collections.Generic.List<String> names = new com.aspose.slides.Collections.Generic.List<String>();
        com.aspose.slides.internal.styles.IdentifiedItem entry = style.getEntry(114);
        if (entry == null)
            return names;
        if (entry instanceof com.aspose.slides.internal.styles.ItemList) {
            com.aspose.slides.internal.styles.ItemList list = (com.aspose.slides.internal.styles.ItemList) entry;
            for (int i = 0; i < list.getCount(); i++)
                addName(names, list.getItem(i).getLabel());
        } else {
            addName(names, entry.getLabel());
        }
        return names;
    }

    private static void addName(com.aspose.slides.Collections.Generic.List<String> names, String label) {
        if (label == null)
            return;
        String name = label.trim();
        if (name.length() > 1 && (name.charAt(0) == '"' || name.charAt(0) == '\'')
                && name.charAt(name.length() - 1) == name.charAt(0))
            name = name.substring(1, name.length() - 1);
        if (name.length() > 0)
            names.addItem(name);
    }

    /**
     * The font-weight as a number: normal 400, bold and bolder 700, lighter 100, a number as
     * given.
     */
    public static final class Weight {
        private final com.aspose.slides.internal.styles.IdentifiedItem entry;

        Weight(com.aspose.slides.internal.styles.IdentifiedItem entry) {
            this.entry = entry;
        }

        public int getWeight() {
            if (entry == null)
                return 400;
            String label = entry.getLabel();
            if ("bold".equalsIgnoreCase(label) || "bolder".equalsIgnoreCase(label))
                return 700;
            if ("lighter".equalsIgnoreCase(label))
                return 100;
            try {
                return (int) Float.parseFloat(label.trim());
            } catch (NumberFormatException e) {
                return 400;
            }
        }
    }

    /**
     * The font-size: a keyword size (xx-small to xx-large) by its index, 1 to 7, or else the size
     * as its text, for example "12pt".
     */
    public static final class Size {
        private final com.aspose.slides.internal.styles.IdentifiedItem entry;

        Size(com.aspose.slides.internal.styles.IdentifiedItem entry) {
            this.entry = entry;
        }

        public boolean isSizeSet() {
            return getSizeIndex() > 0;
        }

        /** 1 for xx-small to 7 for xx-large; 0 when the size is not a keyword. */
        public int getSizeIndex() {
            if (entry == null)
                return 0;
            for (int i = 0; i < SIZE_KEYWORDS.length; i++) {
                if (SIZE_KEYWORDS[i].equalsIgnoreCase(entry.getLabel()))
                    return i + 1;
            }
            return 0;
        }

        @Override
        public String toString() {
            return entry == null ? "" : entry.getLabel();
        }
    }
}
