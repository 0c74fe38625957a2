package com.aspose.slides.internal.util;

import java.util.HashMap;

/**
 * Numbers a fixed list of strings so that a switch can branch on a string: indexOf gives the
 * position of the string in the list the map was made with, or -1.
 */
public class StringSwitchMap {
    private final HashMap<String, Integer> indexes;

    /**
     * @param values the strings, numbered from 0 in the order given; a repeated string keeps its
     *               first number
     */
    public StringSwitchMap(String... values) {
        indexes = new HashMap<String, Integer>(values.length * 2);
        for (int i = 0; i < values.length; i++) {
            if (!indexes.containsKey(values[i])) {
                indexes.put(values[i], i);
            }
        }
    }

    /**
     * Gets the number of the string (compared ordinally, case-sensitive), or -1 when it is not in
     * the list or is null.
     */
    public int indexOf(String value) {
        if (value == null) {
            return -1;
        }
        Integer index = indexes.get(value);
        return index == null ? -1 : index;
    }

    /**
     * Same as {@link #indexOf(String)}: the number of the string, or -1.
     */
    public int getIndex(String value) {
        return indexOf(value);
    }
}
