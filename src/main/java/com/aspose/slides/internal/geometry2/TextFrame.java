package com.aspose.slides.internal.geometry2;

/**
 * A text frame setting of a shape; shape properties keep their own copies.
 */
abstract class TextFrame {
    public abstract TextFrame copy();
}
