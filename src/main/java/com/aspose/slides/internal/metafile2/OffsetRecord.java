/*
 * Attaches a single Point2 offset directly to a record header, not to a bounds record, and
 * includes that offset in toString, equals and hashCode.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class OffsetRecord extends RecordHeader {

    public OffsetRecord(RecordHeader recordHeader) {
        super(recordHeader);
    }

    private Point2 offset3;

    /**
     * The getter is named getOffset2 and the setter setOffset; both use the field offset3.
     */
    public final Point2 getOffset2() {
        return offset3;
    }

    public final void setOffset(Point2 value) {
        offset3 = value;
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, Offset: {1}", super.toString(), getOffset2());
    }

    protected final boolean equalsFields(OffsetRecord other) {
        return super.equalsFields(other) && ObjectUtil.areEqual(offset3, other.offset3);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Runtime types must be identical for equality.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsFields((OffsetRecord) obj);
    }

    @Override
    public int hashCode() {
        // A null offset contributes 0 to the hash.
        return (super.hashCode() * 397) ^ ((offset3 != null) ? offset3.hashCode() : 0);
    }

}
