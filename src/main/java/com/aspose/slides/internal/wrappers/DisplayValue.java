package com.aspose.slides.internal.wrappers;

import com.aspose.slides.internal.styles.IdentifiedItem;

/**
 * The resolved display of an element (style key 92) as a code: the position of its keyword in
 * KEYWORDS, so 0 is inline, 1 block, 2 list-item, 3 inline-block, 6 table, 7 inline-table, 8 to 15
 * the table parts (11 table-row, 14 table-cell, 15 table-caption) and 16 none, as HtmlFoRenderer
 * expects. KEYWORDS holds the keywords that ReservedWordTable accepts for display.
 */
public class DisplayValue {
    private static final String[] KEYWORDS = { "inline", "block", "list-item", "inline-block", "run-in", "flex",
            "table", "inline-table", "table-row-group", "table-header-group", "table-footer-group", "table-row",
            "table-column-group", "table-column", "table-cell", "table-caption", "none", "inline-flex" };

    private final IdentifiedItem entry;

    public DisplayValue(IdentifiedItem entry) {
        this.entry = entry;
    }

    /**
     * The code of the keyword; a missing or unknown keyword counts as inline (0), the initial value.
     */
    public final int getValue() {
        if (entry != null) {
            String label = entry.getLabel();
            for (int i = 0; i < KEYWORDS.length; i++) {
                if (KEYWORDS[i].equalsIgnoreCase(label))
                    return i;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return KEYWORDS[getValue()];
    }
}
