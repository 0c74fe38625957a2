package com.aspose.slides.internal.lookup;

/**
 * The child nodes a style engine holds.
 */
public interface ChildList {
}
