/*
 * Adds a brush id to the shared record header and folds that id into equality, hashing and text
 * output. It also reads and writes flag bit 15 through the header's bit helpers. Subclasses build
 * their own equality checks on isBrushEqual, which compares the header and the id together.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public abstract class BrushRecord extends EmfRecord {
    ///#region Fields
    
    private int brushId;

    ///#endregion
    ///#region Properties
    
    public final boolean isFlag15Set() {
        // Bit 15 is the sign bit of the 16-bit flags. The test still works because the widened
        // short keeps that bit, and the mask 0x8000 picks it out.
        return isFlagSet(15);
    }
    public final void setFlag15(boolean value) {
        setFlag(15, value);
    }
    
    public final int getBrushId() {
        return brushId;
    }
    public final void setBrushId(int value) {
        brushId = value;
    }
    ///#endregion
    ///#region Constructors
    
    protected BrushRecord() {
    }

    protected BrushRecord(EmfRecord record) {
        super(record);
    }

    ///#endregion
    ///#region Methods
    
    protected final boolean isBrushEqual(BrushRecord other) {
        // Compares the header's type, flags, size and data size, then the brush id. The offset and
        // context take no part.
        return super.isHeaderEqual(other) && this.brushId == other.brushId;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
            return false;
        return isBrushEqual((BrushRecord)obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Extends the header hash with the brush id, using the same multiply-by-397-then-XOR step
        // as the other record classes.
        hashCode = (hashCode * 397) ^ this.brushId;
        return hashCode;
    }

    @Override
    public String toString()
    {
        return StringHelper.format("{0}, BrushId: {1}", super.toString(), brushId);
    }

    ///#endregion
}
