package com.aspose.slides.internal.serialization;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.SerializationException;

import java.util.LinkedHashMap;

/**
 * The named values an object stores to be serialized, in the order they were added.
 */
public final class SerializationInfo {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();

    /** Adds a value under a name that must not be in use yet. */
    public void addValue(String name, Object value) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        if (values.containsKey(name)) {
            throw new SerializationException("Cannot add the same member twice to a SerializationInfo object.");
        }
        values.put(name, value);
    }

    /** Returns the value stored under the name. */
    public Object getValue(String name) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        if (!values.containsKey(name)) {
            throw new SerializationException("Member '" + name + "' was not found.");
        }
        return values.get(name);
    }

    public int getMemberCount() {
        return values.size();
    }
}
