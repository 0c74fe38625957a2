/*
 * Holds an int stretch mode on an EmfBoundsRecord base and formats it as a StretchMode value in
 * toString. The record gets value equality and a hash over the base fields plus that mode.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.wmfenums.StretchMode;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class StretchModeRecord extends EmfBoundsRecord {
    private int stretchMode;

    public final int getStretchMode() {
        return stretchMode;
    }

    public final void setStretchMode(int value) {
        stretchMode = value;
    }

    public StretchModeRecord(RecordHeader parent) {
        super(parent);
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, StretchMode: {1}", super.toString(), EnumFormatter.formatEnum(StretchMode.class, getStretchMode()));
    }

    protected final boolean fieldsEqual(StretchModeRecord other) {
        // The base fields are checked before the mode, so the mode comparison runs only when
        // equalsFields already matched.
        return super.equalsFields(other) && stretchMode == other.stretchMode;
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
        return fieldsEqual((StretchModeRecord) obj);
    }

    @Override
    public int hashCode() {
        // The whole int is XORed in without a mask, unlike the 16-bit mask in the rop2 record.
        // With base hash 1 and mode 2, the result is 397 ^ 2 = 399.
        return (super.hashCode() * 397) ^ stretchMode;
    }
}
