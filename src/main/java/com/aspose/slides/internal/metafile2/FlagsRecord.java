/*
 * Abstract base for records that carry one int flags word on top of the header. equals demands the
 * same concrete subclass and equal flags, while hashCode mixes in only the flags' low 16 bits.
 */
package com.aspose.slides.internal.metafile2;

public abstract class FlagsRecord extends RecordHeader {
    private int flags;

    protected FlagsRecord(RecordHeader source) {
        super(source);
    }

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int value) {
        flags = value;
    }

    protected final boolean fieldsEqual(
            com.aspose.slides.internal.metafile2.FlagsRecord other) {
        return super.equalsFields(other) && this.flags == other.flags;
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil
                .typeOf(this)) {
            return false;
        }
        return fieldsEqual((com.aspose.slides.internal.metafile2.FlagsRecord) obj);
    }

    @Override
    public int hashCode() {
        // Masking with 65535 keeps the low 16 bits, so flags 0x10001 and 0x00001 hash alike while
        // equals still separates them.
        return ((super.hashCode() * 397) ^ (this.flags & 65535));
    }
}
