package com.aspose.slides.internal.geometry2;

/**
 * The border drawn around a text run; settings keep their own copies.
 */
abstract class Border {
    public abstract Border copy();
}
