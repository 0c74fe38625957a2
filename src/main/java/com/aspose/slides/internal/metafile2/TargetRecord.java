/*
 * Stores one CharacterFormatKey target and folds it into the base record's equality and hash.
 * There is no toString override here, so the target is not added to the text form.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.emf.CharacterFormatKey;
import com.aspose.slides.ms.System.ObjectUtil;

public class TargetRecord extends EmfBoundsRecord {
    public TargetRecord(RecordHeader header) {
        super(header);
    }

    private CharacterFormatKey target;
    public final CharacterFormatKey getTarget() { return target; }
    public final void setTarget(CharacterFormatKey value) { target = value; }

    protected final boolean equalsFields(TargetRecord other) {
        return super.equalsFields(other)
                && ObjectUtil.areEqual(target, other.target);
    }

    @Override public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsFields((TargetRecord)obj);
    }

    @Override public int hashCode() {
        // A null target adds 0, so a record without a target can still be hashed.
        return super.hashCode() * 397
            ^ (target != null ? target.hashCode() : 0);
    }
}
