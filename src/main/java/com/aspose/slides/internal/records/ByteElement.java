package com.aspose.slides.internal.records;

import com.aspose.slides.internal.records3.Slot;

/**
 * A point type of an EMF+ path stored in one byte: the type in the low 3 bits, the flags above.
 */
public class ByteElement extends Slot {
    private final int value;

    public ByteElement(int value) {
        this.value = value & 0xFF;
    }

    public final int value() {
        return value;
    }
}
