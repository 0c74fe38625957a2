package com.aspose.slides.internal.geometry2;

/**
 * How a layout gets its vertical offset: inherited, a percentage of the base, or an absolute length.
 */
abstract class LengthKind {
    public abstract LengthKind copy();
}
