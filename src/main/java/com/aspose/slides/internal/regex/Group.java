package com.aspose.slides.internal.regex;

import com.aspose.slides.ms.System.StringHelper;

/**
 * Represents the results from a single capturing group.
 */
public class Group {
    private int index;
    private int length;
    private String value;

    /**
     * Gets the position in the original string where the first character of the captured substring was found. (position
     * is zero based)
     *
     * @return The zero-based starting position in the original string where the captured substring was found.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Gets the length of the captured substring.
     *
     * @return The length of the captured substring.
     */
    public int getLength() {
        return length;
    }

    /**
     * Gets the captured substring from the input string.
     *
     * @return The substring that was captured by the group on a successful match; otherwise, an empty string.
     */
    public String getValue() {
        // value holds the whole source text; the captured part is cut from it by index and length.
        // A null value gives an empty string instead of slicing.
        return value == null ? StringHelper.EMPTY : StringHelper.substring(value, index, length);
    }

    @Override
    public String toString() {
        return getValue();
    }

    /**
     * Index and length both start at 0. Capture overrides getValue and getLength but not getIndex,
     * so its getIndex returns 0.
     */
    Group(String value) {
        this(value, 0, 0);
    }

    Group(String value, int index, int length) {
        this.value = value;
        this.index = index;
        this.length = length;
    }
}
