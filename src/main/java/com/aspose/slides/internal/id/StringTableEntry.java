package com.aspose.slides.internal.id;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * Holds one decoder string-table slot as a mutable value: its first and last byte, the backward
 * distance to its prefix entry and its length. copyTo and copy give value semantics, and equality
 * and hashing compare all four fields.
 */
public class StringTableEntry extends ValueBase {

    public byte firstChar;
    public byte lastChar;
    public int prefixLength;
    public int stringLength;

    public void copyTo(StringTableEntry target) {

        target.firstChar = firstChar;
        target.lastChar = lastChar;
        target.prefixLength = prefixLength;
        target.stringLength = stringLength;
    }

    public StringTableEntry copy() {
        StringTableEntry newEntry = new StringTableEntry();
        copyTo(newEntry);
        return newEntry;
    }

    @Override
    public Object clone() {
        // Returns a fresh field-by-field copy rather than calling Object.clone.
        return copy();
    }


    private boolean matchesEntry(StringTableEntry other) {
        return other.firstChar == firstChar &&
                other.lastChar == lastChar &&
                other.prefixLength == prefixLength &&
                other.stringLength == stringLength;
    }

    @Override
    public boolean equals(Object obj) {
        // Null never equals an entry, even one with all-zero fields.
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }

        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }

        if (!(obj instanceof StringTableEntry)) {
            return false;
        }

        return matchesEntry((StringTableEntry) obj);
    }

    @Override
    public int hashCode() {
        // The byte fields are sign-extended to int, so a byte above 127 contributes a negative
        // value.
        int hashCode = (int) firstChar;
        hashCode = hashCode * 31 + lastChar;
        hashCode = hashCode * 31 + prefixLength;
        hashCode = hashCode * 31 + stringLength;
        return hashCode;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object arg0) {
        // The argument is cast to StringTableEntry, so any other type throws ClassCastException.
        copyTo((StringTableEntry) arg0);
    }

}
