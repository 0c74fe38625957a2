package com.aspose.slides.internal.geometry2;

/**
 * How a layout gets its font lengths: inherited from the base settings or given as a value.
 */
abstract class FontKind {
    public abstract FontKind copy();
}
