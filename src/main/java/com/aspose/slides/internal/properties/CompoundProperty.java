package com.aspose.slides.internal.properties;

/**
 * A property value made of several named components, as read from a property list.
 */
public interface CompoundProperty {
}
