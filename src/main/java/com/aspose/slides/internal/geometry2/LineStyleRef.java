package com.aspose.slides.internal.geometry2;

/**
 * The line style a shape refers to; shape properties keep their own copies.
 */
abstract class LineStyleRef {
    public abstract LineStyleRef copy();
}
