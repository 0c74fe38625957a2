/*
 * Extends a comment record with a raw privateData byte array. It is built from an existing
 * CommentRecord2 and adds the array to toString, equals and hashCode.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class PrivateDataRecord extends CommentRecord2 {

    /**
     * The super constructor copies from the given comment, and then the data size is copied again
     * explicitly, so the new record reports the same data size as its source.
     */
    public PrivateDataRecord(CommentRecord2 commentRecord) {
        super(commentRecord);
        setDataSize(commentRecord.getDataSize());
    }

    private byte privateData[];

    public final byte[] getPrivateData() {
        return privateData;
    }

    /**
     * Stores the caller's array reference as it is.
     */
    public final void setPrivateData(byte[] value) {
        privateData = value;
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, PrivateData: {1}", super.toString(), privateData);
    }

    protected final boolean equalsFields(PrivateDataRecord other) {
        // Base fields are compared through fieldsEqual, and the array through
        // ArrayComparer.arraysEqual.
        return super.fieldsEqual(other) && ArrayComparer.arraysEqual(privateData, other.privateData);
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
        return equalsFields((PrivateDataRecord) obj);
    }

    @Override
    public int hashCode() {
        // The array is hashed through SystemArray2.wrap, or as 0 when it is null.
        return (super.hashCode() * 397) ^ ((privateData != null) ? SystemArray2.wrap(privateData).hashCode() : 0);
    }

}
