package com.aspose.slides.internal.geometry2;

/**
 * A fill of a line or text run; styles keep their own copies.
 */
abstract class Fill {
    public abstract Fill copy();
}
