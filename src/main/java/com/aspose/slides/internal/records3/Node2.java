package com.aspose.slides.internal.records3;

/**
 * An effect node of an EMF+ image effect (a pair of effects, a color effect, a palette). The converters dispatch on the concrete type.
 */
public abstract class Node2 {
}
