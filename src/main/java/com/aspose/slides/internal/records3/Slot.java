package com.aspose.slides.internal.records3;

/**
 * The type of one point of an EMF+ path (the point types that follow the points). The writers
 * dispatch on the concrete type.
 */
public abstract class Slot {
}
