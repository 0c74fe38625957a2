package com.aspose.slides.internal.metafile2;

/**
 * Record with an IntBounds key and two Point2 values. Any of the three may be null, and all three
 * take part in equality and hashing.
 */
public class PropertyRecord extends EmfBoundsRecord {
    private com.aspose.slides.internal.imaging.IntBounds __Key;
    private com.aspose.slides.internal.imaging.Point2 __FirstValue;
    private com.aspose.slides.internal.imaging.Point2 __SecondValue;

    public PropertyRecord(RecordHeader header) {
        super(header);
    }

    public final com.aspose.slides.internal.imaging.IntBounds getKey() {
        return this.__Key;
    }

    public final void setKey(com.aspose.slides.internal.imaging.IntBounds value) {
        this.__Key = value;
    }

    public final com.aspose.slides.internal.imaging.Point2 getFirstValue() {
        return this.__FirstValue;
    }

    public final void setFirstValue(com.aspose.slides.internal.imaging.Point2 value) {
        this.__FirstValue = value;
    }

    public final com.aspose.slides.internal.imaging.Point2 getSecondValue() {
        return this.__SecondValue;
    }

    public final void setSecondValue(com.aspose.slides.internal.imaging.Point2 value) {
        this.__SecondValue = value;
    }

    protected final boolean equalsOther(PropertyRecord other) {
        // Base fields are compared first, then the key, the first value and the second value, each
        // through ObjectUtil.areEqual.
        return super.equalsFields(other)
                && (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.__Key, other.__Key))
                && (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.__FirstValue, other.__FirstValue))
                && (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.__SecondValue, other.__SecondValue));
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // An exact type match is required, so subclasses of PropertyRecord are never equal to a
        // plain PropertyRecord.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsOther(((PropertyRecord) obj));
    }

    @Override
    public int hashCode() {
        // Fields fold in a fixed order as hash = hash * 397 ^ field hash, with null fields
        // contributing 0. Keep this order in step with equalsOther's field set.
        int hash = super.hashCode();
        hash = (hash * 397) ^ (this.__Key != null ? this.__Key.hashCode() : 0);
        hash = (hash * 397) ^ (this.__FirstValue != null ? this.__FirstValue.hashCode() : 0);
        hash = (hash * 397) ^ (this.__SecondValue != null ? this.__SecondValue.hashCode() : 0);
        return hash;
    }
}
