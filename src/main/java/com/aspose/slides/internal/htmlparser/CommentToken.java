/*
 * Collects a comment's text one character at a time; getData returns everything appended so far.
 */
package com.aspose.slides.internal.htmlparser;

public class CommentToken extends Token {
    private final StringBuilder data = new StringBuilder();

    public CommentToken() {
        super(2);
    }

    public final void appendChar(char c) {
        data.append(c);
    }

    public final String getData() {
        return data.toString();
    }
}
