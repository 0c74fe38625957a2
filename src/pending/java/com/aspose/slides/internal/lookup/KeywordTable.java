package com.aspose.slides.internal.lookup;

import com.aspose.slides.exceptions.ArgumentException;

import java.util.HashMap;

/**
 * Maps CSS keywords to values. Keywords match without regard to ASCII case, as CSS keywords do:
 * "Left" finds the value put under "left".
 */
public class KeywordTable<T> {
    private final HashMap<String, T> map = new HashMap<String, T>();

    /**
     * Puts the value under the keyword, replacing any value already there.
     */
    public void put(String keyword, T value) {
        map.put(fold(keyword), value);
    }

    /**
     * Adds the value under a keyword that is not in the table yet.
     *
     * @throws ArgumentException when the keyword is already in the table.
     */
    public void add(String keyword, T value) {
        String key = fold(keyword);
        if (map.containsKey(key)) {
            throw new ArgumentException("An item with the same key has already been added.", "keyword");
        }
        map.put(key, value);
    }

    /**
     * Gets the value of the keyword, or null when the keyword (or null) is not in the table.
     */
    public T get(String keyword) {
        return keyword == null ? null : map.get(fold(keyword));
    }

    /**
     * Whether the keyword is in the table; null is never in it.
     */
    public boolean containsKey(String keyword) {
        return keyword != null && map.containsKey(fold(keyword));
    }

    /**
     * Same as get.
     */
    public T lookup(String keyword) {
        return get(keyword);
    }

    private static String fold(String keyword) {
        if (keyword == null) {
            throw new ArgumentException("The keyword can't be null.", "keyword");
        }
        for (int i = 0; i < keyword.length(); i++) {
            char c = keyword.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                char[] chars = keyword.toCharArray();
                for (int j = i; j < chars.length; j++) {
                    if (chars[j] >= 'A' && chars[j] <= 'Z') {
                        chars[j] = (char) (chars[j] + ('a' - 'A'));
                    }
                }
                return new String(chars);
            }
        }
        return keyword;
    }
}
