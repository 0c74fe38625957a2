package com.aspose.slides;

/**
 * The wrapping settings of a text layout that the portions of its lines are broken by: whether
 * wrapping is on, the wrap mode (1 wraps at any character) and whether a portion may be split
 * where no break opportunity is found.
 */
final class TextLayout {
    private final boolean wrapEnabled;
    private final byte wrapMode;
    private final boolean splitAllowed;

    TextLayout(boolean wrapEnabled, byte wrapMode, boolean splitAllowed) {
        this.wrapEnabled = wrapEnabled;
        this.wrapMode = wrapMode;
        this.splitAllowed = splitAllowed;
    }

    final boolean isWrapEnabled() {
        return wrapEnabled;
    }

    final byte getWrapMode() {
        return wrapMode;
    }

    final boolean canSplit() {
        return splitAllowed;
    }
}
