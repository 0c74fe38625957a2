package com.aspose.slides.ms.System.Xml;

import java.util.HashMap;

/**
 * A table of atomized strings: add returns one shared instance for all equal strings, so names
 * taken from the table may be compared by reference as well as by value.
 */
public class NameTable {
    private final HashMap<String, String> names = new HashMap<String, String>();

    /** Adds the string if it is not in the table yet and returns the table's instance of it. */
    public String add(String key) {
        if (key == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("key");
        }
        String name = names.get(key);
        if (name == null) {
            names.put(key, key);
            name = key;
        }
        return name;
    }

    /** Same as add(key). */
    public String addName(String key) {
        return add(key);
    }

    /** Same as add(key). */
    public String intern(String key) {
        return add(key);
    }

    /** The table's instance of the string, or null when it was never added. */
    public String get(String value) {
        if (value == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("value");
        }
        return names.get(value);
    }
}
