package com.aspose.slides.internal.cssom;

/**
 * The reference by which a style engine finds, reads and removes one of its child nodes.
 */
public interface ChildRef {
}
