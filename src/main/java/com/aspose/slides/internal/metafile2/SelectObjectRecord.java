/*
 * Stores an object index and a TabStopsKey, named objectDefinition, for an object-selection
 * record, on top of the base bounds record; both take part in equals and hashCode.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.emf.TabStopsKey;
import com.aspose.slides.ms.System.ObjectUtil;

public class SelectObjectRecord extends EmfBoundsRecord {

    public SelectObjectRecord(RecordHeader recordHeader) {
        super(recordHeader);
    }

    /**
     * A long compared with == and hashed by its low 32 bits.
     */
    private long objectIndex;
    private TabStopsKey objectDefinition;

    public final long getObjectIndex() {
        return objectIndex;
    }

    public final void setObjectIndex(long value) {
        objectIndex = value;
    }

    public final TabStopsKey getObjectDefinition() {
        return objectDefinition;
    }

    public final void setObjectDefinition(TabStopsKey value) {
        objectDefinition = value;
    }

    protected final boolean equalsFields(SelectObjectRecord other) {
        // The base comparison runs first, then the index and the definition; the definition is
        // compared through ObjectUtil.areEqual.
        return super.equalsFields(other) && objectIndex == other.objectIndex && ObjectUtil.areEqual(objectDefinition, other.objectDefinition);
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
        return equalsFields((SelectObjectRecord) obj);
    }

    @Override
    public int hashCode() {
        // A null objectDefinition contributes 0 after the index has been folded in.
        return ((super.hashCode() * 397) ^ (int) objectIndex) * 397 ^ ((objectDefinition != null) ? objectDefinition.hashCode() : 0);
    }

}
