/*
 * Holds an immutable pair of longs that is compared by value, with hashCode and equals written so
 * that pairs can serve as map or set keys.
 */
package com.aspose.slides.internal.pdf;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.LongHelper;

public class LongPair {
    private long First;

    public final long getFirst() {
        return First;
    }

    private void setFirst(long value) {
        First = value;
    }

    private long Second;

    public final long getSecond() {
        return Second;
    }

    private void setSecond(long value) {
        Second = value;
    }

    /**
     * Takes the object number and generation of a reference, each read through getIntValue.
     */
    public LongPair(IndirectReference reference) {
        this(reference.getObjectNumber().getIntValue(), reference.getGeneration().getIntValue());
    }

    public LongPair(long first, long second) {
        setFirst(first);
        setSecond(second);
    }

    /**
     * Adds the two component hashes, so (1, 2) and (2, 1) hash alike; equals still tells them
     * apart.
     */
    public int hashCode() {
        return LongHelper.hashOf(getFirst()) + LongHelper.hashOf(getSecond());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (TypeCasts.isInstance2(obj, LongPair.class)) {
            LongPair sd = TypeCasts.<LongPair>cast(obj, LongPair.class);
            return getFirst() == sd.getFirst() && getSecond() == sd.getSecond();
        }

        return false;
    }
}
