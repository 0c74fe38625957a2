package com.aspose.slides.internal.records3;

/**
 * An EMF+ image header, which owns its image data block. The converters dispatch on the concrete type.
 */
public abstract class Container2 {
}
