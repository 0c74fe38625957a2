/*
 * Record that adds one Point2 origin to the EmfBoundsRecord base. toString appends the origin, and
 * equality and hashing extend the base versions with it.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class OriginElement extends EmfBoundsRecord {
    public OriginElement(RecordHeader header) {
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

    protected final boolean isEqualTo(OriginElement other) {
        return super.isEqualTo(other)
                && ObjectUtil.areEqual(origin, other.origin);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // The runtime types must be identical, so an OriginElement and an OriginItem with the same
        // base fields and the same origin are still unequal.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return isEqualTo((OriginElement) obj);
    }

    @Override
    public int hashCode() {
        // Computes (base*397) XOR origin hash, where a null origin adds 0.
        return super.hashCode() * 397 ^ ((origin != null) ? origin.hashCode() : 0);
    }
}
