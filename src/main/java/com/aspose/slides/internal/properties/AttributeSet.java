package com.aspose.slides.internal.properties;

/**
 * A set of attributes given as one property value, such as a leader's.
 */
public interface AttributeSet {
}
