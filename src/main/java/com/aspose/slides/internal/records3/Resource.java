package com.aspose.slides.internal.records3;

/**
 * An EMF+ image attributes or transform object. The converters dispatch on the concrete type.
 */
public abstract class Resource {
}
