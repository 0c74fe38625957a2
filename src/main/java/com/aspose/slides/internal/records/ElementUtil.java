package com.aspose.slides.internal.records;

import com.aspose.slides.internal.records3.Slot;

/**
 * A run-length encoded point type of an EMF+ path: the run count with the Bezier flag in the
 * first byte, the point type in the second.
 */
public class ElementUtil extends Slot {
    private final int value;

    public ElementUtil(int value) {
        this.value = value & 0xFFFF;
    }

    public final int value() {
        return value;
    }
}
