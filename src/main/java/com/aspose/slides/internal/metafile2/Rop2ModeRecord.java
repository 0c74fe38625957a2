/*
 * Holds an int rop2 mode on an EmfBoundsRecord base and prints it as a DrawMode value through
 * EnumFormatter. Equality and hashing cover the base fields plus that mode.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.wmfenums.DrawMode;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class Rop2ModeRecord extends EmfBoundsRecord {
    private int rop2Mode;

    public final int getRop2Mode() {
        return rop2Mode;
    }

    public final void setRop2Mode(int value) {
        rop2Mode = value;
    }

    public Rop2ModeRecord(RecordHeader parent) {
        super(parent);
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, Rop2Mode: {1}", super.toString(), EnumFormatter.formatEnum(DrawMode.class, getRop2Mode()));
    }

    protected final boolean fieldsEqual(Rop2ModeRecord other) {
        return super.equalsFields(other) && rop2Mode == other.rop2Mode;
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
        return fieldsEqual((Rop2ModeRecord) obj);
    }

    @Override
    public int hashCode() {
        // Because & binds tighter than ^, only the low 16 bits of rop2Mode are XORed in. A mode of
        // 0x10005 with base hash 0 hashes to 5, the same as mode 5, while equals still compares
        // the full int.
        return (super.hashCode() * 397) ^ rop2Mode & 0xffff;
    }
}
