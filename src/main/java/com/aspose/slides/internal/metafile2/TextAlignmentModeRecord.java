/*
 * Holds a long text alignment mode on an EmfBoundsRecord base. The record gets value equality and
 * a hash over the base fields plus that mode.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class TextAlignmentModeRecord extends EmfBoundsRecord {
    private long textAlignmentMode;

    public final long getTextAlignmentMode() {
        return textAlignmentMode;
    }

    public final void setTextAlignmentMode(long value) {
        textAlignmentMode = value;
    }

    public TextAlignmentModeRecord(RecordHeader parent) {
        super(parent);
    }

    @Override
    public String toString() {
        // Unlike the other mode records here, the value is printed as a plain number with no
        // EnumFormatter step.
        return StringHelper.format("{0}, TextAlignmentMode: {1}", super.toString(), getTextAlignmentMode());
    }

    protected final boolean fieldsEqual(TextAlignmentModeRecord other) {
        return super.equalsFields(other) && textAlignmentMode == other.textAlignmentMode;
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
        return fieldsEqual((TextAlignmentModeRecord) obj);
    }

    @Override
    public int hashCode() {
        // The (int) cast keeps the low 32 bits, so modes that differ only above bit 31 share a
        // hash but are not equal.
        return (super.hashCode() * 397) ^ (int) textAlignmentMode;
    }
}
