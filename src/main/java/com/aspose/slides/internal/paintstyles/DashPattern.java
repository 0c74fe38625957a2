package com.aspose.slides.internal.paintstyles;

import com.aspose.slides.internal.pdf.ValueList;

/**
 * A PDF line dash pattern as the d operator sets it: the array of dash and gap lengths and the
 * phase at which the pattern starts. An empty array means a solid line.
 */
public final class DashPattern {
    private final ValueList array;
    private final int phase;

    public DashPattern(ValueList array, int phase) {
        this.array = array;
        this.phase = phase;
    }

    public ValueList getArray() {
        return array;
    }

    public int getPhase() {
        return phase;
    }
}
