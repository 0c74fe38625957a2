/*
 * Pairs a Point2 position with a PaletteEntry colour on an EmfBoundsRecord base. toString lists
 * both after the base text. Equality and hashing cover the base fields plus these two objects, and
 * a null member hashes as 0.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class PixelColorRecord extends EmfBoundsRecord {
    private Point2 pixel;

    public final Point2 getPixel() {
        return pixel;
    }

    public final void setPixel(Point2 value) {
        pixel = value;
    }

    private PaletteEntry color;

    public final PaletteEntry getColor() {
        return color;
    }

    public final void setColor(PaletteEntry value) {
        color = value;
    }

    public PixelColorRecord(RecordHeader parent) {
        super(parent);
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, Pixel: {1}, Color: {2}", super.toString(), getPixel(), getColor());
    }

    protected final boolean fieldsEqual(PixelColorRecord other) {
        // Both members are compared through ObjectUtil.areEqual instead of being checked by
        // reference with ==.
        return super.equalsFields(other) && ObjectUtil.areEqual(pixel, other.pixel) && ObjectUtil.areEqual(color, other.color);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return fieldsEqual((PixelColorRecord) obj);
    }

    @Override
    public int hashCode() {
        // The pixel is folded in first and the colour second, so swapping the order would change
        // every hash this produces.
        return (super.hashCode() * 397 ^ (pixel != null ? pixel.hashCode() : 0)) * 397 ^ (color != null ? color.hashCode() : 0);
    }
}
