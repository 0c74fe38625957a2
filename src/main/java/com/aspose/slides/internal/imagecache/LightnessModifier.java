package com.aspose.slides.internal.imagecache;

/**
 * A cache key part for an image lightened (negative values) or darkened (positive values) by the
 * given shade factor.
 */
public final class LightnessModifier {
    private final int lightness;

    public LightnessModifier(int lightness) {
        this.lightness = lightness;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LightnessModifier && lightness == ((LightnessModifier) obj).lightness;
    }

    @Override
    public int hashCode() {
        return lightness;
    }
}
