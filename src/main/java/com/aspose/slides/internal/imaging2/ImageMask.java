package com.aspose.slides.internal.imaging2;

/**
 * The colour key mask of an image: the pixels whose red, green and blue each lie between those of
 * the first (lowest) and the second (highest) colour are not painted. Two masks with the same
 * colours are equal, so images cached by their mask are shared.
 */
public final class ImageMask {
    private final RgbColor first;
    private final RgbColor second;

    public ImageMask(RgbColor first, RgbColor second) {
        this.first = first.copy();
        this.second = second.copy();
    }

    /**
     * The lowest colour of the range.
     */
    public RgbColor getFirst() {
        return first;
    }

    /**
     * The highest colour of the range.
     */
    public RgbColor getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageMask)) {
            return false;
        }
        ImageMask other = (ImageMask) obj;
        return first.equals(other.first) && second.equals(other.second);
    }

    @Override
    public int hashCode() {
        return ((first.red * 31 + first.green) * 31 + first.blue) * 397
                ^ ((second.red * 31 + second.green) * 31 + second.blue);
    }
}
