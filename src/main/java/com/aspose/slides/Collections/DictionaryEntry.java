package com.aspose.slides.Collections;

/**
 * A key and value as returned by the non-generic dictionary enumerators.
 */
public class DictionaryEntry implements Cloneable {
    private Object key;

    private Object value;

    public DictionaryEntry() {
    }

    public DictionaryEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public Object clone() {
        return new DictionaryEntry(key, value);
    }
}
