package com.aspose.slides.internal.wrappers;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.Token;

/**
 * An image style entry: the keyword none or a url(...) value.
 */
public class ImageValue {
    private final IdentifiedItem value;

    public ImageValue(IdentifiedItem value) {
        this.value = value;
    }

    /**
     * True when there is no entry or it is the keyword none.
     */
    public final boolean isNone() {
        return value == null || "none".equalsIgnoreCase(value.getLabel());
    }

    /**
     * The address inside url(...), as written in the style; null for none.
     */
    public final String getUrl() {
        if (isNone()) {
            return null;
        }
        String label = value.getLabel();
        if (label.startsWith("url(") && label.endsWith(")")) {
            return label.substring(4, label.length() - 1);
        }
        return value instanceof Token ? ((Token) value).getText() : label;
    }

    @Override
    public String toString() {
        return value == null ? null : value.getLabel();
    }
}
