package com.aspose.slides.internal.records3;

import com.aspose.slides.internal.emfplus.TransformMatrix;

/**
 * The optional data of an EMF+ linear gradient brush: its transform and its blends, each null
 * when the brush flags leave it out.
 */
public class Anchor {
    private TransformMatrix transform;
    private Channel[] channels;

    public final TransformMatrix getTransform() {
        return this.transform;
    }

    public final void setTransform(TransformMatrix value) {
        this.transform = value;
    }

    /**
     * The blend factors and preset colors, in the order the record stores them.
     */
    public final Channel[] getChannels() {
        return this.channels;
    }

    public final void setChannels(Channel[] value) {
        this.channels = value;
    }
}
