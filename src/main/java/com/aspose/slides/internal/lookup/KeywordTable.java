package com.aspose.slides.internal.lookup;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.HashMap;

/**
 * Maps CSS keywords to values. Keywords match exactly as written (ordinal, case-sensitive), so a
 * caller that accepts any case lower-cases the text before the lookup.
 */
public class KeywordTable<T> {
    private final HashMap<String, T> map = new HashMap<String, T>();

    /**
     * Puts the value under the keyword, replacing any value already there.
     */
    public void put(String keyword, T value) {
        checkKeyword(keyword);
        map.put(keyword, value);
    }

    /**
     * Adds the value under a keyword that is not in the table yet.
     *
     * @throws ArgumentException when the keyword is already in the table.
     */
    public void add(String keyword, T value) {
        checkKeyword(keyword);
        if (map.containsKey(keyword)) {
            throw new ArgumentException("An item with the same key has already been added.", "keyword");
        }
        map.put(keyword, value);
    }

    /**
     * Gets the value of the keyword, or null when the keyword (or null) is not in the table.
     */
    public T get(String keyword) {
        return keyword == null ? null : map.get(keyword);
    }

    /**
     * Whether the keyword is in the table; null is never in it.
     */
    public boolean containsKey(String keyword) {
        return keyword != null && map.containsKey(keyword);
    }

    /**
     * Same as get.
     */
    public T lookup(String keyword) {
        return get(keyword);
    }

    private static void checkKeyword(String keyword) {
        if (keyword == null) {
            throw new ArgumentNullException("keyword");
        }
    }
}
