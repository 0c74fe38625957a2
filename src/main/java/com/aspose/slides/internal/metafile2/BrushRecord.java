/*
 * Holds a brush record's flags, an array of ScaleKey entries and a raw byte payload on top of the
 * EmfBoundsRecord base, and gives it value semantics. equals accepts only an object of the same
 * runtime type as reported by ObjectUtil.typeOf, then compares the base fields and these three
 * members; hashCode folds the same values.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.emf.ScaleKey;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

public class BrushRecord extends EmfBoundsRecord {
    private long flags;

    public final long getFlags() {
        return flags;
    }

    public final void setFlags(long value) {
        flags = value;
    }

    private ScaleKey[] entries;

    public final ScaleKey[] getEntries() {
        return entries;
    }

    public final void setEntries(ScaleKey[] value) {
        entries = value;
    }

    private byte[] data;

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    public BrushRecord(RecordHeader parent) {
        super(parent);
    }

    protected final boolean fieldsEqual(BrushRecord other) {
        return super.equalsFields(other) && flags == other.flags && ArrayComparer.arraysEqual(entries, other.entries)
                && ArrayComparer.bytesEqual(data, other.data);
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
        return fieldsEqual((BrushRecord) obj);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 397 and XORs in the next value, with int
        // overflow wrapping silently. flags contributes only its low 32 bits through the cast, and
        // a null array adds 0.
        return (((super.hashCode() * 397) ^ (int) flags) * 397 ^ (entries != null ? SystemArray2.wrap(entries).hashCode() : 0)) * 397
                ^ (data != null ? SystemArray2.wrap(data).hashCode() : 0);
    }
}
