package com.aspose.slides.internal.records3;

/**
 * An EMF+ graphics object other than a brush, an image or an image attribute set. The converters dispatch on the concrete type.
 */
public abstract class Component {
}
