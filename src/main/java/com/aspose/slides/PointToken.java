package com.aspose.slides;

/**
 * One whitespace-separated token of an ink trace point: its text and its PointKind code (0 for a
 * first difference, 1 for a second difference, 2 for an explicit value, 3 for '?', 4 for '*').
 * A token without a marker keeps kind 5.
 */
class PointToken {
    private int kind = 5;
    private String text;

    final int getKind() {
        return kind;
    }

    final void setKind(int value) {
        kind = value;
    }

    final String getText() {
        return text;
    }

    final void setText(String value) {
        text = value;
    }
}
