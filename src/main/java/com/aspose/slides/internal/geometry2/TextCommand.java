package com.aspose.slides.internal.geometry2;

/**
 * A run of text laid out with its settings.
 */
final class TextCommand extends ParagraphRun {
    private final String text;

    public TextCommand(String text, LayoutSettings settings) {
        super(settings);
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public TextCommand copy() {
        return new TextCommand(text, getSettings());
    }
}
