package com.aspose.slides.internal.wrappers;

import com.aspose.slides.internal.styles.IdentifiedItem;

/**
 * The visibility of an element as read from its visibility entry.
 */
public class VisibilityValue {
    /**
     * The CSS visibility keywords.
     */
    public enum Mode {
        VISIBLE, HIDDEN, COLLAPSE;

        public boolean isVisible() {
            return this == VISIBLE;
        }
    }

    private final IdentifiedItem entry;

    public VisibilityValue(IdentifiedItem entry) {
        this.entry = entry;
    }

    /**
     * The keyword of the entry; a missing or unknown keyword counts as visible, the initial value.
     */
    public final Mode getValue() {
        if (entry != null) {
            if ("hidden".equalsIgnoreCase(entry.getLabel()))
                return Mode.HIDDEN;
            if ("collapse".equalsIgnoreCase(entry.getLabel()))
                return Mode.COLLAPSE;
        }
        return Mode.VISIBLE;
    }

    @Override
    public String toString() {
        return entry == null ? null : entry.getLabel();
    }
}
