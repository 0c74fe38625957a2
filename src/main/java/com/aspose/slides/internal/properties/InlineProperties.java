package com.aspose.slides.internal.properties;

/**
 * The inline-level properties of a formatting object, as read from its property list.
 */
public interface InlineProperties {
}
