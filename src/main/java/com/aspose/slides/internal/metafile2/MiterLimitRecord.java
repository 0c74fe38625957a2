/*
 * Carries one float limit on an EmfBoundsRecord base, prints it after the base description, and
 * compares records by the base fields plus the float.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class MiterLimitRecord extends EmfBoundsRecord {
    private float miterLimit;

    public final float getMiterLimit() {
        return miterLimit;
    }

    public final void setMiterLimit(float value) {
        miterLimit = value;
    }

    public MiterLimitRecord(RecordHeader parent) {
        super(parent);
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, MiterLimit: {1}", super.toString(), getMiterLimit());
    }

    protected final boolean fieldsEqual(MiterLimitRecord other) {
        // The float is compared with ==, so both sides must hold exactly the same value, with no
        // tolerance.
        return super.equalsFields(other) && miterLimit == other.miterLimit;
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
        return fieldsEqual((MiterLimitRecord) obj);
    }

    @Override
    public int hashCode() {
        // The float is converted to an int by TypeCasts.toInt32 before being XORed into the base
        // hash times 397.
        return (super.hashCode() * 397) ^ TypeCasts.toInt32(miterLimit, 13);
    }
}
