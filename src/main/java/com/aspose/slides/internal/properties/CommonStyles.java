package com.aspose.slides.internal.properties;

import com.aspose.slides.internal.svg4.PropertyList;

/**
 * The common style properties of a formatting object, taken from its property list when the
 * object is bound.
 */
public final class CommonStyles {
    private final PropertyList properties;

    private CommonStyles(PropertyList properties) {
        this.properties = properties;
    }

    public static CommonStyles from(PropertyList properties) {
        if (properties == null) {
            throw new IllegalArgumentException("properties");
        }
        return new CommonStyles(properties);
    }

    /**
     * The property list the values are read from.
     */
    public PropertyList getPropertyList() {
        return properties;
    }
}
