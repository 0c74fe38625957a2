/*
 * Holds one long value on an EmfBoundsRecord base with no toString override, so its printed form
 * is whatever the base provides. Equality and hashing cover the base fields plus the value.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.ms.System.ObjectUtil;

public class ValueRecord3 extends EmfBoundsRecord {
    private long value;

    public final long getValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = value;
    }

    public ValueRecord3(RecordHeader parent) {
        super(parent);
    }

    protected final boolean fieldsEqual(ValueRecord3 other) {
        return super.equalsFields(other) && value == other.value;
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
        return fieldsEqual((ValueRecord3) obj);
    }

    @Override
    public int hashCode() {
        // With base hash 0 and value 0x1_0000_0007, the cast leaves 7, giving 0 ^ 7 = 7.
        return (super.hashCode() * 397) ^ (int) value;
    }
}
