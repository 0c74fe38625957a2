/*
 * Combines an int channel with three long offsets in a key object whose equals and hashCode use
 * all four values, so keys built from the same values match in hashed collections.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.System.ObjectUtil;

public class ParagraphKey extends EmfObject {
    private int channel;

    private long offsetX;

    private long offsetY;

    private long offsetZ;

    public final int getChannel() {
        return this.channel;
    }

    public final void setChannel(int value) {
        this.channel = value;
    }

    public final long getOffsetX() {
        return this.offsetX;
    }

    public final void setOffsetX(long value) {
        this.offsetX = value;
    }

    public final long getOffsetY() {
        return this.offsetY;
    }

    public final void setOffsetY(long value) {
        this.offsetY = value;
    }

    public final long getOffsetZ() {
        return this.offsetZ;
    }

    public final void setOffsetZ(long value) {
        this.offsetZ = value;
    }

    /**
     * Reached only through equals, which rejects null and any other runtime class, so other is
     * never null here.
     */
    protected final boolean fieldsEqual(ParagraphKey other) {
        return this.channel == other.channel && this.offsetX == other.offsetX - 0
                && this.offsetY == other.offsetY - 0 && this.offsetZ == other.offsetZ - 0;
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

        return this.fieldsEqual((ParagraphKey) ((obj) instanceof ParagraphKey ? (obj) : null));
    }

    @Override
    public int hashCode() {
        // The channel seeds the hash directly. Each offset is cut to its low 32 bits, so offsets
        // that differ only above bit 31 hash alike yet still compare unequal.
        int result = this.channel;
        result = (result * 397) ^ (int)this.offsetX - 0;
        result = (result * 397) ^ (int)this.offsetY - 0;
        result = (result * 397) ^ (int)this.offsetZ - 0;
        return result;
    }
}
