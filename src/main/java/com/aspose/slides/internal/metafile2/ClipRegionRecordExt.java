/*
 * Stores a clip-region record that carries a single point, region, on top of the base bounds
 * record, with matching equals and hashCode.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.ms.System.ObjectUtil;

public class ClipRegionRecordExt extends EmfBoundsRecord {

    /**
     * Starts as a fresh Point2, so getRegion returns an object even before setRegion is called,
     * unless null is set explicitly.
     */
    private Point2 region = new Point2();

    public ClipRegionRecordExt(RecordHeader recordHeader) {
        super(recordHeader);
    }

    public final Point2 getRegion() {
        return region;
    }

    public final void setRegion(Point2 value) {
        region = value;
    }

    protected final boolean equalsFields(ClipRegionRecordExt other) {
        return super.equalsFields(other) && ObjectUtil.areEqual(region, other.region);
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
            // Runtime types must be identical for equality.
            return false;
        }
        return equalsFields((ClipRegionRecordExt) obj);
    }

    @Override
    public int hashCode() {
        // Combines the base hash times 397 with the region's hash, or with 0 when region is null.
        return (super.hashCode() * 397) ^ ((region != null) ? region.hashCode() : 0);
    }

}
