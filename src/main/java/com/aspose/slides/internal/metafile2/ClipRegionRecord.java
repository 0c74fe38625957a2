/*
 * Stores a clip-region record as one IntBounds, named header, and two points, source and target,
 * on top of the base bounds record. The fields are set after construction and take part in equals
 * and hashCode together with the base state.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.ms.System.ObjectUtil;

public class ClipRegionRecord extends EmfBoundsRecord {

    public ClipRegionRecord(RecordHeader recordHeader) {
        super(recordHeader);
    }

    private IntBounds header;
    private Point2 source;
    private Point2 target;

    public final IntBounds getHeader() {
        return header;
    }

    public final void setHeader(IntBounds value) {
        header = value;
    }

    public final Point2 getSource() {
        return source;
    }

    public final void setSource(Point2 value) {
        source = value;
    }

    public final Point2 getTarget() {
        return target;
    }

    public final void setTarget(Point2 value) {
        target = value;
    }

    /**
     * Runs the base comparison first, then compares each of the three object fields through
     * ObjectUtil.areEqual.
     */
    protected final boolean equalsFields(ClipRegionRecord other) {
        return super.equalsFields(other) && ObjectUtil.areEqual(header, other.header) && ObjectUtil.areEqual(source, other.source) && ObjectUtil.areEqual(target, other.target);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Exact runtime-type match is required, so subclasses never compare equal to this class.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsFields((ClipRegionRecord) obj);
    }

    @Override
    public int hashCode() {
        // Uses the same 397 multiply-and-XOR chain as the other records; a null field contributes
        // 0.
        return ((((super.hashCode() * 397) ^ ((header != null) ? header.hashCode() : 0)) * 397) ^ ((source != null) ? source.hashCode() : 0)) * 397 ^ ((target != null) ? target.hashCode() : 0);
    }

}
