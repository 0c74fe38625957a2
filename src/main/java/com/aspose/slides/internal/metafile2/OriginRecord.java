/*
 * Stores one Point2 origin and adds it to the base record's text form, equality and hash.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class OriginRecord extends EmfBoundsRecord {
    public OriginRecord(RecordHeader header) {
        super(header);
    }

    private Point2 origin;
    public final Point2 getOrigin() { return origin; }
    public final void setOrigin(Point2 value) { origin = value; }

    @Override
    public String toString() {
        // The text is the base toString output followed by the origin's own string form.
        return StringHelper.format("{0}, Origin: {1}", super.toString(), getOrigin());
    }

    protected final boolean equalsFields(OriginRecord other) {
        // The origin is compared through ObjectUtil.areEqual rather than origin.equals, so this
        // line never calls a method directly on a null origin.
        return super.equalsFields(other)
                && ObjectUtil.areEqual(origin, other.origin);
    }

    @Override public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsFields((OriginRecord)obj);
    }

    @Override public int hashCode() {
        return super.hashCode() * 397
            ^ (origin != null ? origin.hashCode() : 0);
    }
}
