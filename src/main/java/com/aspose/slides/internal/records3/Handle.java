package com.aspose.slides.internal.records3;

/**
 * The boundary of an EMF+ path gradient brush: a path, or a list of points. The converters
 * dispatch on the concrete type.
 */
public abstract class Handle {
}
