package com.aspose.slides.internal.emfplusdata;

import com.aspose.slides.internal.records3.Cell;
import com.aspose.slides.internal.records3.FixedBuffer;

/**
 * An EMF+ bitmap held as a compressed image stream (such as PNG or JPEG), gathered in a buffer.
 */
public class StreamImage extends Cell {
    private FixedBuffer stream;

    public final FixedBuffer getStream() {
        return this.stream;
    }

    public final void setStream(FixedBuffer value) {
        this.stream = value;
    }
}
