package com.aspose.slides.internal.lexer;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Splits an "an+b" expression (as in nth-child) into tokens. Whitespace between tokens is
 * skipped; letters are matched without regard to case.
 */
public class Tokenizer implements IDisposable {
    /** No more input. */
    public static final int END = -1;
    /** '+' */
    public static final int PLUS = 1;
    /** '-' */
    public static final int MINUS = 2;
    /** A run of decimal digits; getText() holds them. */
    public static final int NUMBER = 3;
    /** The letter n. */
    public static final int N = 4;
    /** The keyword odd. */
    public static final int ODD = 5;
    /** The keyword even. */
    public static final int EVEN = 6;

    private String input;
    private int position;
    private String text;

    public Tokenizer(String input) {
        this.input = input == null ? "" : input;
    }

    /**
     * Text of the last token read, e.g. "12" after a NUMBER.
     */
    public final String getText() {
        return text;
    }

    /**
     * Reads the next token and returns its code; END once the input is used up. A character
     * that starts no token throws FormatException.
     */
    public final int nextToken() {
        if (input == null) throw new ObjectDisposedException("Tokenizer");

        while (position < input.length() && Character.isWhitespace(input.charAt(position))) position++;
        if (position >= input.length()) {
            text = null;
            return END;
        }

        int start = position;
        char c = input.charAt(position);
        if (c == '+') {
            position++;
            text = "+";
            return PLUS;
        }
        if (c == '-') {
            position++;
            text = "-";
            return MINUS;
        }
        if (c >= '0' && c <= '9') {
            while (position < input.length() && input.charAt(position) >= '0' && input.charAt(position) <= '9') position++;
            text = input.substring(start, position);
            return NUMBER;
        }
        if (input.regionMatches(true, position, "odd", 0, 3)) {
            position += 3;
            text = input.substring(start, position);
            return ODD;
        }
        if (input.regionMatches(true, position, "even", 0, 4)) {
            position += 4;
            text = input.substring(start, position);
            return EVEN;
        }
        if (c == 'n' || c == 'N') {
            position++;
            text = input.substring(start, position);
            return N;
        }
        throw new FormatException("Unexpected character '" + c + "' at position " + position + " in \"" + input + "\".");
    }

    @Override
    public void dispose() {
        input = null;
        text = null;
    }
}
