package com.aspose.slides.internal.styles;

/**
 * A declaration block read by property index: the value declared for the property, or null.
 */
public interface PropertyMap {
    IdentifiedItem getProperty(int index);
}
