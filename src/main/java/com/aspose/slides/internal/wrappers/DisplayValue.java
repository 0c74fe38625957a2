package com.aspose.slides.internal.wrappers;

import com.aspose.slides.internal.styles.IdentifiedItem;

/**
 * The resolved display of an element (style key 92) as a code: the position of its keyword in
 * KEYWORDS, so 0 is inline, 1 block, 2 list-item, 6 table, 7 inline-table, 11 table-row and 14
 * table-cell.
 */
public class DisplayValue {
    private static final String[] KEYWORDS = { "inline", "block", "list-item", "run-in", "compact", "marker",
            "table", "inline-table", "table-row-group", "table-header-group", "table-footer-group", "table-row",
            "table-column-group", "table-column", "table-cell", "table-caption", "none", "inline-block" };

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
