package com.aspose.slides.internal.emfobjects;

import com.aspose.slides.internal.emfplus.RecordVersion;

/**
 * An EMF+ image attributes object: how an image is wrapped over the area it fills, the ARGB
 * color of the area outside it when it is clamped, and whether the clamp is to the object.
 */
public final class ImageAttributesData extends RecordVersion {
    private int wrapMode;
    private int clampColor;
    private int objectClamp;

    public final int getWrapMode() {
        return wrapMode;
    }

    public final void setWrapMode(int value) {
        wrapMode = value;
    }

    public final int getClampColor() {
        return clampColor;
    }

    public final void setClampColor(int value) {
        clampColor = value;
    }

    public final int getObjectClamp() {
        return objectClamp;
    }

    public final void setObjectClamp(int value) {
        objectClamp = value;
    }

    /**
     * Version, two reserved fields, wrap mode, clamp color and object clamp.
     */
    @Override
    public int getSize() {
        return 24;
    }
}
