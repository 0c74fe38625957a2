/*
 * Carries a single long layout-mode value on an EmfBoundsRecord base and prints it through
 * EnumFormatter against the LayoutMode type. Records are compared and hashed by the base fields
 * plus that value.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.wmfenums.LayoutMode;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class LayoutModeRecord extends EmfBoundsRecord {
    private long layoutMode;

    public final long getLayoutMode() {
        return layoutMode;
    }

    public final void setLayoutMode(long value) {
        layoutMode = value;
    }

    public LayoutModeRecord(RecordHeader parent) {
        super(parent);
    }

    @Override
    public String toString() {
        // The value is rendered as a LayoutMode enum by EnumFormatter rather than printed as a raw
        // number, and it is appended after the base description.
        return StringHelper.format("{0}, LayoutMode: {1}", super.toString(), EnumFormatter.formatEnum(LayoutMode.class, getLayoutMode()));
    }

    protected final boolean fieldsEqual(LayoutModeRecord other) {
        return super.equalsFields(other) && layoutMode == other.layoutMode;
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
        return fieldsEqual((LayoutModeRecord) obj);
    }

    @Override
    public int hashCode() {
        // Only the low 32 bits of layoutMode enter the hash. With a base hash of 1 and layoutMode
        // 2, the result is 397 ^ 2 = 399.
        return (super.hashCode() * 397) ^ (int) layoutMode;
    }
}
