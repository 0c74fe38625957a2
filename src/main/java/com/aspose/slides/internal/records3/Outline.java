package com.aspose.slides.internal.records3;

import com.aspose.slides.internal.emfplusdata.LineCapRecord;

/**
 * The custom end cap data of an EMF+ pen: the line cap drawn at the end of the line.
 */
public class Outline {
    private LineCapRecord cap;

    public final LineCapRecord getCap() {
        return this.cap;
    }

    public final void setCap(LineCapRecord value) {
        this.cap = value;
    }
}
