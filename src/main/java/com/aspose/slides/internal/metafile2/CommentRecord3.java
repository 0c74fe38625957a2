/*
 * Holds a comment record's count, a second flags value, a text string and a raw byte array, on top
 * of the flags record base. Callers fill it through the setters, and equals and hashCode cover all
 * four fields plus the base state.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class CommentRecord3 extends FlagsRecord {

    public CommentRecord3(RecordHeader recordHeader) {
        super(recordHeader);
    }

    private long count;
    private long flags2;
    private String text;
    private byte dataI[];

    public final long getCount() {
        return count;
    }

    public final void setCount(long value) {
        count = value;
    }


    public final long getFlags2() {
        return flags2;
    }

    /**
     * Writes flags2, the value that getFlags2 returns.
     */
    public final void setFlags(long value) {
        flags2 = value;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        text = value;
    }

    /**
     * Returns the stored array reference itself, so changes made by the caller show up in this
     * record's equality and hash.
     */
    public final byte[] getData() {
        return dataI;
    }

    public final void setData(byte[] value) {
        dataI = value;
    }

    protected final boolean equalsFields(CommentRecord3 other) {
        // Text is compared with StringHelper.equalsOrdinal, and the byte array with
        // ArrayComparer.arraysEqual; the base part uses fieldsEqual.
        return super.fieldsEqual(other) && count == other.count && flags2 == other.flags2 && StringHelper.equalsOrdinal(text, other.text) && ArrayComparer.arraysEqual(dataI, other.dataI);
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
        return equalsFields((CommentRecord3) obj);
    }

    @Override
    public int hashCode() {
        // The byte array is hashed through SystemArray2.wrap; the long fields count is truncated
        // by the (int) cast to its low 32 bits, and so is flags2.
        return ((((((super.hashCode() * 397) ^ (int) count) * 397) ^ (int) flags2) * 397) ^ ((text != null) ? text.hashCode() : 0)) * 397 ^ ((dataI != null) ? SystemArray2.wrap(dataI).hashCode() : 0);
    }

}
