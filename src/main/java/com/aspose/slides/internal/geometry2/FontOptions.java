/*
 * Holds the text of a literal bullet, which LayoutFactory turns into a StringLayout; copy gives a
 * new instance with the same text.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * A literal text bullet, such as a bullet character.
 */
public final class FontOptions extends LayoutSource {
    private final String text;

    public FontOptions(String text) {
        // A null text is rejected here, so getText never returns null.
        if (text == null) {
            throw new ArgumentNullException("text");
        }

        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public FontOptions copy() {
        return new FontOptions(text);
    }
}
