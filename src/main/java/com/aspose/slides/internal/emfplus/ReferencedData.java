/*
 * Pairs a Brush reference with a numeric id, giving value equality over both, hashing, and a size
 * based on the referenced brush.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.ObjectUtil;

public class ReferencedData extends PrimitiveData {
    private Brush reference;
    private long id;

    public final Brush getReference() {
        return reference;
    }

    public final void setReference(Brush value) {
        reference = value;
    }

    public final long getId() {
        return id;
    }

    public final void setId(long value) {
        id = value;
    }

    protected final boolean fieldsEqual(ReferencedData other) {
        return ObjectUtil.areEqual(reference, other.reference) && id == other.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Both must report the same type from ObjectUtil.typeOf, so a subclass instance does not
        // equal a plain ReferencedData.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return fieldsEqual((ReferencedData) obj);
    }

    @Override
    public int hashCode() {
        // The id gives only its low 32 bits to the hash; a null reference counts as 0.
        return (reference != null ? reference.hashCode() : 0) * 397 ^ (int) id;
    }

    @Override
    public int getSize() {
        // 4 plus the referenced brush's size, so reference must be set; id is not counted
        // separately.
        return 4 + reference.getSize();
    }
}
