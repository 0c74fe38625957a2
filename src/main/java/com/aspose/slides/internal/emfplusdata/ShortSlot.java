package com.aspose.slides.internal.emfplusdata;

import com.aspose.slides.internal.records3.Slot;

/**
 * A path point type read as a 16-bit value; its low byte is the type.
 */
public class ShortSlot extends Slot {
    private short value;

    public final short getValue() {
        return this.value;
    }

    public final void setValue(short value) {
        this.value = value;
    }
}
