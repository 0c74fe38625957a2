package com.aspose.slides.internal.cssom;

/**
 * A property a style engine finds by name or element.
 */
public interface StyleProperty {
}
