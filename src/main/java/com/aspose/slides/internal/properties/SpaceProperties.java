package com.aspose.slides.internal.properties;

import com.aspose.slides.internal.svg4.PropertyList;

/**
 * The space properties of a formatting object, taken from its property list when the object is
 * bound.
 */
public final class SpaceProperties {
    private final PropertyList properties;

    private SpaceProperties(PropertyList properties) {
        this.properties = properties;
    }

    public static SpaceProperties fromPropertyList(PropertyList properties) {
        if (properties == null) {
            throw new IllegalArgumentException("properties");
        }
        return new SpaceProperties(properties);
    }

    /**
     * The property list the values are read from.
     */
    public PropertyList getPropertyList() {
        return properties;
    }
}
