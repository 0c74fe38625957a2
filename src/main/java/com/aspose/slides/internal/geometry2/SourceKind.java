package com.aspose.slides.internal.geometry2;

/**
 * How a layout gets its start style: inherited from the base settings or given as a value.
 */
abstract class SourceKind {
    public abstract SourceKind copy();
}
