package com.aspose.slides.internal.records3;

/**
 * An EMF+ brush or pen (solid, hatch, texture, gradient brushes and pens). The converters dispatch on the concrete type.
 */
public abstract class Element {
}
