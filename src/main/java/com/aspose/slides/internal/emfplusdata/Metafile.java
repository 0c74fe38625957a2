package com.aspose.slides.internal.emfplusdata;

import com.aspose.slides.internal.records3.Container2;
import com.aspose.slides.internal.records3.FixedBuffer;

/**
 * An EMF+ metafile image: the bytes of the embedded metafile, gathered in a buffer.
 */
public class Metafile extends Container2 {
    private FixedBuffer resource;

    public final FixedBuffer getResource() {
        return this.resource;
    }

    public final void setResource(FixedBuffer value) {
        this.resource = value;
    }
}
