package com.aspose.slides.internal.visitor;

/**
 * Base of the visitor interfaces that walk element trees.
 */
public interface Visitor {
}
