/*
 * Holds the whole input text as a mutable list of characters with a cursor, so the tokenizer can
 * read, look ahead, rewind and splice text into the input while scanning. The cursor starts at -1,
 * before the first character, so a caller advances before reading. One saved mark supports
 * backtracking, and a separate insertion point lets text be inserted after the cursor without
 * moving it. Every consume method leaves pos on the first character it did not take.
 */
package com.aspose.slides.internal.htmlparser;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.domls.LsInput;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

public class TextScanner implements IDisposable {
    private List<Character> chars;
    private int length;
    private int pos = -1;
    private int mark;
    private int insertionPoint = -1;

    public TextScanner(LsInput inputSource) {
        // Copied into a list of Character rather than kept as a String so insertAtInsertionPoint
        // can grow it in place.
        char[] data = inputSource.getText().toCharArray();
        List<Character> list = new List<>();
        for (char c : data) {
            list.add(c);
        }
        chars = list;
        length = chars.size();
    }

    public final int getPosition() {
        return pos;
    }

    /**
     * Clamps to -1..length, e.g. 99 on a 10-character input becomes 10, which isAtEnd treats as
     * the end.
     */
    public final void setPosition(int value) {
        if (value < 0) {
            pos = -1;
        } else if (value > length) {
            pos = length;
        } else {
            pos = value;
        }
    }

    public final char currentChar() {
        return chars.get_Item(pos);
    }

    public final boolean isAtEnd() {
        return pos >= length;
    }

    public final int getLength() {
        return length;
    }

    public final void markInsertionPoint() {
        insertionPoint = getPosition();
    }

    public final void clearInsertionPoint() {
        insertionPoint = -1;
    }

    /**
     * Each character goes in after the point and the point moves onto it, so the string keeps its
     * order: point 4 with "ab" puts 'a' at 5 and 'b' at 6 and leaves the point at 6. Does nothing
     * while no point is marked (-1); pos is not moved.
     */
    public final void insertAtInsertionPoint(String s) {
        if (insertionPoint != -1) {
            for (int i = 0; i < s.length(); i++) {
                char ch = s.charAt(i);
                chars.insertItem(++insertionPoint, ch);
            }

            length += s.length();
        }
    }

    /**
     * Requires pos within 0..length-1; returns the character there and moves past it.
     */
    public final char consume() {
        char ret = chars.get_Item(pos);
        pos++;

        return ret;
    }

    public final void unconsume() {
        pos--;
    }

    /**
     * Returns the run of characters that are all in the set, or an empty string when the current
     * one is not in it.
     */
    public final String consumeWhile(char... characterSet) {
        int start = pos;
        while (pos < length) {
            boolean equals = false;

            for (int i = 0; i < characterSet.length; i++) {
                if (chars.get_Item(pos) == characterSet[i]) {
                    equals = true;
                    break;
                }
            }

            if (!equals)
                break;

            pos++;
        }

        return pos > start ? substring(start, pos - start) : StringHelper.EMPTY;
    }

    /**
     * Stops on the first character in the set without taking it; with no such character it
     * consumes to the end.
     */
    public final String consumeUntil(char... characterSet) {
        int start = pos;
        boolean equals = false;

        while (pos < length) {
            for (int i = 0; i < characterSet.length; i++) {
                if (chars.get_Item(pos) == characterSet[i]) {
                    equals = true;
                    break;
                }
            }

            if (equals)
                break;

            pos++;
        }

        return pos > start ? substring(start, pos - start) : StringHelper.EMPTY;
    }

    public final String consumeUntilString(String s) {
        return consumeUntilStringOrEnd(s, true);
    }

    /**
     * Takes the text before the next occurrence of s and leaves pos on that occurrence, e.g. pos
     * on 'a' of "abc-->" with "-->" returns "abc" and leaves pos on the first '-'. If s is not
     * found it returns null or the whole remaining text, depending on the flag.
     */
    public final String consumeUntilStringOrEnd(String s, boolean consumeEndIfStringNotFound) {
        int offset = indexOfRelative(s);
        String ret;
        if (offset != -1) {
            ret = substring(pos, offset);
            pos += offset;

            return ret;
        } else {
            if (!consumeEndIfStringNotFound) {
                return null;
            }

            return consumeRemaining();
        }
    }

    /**
     * s must be non-empty. Jumps to each occurrence of its first character, then compares the
     * rest; on "abc-->" from 0 with "-->" the match begins at 3, endOffset is 6 and all characters
     * agree, so 3 is returned; -1 means no full match.
     */
    public final int indexOfRelative(String s) {
        char firstChar = s.charAt(0);
        for (int scanPos = pos; scanPos < length; scanPos++) {
            if (firstChar != chars.get_Item(scanPos)) {
                do {
                    scanPos++;
                }
                while (scanPos < length && firstChar != chars.get_Item(scanPos));
            }

            int targetEnd = scanPos + 1;
            int offset = scanPos;
            int endOffset = targetEnd + s.length() - 1;

            if (scanPos >= length || endOffset > length) {
                continue;
            }

            for (int si = 1; targetEnd < endOffset && s.charAt(si) == chars.get_Item(targetEnd); si++, targetEnd++) {
            }

            if (targetEnd == endOffset) {
                return offset - pos;
            }
        }

        return -1;
    }

