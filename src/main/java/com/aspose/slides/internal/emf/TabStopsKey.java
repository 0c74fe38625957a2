/*
 * Holds a mode word, a count and an array of raw int entries, and on first request wraps each raw
 * entry in a ColorRef. Equality and hashing use the mode, the count and the raw array, not the
 * cached ColorRef array.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

public class TabStopsKey extends EmfObject {
    private int mode;

    private int count;

    private ColorRef[] entries;

    private int[] rawEntries;

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int value) {
        // the low word must be 0x300
        if ((value & 0xFFFF) != 768) {
            throw new ArgumentOutOfRangeException("value");
        }

        this.mode = value;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    public final int[] getRawEntries() {
        return this.rawEntries;
    }

    public final void setRawEntries(int[] value) {
        // The cached ColorRef array is dropped only when a different array object arrives. Passing
        // the same array again keeps the cache, even if that array's contents were edited in the
        // meantime.
        if (this.rawEntries != value) {
            this.entries = null;
        }

        this.rawEntries = value;
    }

    public final ColorRef[] getEntries() {
        // Builds the ColorRef array on the first call after the raw entries change. rawEntries
        // must be set first, since building reads its length.
        if (this.entries == null) {
            this.buildEntries();
        }

        return this.entries;
    }

    private void buildEntries() {
        this.entries = new ColorRef[this.rawEntries.length];

        for (int i = 0; i < this.entries.length; i++) {
            this.entries[i] = new ColorRef(this.rawEntries[i]);
        }
    }

    protected final boolean fieldsEqual(TabStopsKey other) {
        return this.mode == other.mode - 0 && this.count == other.count - 0
                && ObjectUtil.areEqual(this.rawEntries, other.rawEntries);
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

        return this.fieldsEqual((TabStopsKey) ((obj) instanceof TabStopsKey ? (obj) : null));
    }

    @Override
    public int hashCode() {
        int result = Int32Helper.hashCodeOf(this.mode);
        result = (result * 397) ^ Int32Helper.hashCodeOf(this.count);
        result = (result * 397) ^ (this.rawEntries != null ? SystemArray2.wrap(this.rawEntries).hashCode() : 0);
        return result;
    }
}
