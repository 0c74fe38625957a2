/*
 * Carries four long metrics and an IntBounds matrix in a key object whose equality and hashing
 * cover all five. Two setters accept only one fixed value each and throw
 * ArgumentOutOfRangeException for anything else; the other setters store whatever they are given.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.ms.System.ObjectUtil;

public class FillFormatKey extends EmfObject {
    private long ascent;

    private long descent;

    private long leading;

    private long lineGap;

    private IntBounds matrix;

    public final long getAscent() {
        return this.ascent;
    }

    /**
     * The value is masked to its low 32 bits before the test. The exception is thrown before the
     * assignment, so a rejected call leaves the previous ascent in place.
     */
    public final void setAscent(long value) {
        // only the value 32 is accepted
        if ((value & 0xFFFFFFFFL) != 32L) {
            throw new ArgumentOutOfRangeException("value");
        }

        this.ascent = value;
    }

    public final long getDescent() {
        return this.descent;
    }

    /**
     * Uses the same check as setAscent, but against 1. Until this setter succeeds, a newly created
     * key still holds the default 0 here.
     */
    public final void setDescent(long value) {
        // only the value 1 is accepted
        if ((value & 0xFFFFFFFFL) != 1L) {
            throw new ArgumentOutOfRangeException("value");
        }

        this.descent = value;
    }

    public final long getLeading() {
        return this.leading;
    }

    public final void setLeading(long value) {
        this.leading = value;
    }

    public final long getLineGap() {
        return this.lineGap;
    }

    public final void setLineGap(long value) {
        this.lineGap = value;
    }

    public final IntBounds getMatrix() {
        return this.matrix;
    }

    public final void setMatrix(IntBounds value) {
        this.matrix = value;
    }

    /**
     * The matrix is compared with ObjectUtil.areEqual rather than by reference, while the four
     * longs are compared directly.
     */
    protected final boolean fieldsEqual(FillFormatKey other) {
        return this.ascent == other.ascent && this.descent == other.descent - 0 && this.leading == other.leading - 0
                && this.lineGap == other.lineGap - 0 && ObjectUtil.areEqual(this.matrix, other.matrix);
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

        return this.fieldsEqual((FillFormatKey) ((obj) instanceof FillFormatKey ? (obj) : null));
    }

    @Override
    public int hashCode() {
        // A null matrix contributes 0, so hashing never dereferences it. Each long keeps only its
        // low 32 bits when it is cast to int.
        int result = (int)this.ascent;
        result = (result * 397) ^ (int)this.descent - 0;
        result = (result * 397) ^ (int)this.leading - 0;
        result = (result * 397) ^ (int)this.lineGap - 0;
        result = (result * 397) ^ (this.matrix != null ? this.matrix.hashCode() : 0);
        return result;
    }
}
