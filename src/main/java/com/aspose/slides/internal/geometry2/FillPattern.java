package com.aspose.slides.internal.geometry2;

/**
 * The fill pattern of a text run; settings keep their own copies.
 */
abstract class FillPattern {
    public abstract FillPattern copy();
}
