package com.aspose.slides.internal.geometry2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named adjust values ("adj", "adj1", ...) of a preset shape.
 */
public class AdjustmentSet {
    private final Map<String, Double> values = new LinkedHashMap<String, Double>();

    /**
     * Returns the value stored under the name; an unknown name is an error.
     */
    public double get(String name) {
        Double value = values.get(name);
        if (value == null) {
            throw new IllegalArgumentException("Unknown adjustment: " + name);
        }
        return value;
    }

    public void set(String name, double value) {
        values.put(name, value);
    }

    public boolean contains(String name) {
        return values.containsKey(name);
    }
}
