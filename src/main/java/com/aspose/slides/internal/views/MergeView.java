package com.aspose.slides.internal.views;

import com.aspose.slides.internal.lookup.FeatureLookup;

/**
 * Grouped view over one style lookup, for the text-decoration properties; the values are read from the lookup it
 * was made for.
 */
public class MergeView {
    private final FeatureLookup style;

    public MergeView(FeatureLookup style) {
        this.style = style;
    }

    public final FeatureLookup getStyle() {
        return style;
    }

    /**
     * The text-decoration-line (key 246) as flags: 1 underline, 2 overline, 4 line-through,
     * 8 blink; 0 for none.
     */
    public final int getLineStyle() {
        com.aspose.slides.internal.styles.IdentifiedItem entry = style.getEntry(246);
        if (entry == null)
            return 0;
        int flags = 0;
        if (entry instanceof com.aspose.slides.internal.styles.ItemList) {
            com.aspose.slides.internal.styles.ItemList list = (com.aspose.slides.internal.styles.ItemList) entry;
            for (int i = 0; i < list.getCount(); i++)
                flags |= toFlag(list.getItem(i).getLabel());
        } else {
            flags = toFlag(entry.getLabel());
        }
        return flags;
    }

    private static int toFlag(String label) {
        if ("underline".equalsIgnoreCase(label))
            return 1;
        if ("overline".equalsIgnoreCase(label))
            return 2;
        if ("line-through".equalsIgnoreCase(label))
            return 4;
        if ("blink".equalsIgnoreCase(label))
            return 8;
        return 0;
    }
}
