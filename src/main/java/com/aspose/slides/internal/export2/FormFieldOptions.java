package com.aspose.slides.internal.export2;

/**
 * How form fields are drawn: whether their background and outline rectangles are drawn.
 */
public class FormFieldOptions {
    private boolean backgroundVisible = true;

    public final boolean isBackgroundVisible() {
        return backgroundVisible;
    }

    public final void setBackgroundVisible(boolean value) {
        backgroundVisible = value;
    }
}
