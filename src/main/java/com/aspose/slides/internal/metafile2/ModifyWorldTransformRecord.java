/*
 * Adds a mode value to the transform record, naming how the world transform is changed, and
 * extends the base equality, hash and text form with it.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.emfenums.ModifyWorldTransformMode;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class ModifyWorldTransformRecord extends TransformRecord {

    public ModifyWorldTransformRecord(RecordHeader recordHeader) {
        super(recordHeader);
    }

    /**
     * Raw long that toString renders by name through the ModifyWorldTransformMode enum.
     */
    private long modifyWorldTransformMode;

    public final long getModifyWorldTransformMode() {
        return modifyWorldTransformMode;
    }

    public final void setModifyWorldTransformMode(long value) {
        modifyWorldTransformMode = value;
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, ModifyWorldTransformMode: {1}", super.toString(), EnumFormatter.formatEnum(ModifyWorldTransformMode.class, modifyWorldTransformMode));
    }

    protected final boolean equalsFields(ModifyWorldTransformRecord other) {
        // Equal only when the base transform fields match and the mode numbers are identical.
        return super.equalsFields(other) && modifyWorldTransformMode == other.modifyWorldTransformMode;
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
        return equalsFields((ModifyWorldTransformRecord) obj);
    }

    @Override
    public int hashCode() {
        // Hashes the mode as its low 32 bits. For example, a base hash of 1 and a mode of 2 give
        // 397 ^ 2 = 399.
        return (super.hashCode() * 397) ^ (int) modifyWorldTransformMode;
    }

}
