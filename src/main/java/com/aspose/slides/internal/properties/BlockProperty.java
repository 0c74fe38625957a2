package com.aspose.slides.internal.properties;

/**
 * A block-level property value of a formatting object, as read from its property list.
 */
public interface BlockProperty {
}
