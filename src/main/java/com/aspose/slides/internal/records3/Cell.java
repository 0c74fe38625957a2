package com.aspose.slides.internal.records3;

/**
 * An EMF+ image data block (a bitmap or a metafile section). The converters dispatch on the concrete type.
 */
public abstract class Cell {
}
