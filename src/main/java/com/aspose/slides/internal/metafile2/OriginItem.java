/*
 * Keeps one Point2 origin next to the EmfBoundsRecord base fields and adds it to the base
 * toString, equals and hashCode.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class OriginItem extends EmfBoundsRecord {
    public OriginItem(RecordHeader header) {
        super(header);
    }

    private Point2 origin;

    public final Point2 getOrigin() {
        return origin;
    }

    public final void setOrigin(Point2 value) {
        origin = value;
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, Origin: {1}", super.toString(), getOrigin());
    }

    /**
     * The base fields are checked before the origin, and ObjectUtil.areEqual decides whether the
     * origins match.
     */
    protected final boolean isEqualTo(OriginItem other) {
        return super.isEqualTo(other)
                && ObjectUtil.areEqual(origin, other.origin);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        // If both sides are the same reference, this returns true before any field is compared.
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return isEqualTo((OriginItem) obj);
    }

    @Override
    public int hashCode() {
        // For example, a base hash of 4 and an origin hash of 1 give 4*397 = 1588, and 1588 XOR 1
        // = 1589.
        return super.hashCode() * 397 ^ ((origin != null) ? origin.hashCode() : 0);
    }
}
