package com.aspose.slides.internal.imagecache;

/**
 * A cache key part for an image reduced by the given dividers along x and y.
 */
public final class ScaleKeyPart {
    private final double dividerX;
    private final double dividerY;

    public ScaleKeyPart(double dividerX, double dividerY) {
        this.dividerX = dividerX;
        this.dividerY = dividerY;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ScaleKeyPart && Double.compare(dividerX, ((ScaleKeyPart) obj).dividerX) == 0
                && Double.compare(dividerY, ((ScaleKeyPart) obj).dividerY) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(dividerX) * 31 + Double.hashCode(dividerY);
    }
}
