package com.aspose.slides.internal.input;

import com.aspose.slides.internal.lexer.InputReader;

/**
 * The characters of a lexer's input, read on demand, with look-ahead and the text between two
 * positions. Characters are kept from the start, so any earlier position can still be sliced.
 */
public class InputBuffer {
    private final InputReader reader;
    private char[] chars = new char[64];
    private int length;
    private boolean ended;
    private int position;

    public InputBuffer(InputReader reader) {
        this.reader = reader;
    }

    /**
     * The character offset characters after the current one (0 is the current one), or -1 past
     * the end of the input.
     */
    public final int peek(int offset) {
        int index = position + offset;
        while (index >= length && !ended) {
            int c = reader.read();
            if (c == -1) {
                ended = true;
                break;
            }
            if (length == chars.length) {
                char[] larger = new char[chars.length * 2];
                System.arraycopy(chars, 0, larger, 0, length);
                chars = larger;
            }
            chars[length++] = (char) c;
        }

        return index < length ? chars[index] : -1;
    }

    /**
     * Moves past the current character; at the end of the input it stays where it is.
     */
    public final void consume() {
        if (peek(0) != -1) {
            position++;
        }
    }

    /**
     * The offset of the current character from the start of the input.
     */
    public final int getPosition() {
        return position;
    }

    /**
     * The 1-based line of the character at offset, counting '\n' line breaks before it.
     */
    public final int lineAt(int offset) {
        int line = 1;
        for (int i = 0; i < offset && i < length; i++) {
            if (chars[i] == '\n') {
                line++;
            }
        }
        return line;
    }

    /**
     * The 1-based column of the character at offset within its line.
     */
    public final int columnAt(int offset) {
        int lineStart = 0;
        for (int i = 0; i < offset && i < length; i++) {
            if (chars[i] == '\n') {
                lineStart = i + 1;
            }
        }
        return offset - lineStart + 1;
    }

    /**
     * The characters from start up to, not including, the current position.
     */
    public final String getText(int start) {
        return new String(chars, start, position - start);
    }
}
