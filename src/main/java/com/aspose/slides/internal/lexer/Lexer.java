package com.aspose.slides.internal.lexer;

import com.aspose.slides.internal.input.InputBuffer;
import com.aspose.slides.internal.input.ParseError;
import com.aspose.slides.internal.tokens.LexerToken;

/**
 * Splits a CSS property value into tokens. White space and comments between tokens are skipped.
 * Each token keeps its source text as written: a string keeps its quotes, a number its sign and
 * unit.
 */
public class Lexer {
    /** No more input. */
    public static final int EOF = -1;
    /** A character that starts no token; the token text is that character. */
    public static final int INVALID = 0;
    /** An identifier such as "bold" or "-moz-box". */
    public static final int IDENT = 44;
    /** A quoted string such as "'Times New Roman'". */
    public static final int STRING = 53;
    /** A number without unit such as "1.5" or "-3". */
    public static final int NUMBER = 67;
    /** A number followed by '%' such as "50%". */
    public static final int PERCENTAGE = 68;
    /** A number followed by a unit name such as "12px" or "1.2em". */
    public static final int DIMENSION = 69;

    private final InputBuffer input;

    public Lexer(InputBuffer input) {
        this.input = input;
    }

    /**
     * Reads the next token. A string or comment that is not closed throws ParseError.
     */
    public final LexerToken nextToken() {
        skipSpaceAndComments();

        int start = input.getPosition();
        int c = input.peek(0);
        if (c == -1) {
            return token(EOF, start);
        }

        if (c == '"' || c == '\'') {
            readString((char) c);
            return token(STRING, start);
        }

        if (startsNumber(0)) {
            readNumber();
            if (input.peek(0) == '%') {
                input.consume();
                return token(PERCENTAGE, start);
            }
            if (startsIdentifier(0)) {
                readIdentifier();
                return token(DIMENSION, start);
            }
            return token(NUMBER, start);
        }

        if (startsIdentifier(0)) {
            readIdentifier();
            return token(IDENT, start);
        }

        input.consume();
        return token(INVALID, start);
    }

    private void skipSpaceAndComments() {
        while (true) {
            int c = input.peek(0);
            if (isSpace(c)) {
                input.consume();
            } else if (c == '/' && input.peek(1) == '*') {
                int start = input.getPosition();
                input.consume();
                input.consume();
                while (!(input.peek(0) == '*' && input.peek(1) == '/')) {
                    if (input.peek(0) == -1) {
                        throw new ParseError("Unterminated comment at offset " + start + ".");
                    }
                    input.consume();
                }
                input.consume();
                input.consume();
            } else {
                return;
            }
        }
    }

    // Reads up to and including the closing quote. A backslash escapes the next character, and a
    // backslash before a line break continues the string on the next line.
    private void readString(char quote) {
        int start = input.getPosition();
        input.consume();
        while (true) {
            int c = input.peek(0);
            if (c == -1 || c == '\n' || c == '\r' || c == '\f') {
                throw new ParseError("Unterminated string at offset " + start + ".");
            }
            input.consume();
            if (c == quote) {
                return;
            }
            if (c == '\\') {
                int next = input.peek(0);
                if (next == -1) {
                    throw new ParseError("Unterminated string at offset " + start + ".");
                }
                input.consume();
                if (next == '\r' && input.peek(0) == '\n') {
                    input.consume();
                }
            }
        }
    }

    // [+-]? (digits | digits? '.' digits) ([eE] [+-]? digits)?
    private void readNumber() {
        if (input.peek(0) == '+' || input.peek(0) == '-') {
            input.consume();
        }
        while (isDigit(input.peek(0))) {
            input.consume();
        }
        if (input.peek(0) == '.' && isDigit(input.peek(1))) {
            input.consume();
            while (isDigit(input.peek(0))) {
                input.consume();
            }
        }
        int e = input.peek(0);
        if (e == 'e' || e == 'E') {
            int sign = input.peek(1);
            int digitAt = sign == '+' || sign == '-' ? 2 : 1;
            // "1em" is a dimension, so the exponent needs a digit right after the e or its sign.
            if (isDigit(input.peek(digitAt))) {
                for (int i = 0; i < digitAt; i++) {
                    input.consume();
                }
                while (isDigit(input.peek(0))) {
                    input.consume();
                }
            }
        }
    }

    private void readIdentifier() {
        if (input.peek(0) == '-') {
            input.consume();
        }
        while (true) {
            int c = input.peek(0);
            if (isNameChar(c)) {
                input.consume();
            } else if (startsEscape(0)) {
                readEscape();
            } else {
                return;
            }
        }
    }

    // A backslash and up to six hex digits with one optional white space after them, or a
    // backslash and any other character but a line break.
    private void readEscape() {
        input.consume();
        if (isHexDigit(input.peek(0))) {
            for (int i = 0; i < 6 && isHexDigit(input.peek(0)); i++) {
                input.consume();
            }
            int c = input.peek(0);
            if (c == '\r' && input.peek(1) == '\n') {
                input.consume();
                input.consume();
            } else if (isSpace(c)) {
                input.consume();
            }
        } else {
            input.consume();
        }
    }

    private boolean startsNumber(int at) {
        int c = input.peek(at);
        if (c == '+' || c == '-') {
            at++;
            c = input.peek(at);
        }
        if (isDigit(c)) {
            return true;
        }
        return c == '.' && isDigit(input.peek(at + 1));
    }

    private boolean startsIdentifier(int at) {
        int c = input.peek(at);
        if (c == '-') {
            at++;
            c = input.peek(at);
            // "--name" is an identifier too.
            if (c == '-') {
                return true;
            }
        }
        return isNameStart(c) || startsEscape(at);
    }

    private boolean startsEscape(int at) {
        if (input.peek(at) != '\\') {
            return false;
        }
        int next = input.peek(at + 1);
        return next != -1 && next != '\n' && next != '\r' && next != '\f';
    }

    private static boolean isNameStart(int c) {
        return c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c == '_' || c >= 0x80;
    }

    private static boolean isNameChar(int c) {
        return isNameStart(c) || isDigit(c) || c == '-';
    }

    private static boolean isDigit(int c) {
        return c >= '0' && c <= '9';
    }

    private static boolean isHexDigit(int c) {
        return isDigit(c) || c >= 'a' && c <= 'f' || c >= 'A' && c <= 'F';
    }

    private static boolean isSpace(int c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f';
    }

    private LexerToken token(int kind, int start) {
        return new LexerToken(kind, input.getText(start), input.lineAt(start), input.columnAt(start));
    }
}
