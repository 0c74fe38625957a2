package com.aspose.slides.internal.util;

/**
 * Classes of characters for the white-space handling of formatted text: 1 for a line feed, 4 for
 * the other XML white space (space, tab, carriage return), 0 for any other character.
 */
public final class LineBreakClasses {
    private LineBreakClasses() {
    }

    public static int classify(char c) {
        switch (c) {
            case '\n':
                return 1;
            case ' ':
            case '\t':
            case '\r':
                return 4;
            default:
                return 0;
        }
    }
}
