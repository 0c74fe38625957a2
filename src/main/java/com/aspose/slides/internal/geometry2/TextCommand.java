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

    /**
     * Measures the run as one unbroken line in its own settings: the width is the advance of all
     * its characters (kerning and character spacing included), the height the font's line height.
     */
    public SizeD getMetrics() {
        // The span is not fitted into a box, so no requested size is given.
        TextSpanLayout span = new TextSpanLayout(getSettings(), null);
        for (int i = 0; i < text.length(); i++) {
            span.appendChar(text.charAt(i));
        }
        return span.getBounds();
    }

    @Override
    public TextCommand copy() {
        return new TextCommand(text, getSettings());
    }
}
