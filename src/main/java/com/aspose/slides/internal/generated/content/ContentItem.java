package com.aspose.slides.internal.generated.content;

/**
 * One item of generated content. The kind tells what it came from: 0 a string, 1 an image url,
 * 2 counter(), 3 counters(), 4 a quote keyword, 5 attr(). Every kind but 1 is written as its text.
 */
public class ContentItem {
    private final int kind;
    private final String text;
    private final String url;

    public ContentItem(int kind, String text, String url) {
        this.kind = kind;
        this.text = text;
        this.url = url;
    }

    public final int getKind() {
        return kind;
    }

    public final String getText() {
        return text;
    }

    /**
     * The address of an image item (kind 1); null for the other kinds.
     */
    public final String getUrl() {
        return url;
    }
}
