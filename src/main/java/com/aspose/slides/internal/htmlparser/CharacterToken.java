package com.aspose.slides.internal.htmlparser;

public class CharacterToken extends Token {
    private final String data;

    public CharacterToken(String data) {
        super(4);
        this.data = data;
    }

    public CharacterToken(char c) {
        this(String.valueOf(c));
    }

    public final String getData() {
        return data;
    }

    public final boolean hasChar(char c) {
        return data.indexOf(c) >= 0;
    }

    /**
     * True when every character is HTML white space: tab, line feed, form feed, carriage return
     * or space.
     */
    public final boolean isWhitespace() {
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return false;
            }
        }
        return true;
    }
}
