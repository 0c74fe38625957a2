package com.aspose.slides.ms.System;

/**
 * The state of a cached value, as a paragraph state holder keeps it beside its paragraph format:
 * whether the value has been computed, and the version of the source it was computed from. A
 * value type: copyTo gives an independent copy.
 */
@StructAttribute
public final class ValueState {
    private boolean set;
    private long version;

    public ValueState() {
    }

    /**
     * Copies this state into the given one.
     */
    public void copyTo(ValueState target) {
        target.set = set;
        target.version = version;
    }
}
