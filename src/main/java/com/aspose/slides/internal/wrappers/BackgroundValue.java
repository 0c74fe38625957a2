package com.aspose.slides.internal.wrappers;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.Token;

/**
 * The background of an element as read from its background-color entry.
 */
public class BackgroundValue {
    private final IdentifiedItem color;

    public BackgroundValue(IdentifiedItem color) {
        this.color = color;
    }

    /**
     * The background color; a missing entry or the keyword transparent gives the empty color,
     * whose alpha is 0.
     */
    public final ArgbColor getColor() {
        if (color == null || "transparent".equalsIgnoreCase(color.getLabel()) || !(color instanceof Token)) {
            return ArgbColor.getEmpty();
        }
        return ((Token) color).toQuad().toColor();
    }

    @Override
    public String toString() {
        return color == null ? null : color.getLabel();
    }
}
