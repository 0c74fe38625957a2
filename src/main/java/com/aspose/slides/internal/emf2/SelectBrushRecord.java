/*
 * Carries only a brush id, in a fixed 4-byte body, and exposes the low flag byte. Equality and
 * hashing depend on the brush id alone.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.ms.System.ObjectUtil;

public class SelectBrushRecord extends BrushRecord {
    ///#region Fields
    
    ///#endregion
    ///#region Properties
    
    public final byte getFlagsLow()
    {
        // Returns a signed byte, so values above 127 come back negative.
        return getFlagsLowByte();
    }
    ///#endregion
    ///#region Constructors
    
    public SelectBrushRecord() {
        this.setType((short)16403);
    }

    public SelectBrushRecord(EmfRecord record) {
        super(record);
    }

    ///#endregion
    ///#region Methods
    
    protected final boolean isBrushIdEqual(SelectBrushRecord other) {
        // Only the id is compared. Records with different types or flags but the same id are
        // equal.
        return this.getBrushId() == other.getBrushId();
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
            return false;
        return isBrushIdEqual((SelectBrushRecord)obj);
    }

    @Override
    public int hashCode() {
        return this.getBrushId();
    }
    
    @Override
    public int getBodySize()
    {
        // A fixed 4 bytes, so the record size comes to 16.
        return 4;
    }
    
    ///#endregion
}
