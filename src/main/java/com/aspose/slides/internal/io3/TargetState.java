package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * Holds the renderer an image reads its pixels through; null while no target is bound.
 */
public final class TargetState {
    /**
     * The image whose renderer this is.
     */
    private final RasterContext owner;
    private RasterRenderer current;

    public TargetState(RasterContext owner) {
        if (owner == null) {
            throw new ArgumentNullException("owner");
        }
        this.owner = owner;
    }

    public RasterRenderer getCurrent() {
        return current;
    }

    public void setCurrent(RasterRenderer value) {
        current = value;
    }
}
