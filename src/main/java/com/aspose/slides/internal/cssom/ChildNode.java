package com.aspose.slides.internal.cssom;

/**
 * A child node that a style engine hands out for a child reference.
 */
public interface ChildNode {
}
