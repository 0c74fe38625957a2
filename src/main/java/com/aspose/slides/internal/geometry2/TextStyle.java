package com.aspose.slides.internal.geometry2;

/**
 * A style applied at the start or end of a layout; settings keep their own copies.
 */
abstract class TextStyle {
    public abstract TextStyle copy();
}
