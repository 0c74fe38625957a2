package com.aspose.slides.internal.properties;

/**
 * Keys of the traits a layout area carries (sizes, borders, padding, font, decorations and
 * markers). A trait is stored in the area under one of these numbers.
 */
public final class BorderProperty {
    private BorderProperty() {
    }

    public static final int WIDTH = 1;
    public static final int HEIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public static final int LEFT = 5;
    public static final int RIGHT = 6;
    public static final int BEFORE = 7;
    public static final int AFTER = 8;
    public static final int START = 9;
    public static final int END_INDENT = 10;
    public static final int START_INDENT = 11;
    public static final int START_INNER = 12;
    public static final int END_INNER = 13;
    public static final int BORDER_TOP = 14;
    public static final int BORDER_BOTTOM = 15;
    public static final int BORDER_LEFT = 16;
    public static final int BORDER_RIGHT = 17;
    public static final int PADDING_TOP = 18;
    public static final int PADDING_BOTTOM = 19;
    public static final int PADDING_LEFT = 20;
    public static final int PADDING_RIGHT = 21;
    public static final int PRIVATE_BORDER = 22;
    public static final int FILL = 23;
    public static final int FONT = 24;
    public static final int FONT_KEY = 25;
    public static final int FONT_SIZE = 26;
    public static final int FONT_METRICS = 27;
    public static final int STYLE = 28;
    public static final int ASCENT = 29;
    public static final int DESCENT = 30;
    public static final int Y_OFFSET = 31;
    public static final int PRIMARY_SIZE = 32;
    public static final int SECONDARY_SIZE = 33;
    public static final int PRIMARY_DECORATION = 34;
    public static final int PRIMARY_DECORATION_COLOR = 35;
    public static final int SECONDARY_DECORATION = 36;
    public static final int SECONDARY_DECORATION_COLOR = 37;
    public static final int TERTIARY_DECORATION = 38;
    public static final int TERTIARY_DECORATION_COLOR = 39;
    public static final int EXTRA_DECORATION = 40;
    public static final int NATIVE_REF = 41;
    public static final int NAME = 42;
    public static final int PACKAGE_NAME = 43;
    public static final int CONTINUATION = 44;
    public static final int CONTINUE = 45;
    public static final int INT_VALUE = 46;
    public static final int INDEX = 47;
    public static final int ABSTRACT_VALUE = 48;
    public static final int ENABLED = 49;

    /**
     * Marks a protected area; writers store it with value 149.
     */
    public static final int PROTECTED = 50;

    /**
     * The same trait as PROTECTED, under the name its writers use.
     */
    public static final int PROTECTED_VALUE = PROTECTED;

    /**
     * Marks a transient area; writers store it with value 149.
     */
    public static final int TRANSIENT = 51;

    /**
     * The same trait as TRANSIENT, under the name its writers use.
     */
    public static final int TRANSIENT_VALUE = TRANSIENT;

    /**
     * The colour of the text or leader the area shows.
     */
    public static final int COLOR = 52;
}
