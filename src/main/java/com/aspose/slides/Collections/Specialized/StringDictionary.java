package com.aspose.slides.Collections.Specialized;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.Locale;

/**
 * String keys to string values. Keys are case-insensitive: they are stored in lower case.
 */
public class StringDictionary {
    private final Hashtable contents = new Hashtable();

    public StringDictionary() {
    }

    /**
     * Adds the pair; a key already present (in any case) throws ArgumentException.
     */
    public void add(String key, String value) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        contents.addItem(key.toLowerCase(Locale.ROOT), value);
    }

    /**
     * The value of key in any case, or null when it is absent.
     */
    public String get_Item(String key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        return (String) contents.get_Item(key.toLowerCase(Locale.ROOT));
    }
}
