package com.aspose.slides.internal.emfplusdata;

import com.aspose.slides.internal.records3.Slot;

/**
 * A path point type held in one byte.
 */
public class ByteSlot extends Slot {
    private byte value;

    public final byte getValue() {
        return this.value;
    }

    public final void setValue(byte value) {
        this.value = value;
    }
}
