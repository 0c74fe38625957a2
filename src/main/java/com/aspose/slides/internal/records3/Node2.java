package com.aspose.slides.internal.records3;

/**
 * An effect node of an EMF+ image effect (a pair of effects, a color effect, a palette). The converters dispatch on the concrete type.
 */
public abstract class Node2 {
    private Object packedValue;

    /**
     * Reads the node from its packed form (inferred from the one override): the base has no packed
     * layout of its own, so it keeps the value as given; a subclass with a layout decodes it.
     */
    public void unpack(Object value) {
        this.packedValue = value;
    }

    /** The packed form last given to the base unpack, or null. */
    public final Object getPackedValue() {
        return this.packedValue;
    }
}
