package com.aspose.slides.internal.fillcache;

/**
 * Target size part of an image cache key: two keys built from the same source differ only when
 * the size they are drawn at differs.
 */
public final class FillPoint {
    private final float width;
    private final float height;

    public FillPoint(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FillPoint)) {
            return false;
        }
        FillPoint other = (FillPoint) obj;
        return Float.compare(width, other.width) == 0 && Float.compare(height, other.height) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(width) + Float.floatToIntBits(height);
    }
}
