package com.aspose.slides.internal.cssom;

import com.aspose.slides.internal.styles.Token;

/**
 * A value given as two parts, such as a color stop (a color and an optional position); the second
 * part may be null.
 */
public class CasePair {
    private final Token first;
    private final Token second;

    public CasePair(Token first, Token second) {
        this.first = first;
        this.second = second;
    }

    public final Token getFirst() {
        return first;
    }

    public final Token getSecond() {
        return second;
    }
}
