package com.aspose.slides.internal.inline;

/**
 * A single space character of a text area, laid out as an area of its own; an adjustable space
 * takes part in justification.
 */
public class CharRun extends LayoutArea {
    private final char character;
    private final boolean adjustable;

    public CharRun(int spacing, int order, char character, boolean adjustable) {
        super(spacing, order);
        this.character = character;
        this.adjustable = adjustable;
    }

    public final String getCharacter() {
        return String.valueOf(character);
    }

    public final boolean isAdjustable() {
        return adjustable;
    }
}
