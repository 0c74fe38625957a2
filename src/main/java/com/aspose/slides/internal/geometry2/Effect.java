package com.aspose.slides.internal.geometry2;

/**
 * An effect applied to a text run; settings keep their own copies.
 */
abstract class Effect {
    public abstract Effect copy();
}
