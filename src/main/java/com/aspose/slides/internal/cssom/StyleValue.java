package com.aspose.slides.internal.cssom;

/**
 * A value a style engine finds for a property of an element or a child reference.
 */
public interface StyleValue {
}
