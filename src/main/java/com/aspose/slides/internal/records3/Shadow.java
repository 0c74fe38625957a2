package com.aspose.slides.internal.records3;

import com.aspose.slides.internal.emfplusdata.LineCapRecord;

/**
 * The custom start cap data of an EMF+ pen: the line cap drawn at the start of the line.
 */
public class Shadow {
    private LineCapRecord cap;

    public final LineCapRecord getCap() {
        return this.cap;
    }

    public final void setCap(LineCapRecord value) {
        this.cap = value;
    }
}
