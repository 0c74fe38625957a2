package com.aspose.slides.internal.drawing;

/**
 * Geometry text boolean properties (property 255). The low 16 bits hold the values, the high 16
 * bits tell which of them are set; a value counts only where its use bit is set.
 */
public class TextFlagsProperty {
    private static final int UNDERLINE = 3;
    private static final int ITALIC = 4;
    private static final int BOLD = 5;
    private static final int STRETCH = 10;
    private static final int KERN = 12;

    private final long flags;

    public TextFlagsProperty(long flags) {
        this.flags = flags & 0xFFFFFFFFL;
    }

    private boolean value(int bit) {
        return (flags & (1L << bit)) != 0;
    }

    private boolean used(int bit) {
        return (flags & (1L << (bit + 16))) != 0;
    }

    public final boolean hasKerning() {
        return used(KERN);
    }

    public final boolean isKerning() {
        return value(KERN);
    }

    public final boolean hasBold() {
        return used(BOLD);
    }

    public final boolean isBold() {
        return value(BOLD);
    }

    public final boolean hasItalic() {
        return used(ITALIC);
    }

    public final boolean isItalic() {
        return value(ITALIC);
    }

    public final boolean hasUnderline() {
        return used(UNDERLINE);
    }

    public final boolean isUnderline() {
        return value(UNDERLINE);
    }

    /**
     * The stretch flag: text stretched to fill the shape's path.
     */
    public final boolean hasSpecialEffect() {
        return used(STRETCH);
    }

    public final boolean isSpecialEffect() {
        return value(STRETCH);
    }
}
