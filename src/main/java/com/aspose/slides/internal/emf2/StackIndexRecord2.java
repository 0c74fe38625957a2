/*
 * Carries a single stack index in a fixed 4-byte body. Unlike RestoreDcRecord, equality here also
 * requires a matching header, and the hash builds on the header hash.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class StackIndexRecord2 extends EmfRecord {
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
    
    public StackIndexRecord2() {
        this.setType((short)16422);
    }

    public StackIndexRecord2(EmfRecord record) {
        super(record);
    }
    ///#endregion
    ///#region Methods
    
    protected final boolean isStackIndexEqual(StackIndexRecord2 other) {
        // Checks the header fields first, then the index.
        return super.isHeaderEqual(other) && this.getStackIndex() == other.getStackIndex();
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
            return false;
        return isStackIndexEqual((StackIndexRecord2)obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // The cast keeps only the low 32 bits of the index before it is folded into the header
        // hash.
        hashCode = (hashCode * 397) ^ (int)this.getStackIndex();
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
        // A fixed 4 bytes, so getRecordSize returns 16 and updateSizes sets a data size of 4.
        return 4;
    }
    
    ///#endregion
}
