/*
 * Carries a single stack index in a fixed 4-byte body. Equality and hashing rely on the stack
 * index alone, so two records with different headers but the same index are equal.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class RestoreDcRecord extends EmfRecord {
    ///#region Fields
    
    private long stackIndex;

    ///#endregion
    ///#region Properties
    
    public final long getStackIndex() {
        return stackIndex;
    }
    public final void setStackIndex(long value) {
        stackIndex = value;
    }
    ///#endregion
    ///#region Constructors
    
    public RestoreDcRecord() {
        this.setType((short)16425);
    }

    public RestoreDcRecord(EmfRecord record) {
        super(record);
    }

    ///#region Methods
    
    protected final boolean isStackIndexEqual(RestoreDcRecord other) {
        // No header fields are compared, only the index.
        return this.getStackIndex() == other.getStackIndex();
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
            return false;
        return isStackIndexEqual((RestoreDcRecord)obj);
    }

    @Override
    public int hashCode() {
        // The cast keeps the low 32 bits. For example, 0x100000002 hashes to 2.
        int hashCode = (int)this.getStackIndex();
        return hashCode;
    }

    @Override
    public String toString()
    {
        return StringHelper.format("{0}, StackIndex: {1}", super.toString(), getStackIndex());
    }

    @Override
    public int getBodySize()
    {
        // A fixed 4 bytes, so getRecordSize gives 16 and updateSizes sets a data size of 4.
        return 4;
    }
    
    ///#endregion
}
