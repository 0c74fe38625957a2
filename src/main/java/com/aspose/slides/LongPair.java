/*
 * A mutable pair of longs with value semantics: equality and hashing use both fields. copy, clone,
 * Clone and CloneTo all go through copyTo, which overwrites the target's fields.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

class LongPair extends ValueBase {
    long first;
    long second;

    public LongPair() {
    }

    public void copyTo(LongPair b) {
        b.first = this.first;
        b.second = this.second;
    }

    public LongPair copy() {
        LongPair b = new LongPair();
        copyTo(b);
        return b;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsValue(LongPair b) {
        return (b.first == this.first && b.second == this.second);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        // The instanceof test also accepts subclasses of LongPair.
        if (!(obj instanceof LongPair))
            return false;
        return equalsValue((LongPair) obj);
    }

    @Override
    public int hashCode() {
        // Folds each long into an int the same way Long.hashCode does, then combines them. For
        // first = 1 and second = 2: h = 1, and the result is 31 * 1 + 2 = 33.
        int h = (int) (first ^ (first >>> 32));
        return 31 * h + (int) (second ^ (second >>> 32));
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object o) {
        // Casts without checking, so an argument that is not a LongPair throws ClassCastException.
        copyTo((LongPair) o);
    }
}