    public final String consumeRemaining() {
        String ret = substring(pos, length - pos);
        pos = length;

        return ret;
    }

    public final void advance() {
        pos = pos + 1;
    }

    public final void markPosition() {
        mark = pos;
    }

    public final void resetToMark() {
        pos = mark;
    }

    public final boolean currentIs(char c) {
        return !isAtEnd() && chars.get_Item(pos) == c;
    }

    /**
     * With includingCurrent the match starts at pos, otherwise at pos+1; too few characters left
     * returns false before any comparison.
     */
    public final boolean startsWithAt(String s, boolean includingCurrent) {
        int count = s.length();
        if (includingCurrent) {
            if (count > length - pos) {
                return false;
            }

            for (int i = 0; i < count; i++) {
                if (s.charAt(i) != chars.get_Item(pos + i)) {
                    return false;
                }
            }
        } else {
            if (count > length - pos - 1) {
                return false;
            }

            for (int i = 0; i < count; i++) {
                if (s.charAt(i) != chars.get_Item(pos + i + 1)) {
                    return false;
                }
            }
        }

        return true;
    }

    public final boolean currentIsAny(char... set) {
        if (isAtEnd()) {
            return false;
        }

        char c = chars.get_Item(pos);
        for (char item : set) {
            if (item == c) {
                return true;
            }
        }

        return false;
    }

    public final boolean consumeFollowingString(String s) {
        return consumeString(s, false);
    }

    /**
     * pos moves by s.length(), so a match that starts at pos leaves pos just past it, while a
     * match that starts at pos+1 leaves pos on its last character.
     */
    public final boolean consumeString(String s, boolean includingCurrent) {
        if (startsWithAt(s, includingCurrent)) {
            pos += s.length();
            return true;
        }

        return false;
    }

    /**
     * Compares from the next character on, lowercasing both sides.
     */
    public final boolean startsWithIgnoreCase(String s) {
        int count = s.length();
        if (count > length - pos - 1) {
            return false;
        }

        for (int i = 0; i < count; i++) {
            if (CharClass.toLowerCase(s.charAt(i)) != CharClass.toLowerCase(chars.get_Item(pos + i + 1))) {
                return false;
            }
        }

        return true;
    }

    public final boolean consumeIgnoreCase(String s) {
        if (startsWithIgnoreCase(s)) {
            pos += s.length();
            return true;
        }

        return false;
    }

    public final String consumeHexDigits() {
        int start = pos;
        while (pos < length) {
            char c = chars.get_Item(pos);
            if ((c < '0' || c > '9')
                    && (c < 'A' || c > 'F')
                    && (c < 'a' || c > 'f')) {
                break;
            }

            pos++;
        }

        // Returns an empty string when no hex digit is at pos.
        return substring(start, pos - start);
    }

    public final String consumeDigits() {
        int start = pos;
        while (pos < length) {
            char c = chars.get_Item(pos);
            if (c < '0' || c > '9') {
                break;
            }

            pos++;
        }

        return substring(start, pos - start);
    }

    /**
     * Takes ASCII letters, then any digits after them, e.g. "frac12;" gives "frac12" but "a1b"
     * gives only "a1".
     */
    public final String consumeAlphanumeric() {
        int start = pos;
        while (pos < length) {
            char c = chars.get_Item(pos);
            if ((c < 'A' || c > 'Z') && (c < 'a' || c > 'z')) {
                break;
            }

            pos++;
        }

        while (!isAtEnd()) {
            char c = chars.get_Item(pos);
            if (c < '0' || c > '9') {
                break;
            }

            pos++;
        }

        return substring(start, pos - start);
    }

    public final boolean currentIsAsciiLetter() {
        if (isAtEnd()) {
            return false;
        }

        char c = chars.get_Item(pos);
        return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z';
    }

    public final boolean currentIsDigit() {
        if (isAtEnd()) {
            return false;
        }

        char c = chars.get_Item(pos);
        return c >= '0' && c <= '9';
    }

    /**
     * Copies count characters starting at start out of the list; a count of 0 yields an empty
     * string.
     */
    private String substring(int start, int count) {
        Character[] characters = new Character[count];
        chars.copyTo(start, characters, 0, count);

        char[] arr = new char[characters.length];
        for (int i = 0; i < characters.length; i++) {
            arr[i] = characters[i];
        }

        return StringHelper.fromCharArray(arr);
    }

    @Override
    public String toString() {
        // Shows only the unread text from pos onward.
        return substring(pos, length - pos);
    }

    @Override
    public final void dispose() {
    }
}
