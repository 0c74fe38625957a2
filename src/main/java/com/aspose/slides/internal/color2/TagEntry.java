/*
 * Value type for one entry of a profile's tag table: a signature plus the offset and size that
 * locate the tag data. It follows the same pattern as the other ValueBase types here. copyInto
 * copies the three fields, while copy, clone and Clone return a fresh copy through it. equals
 * compares the fields, and toString prints them as bracketed debug text.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

class TagEntry extends ValueBase {
    public int signature;
    public long offset;
    public long size;

    public TagEntry() {
    }

    @Override
    public String toString() {
        MutableString sb = new MutableString();
        sb.appendFormat("[TagSignature={0};", TypeCasts.boxInt(this.signature));
        sb.appendFormat(" Offset={0};", TypeCasts.boxLong(this.offset));
        sb.appendFormat(" Size={0}]", TypeCasts.boxLong(this.size));
        return sb.toString();
    }

    public void copyInto(com.aspose.slides.internal.color2.TagEntry other) {
        com.aspose.slides.internal.color2.TagEntry target = other == null ? new com.aspose.slides.internal.color2.TagEntry() : other;
        target.signature = this.signature;
        target.offset = this.offset;
        target.size = this.size;
    }

    public com.aspose.slides.internal.color2.TagEntry copy() {
        com.aspose.slides.internal.color2.TagEntry result = new com.aspose.slides.internal.color2.TagEntry();
        this.copyInto(result);
        return result;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean isEqualTo(com.aspose.slides.internal.color2.TagEntry other) {
        // Compares field by field; equals filters out null and objects of other types before
        // calling this.
        return other.signature == this.signature && other.offset == this.offset && other.size == this.size;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        } else if (ObjectUtil.areSame(this, obj)) {
            return true;
        } else if (!(obj instanceof com.aspose.slides.internal.color2.TagEntry)) {
            return false;
        } else {
            return this.isEqualTo((com.aspose.slides.internal.color2.TagEntry)obj);
        }
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    /**
     * Casts its argument, so an object that is not a TagEntry throws ClassCastException.
     */
    @Override
    public void CloneTo(Object o) {
        this.copyInto((com.aspose.slides.internal.color2.TagEntry)o);
    }
}
