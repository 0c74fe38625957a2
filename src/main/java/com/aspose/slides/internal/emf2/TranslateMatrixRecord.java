/*
 * Holds x and y offsets, with a post-multiplied flag in bit 13. The body is a fixed 8 bytes for
 * the two floats. Equality requires a matching header and both offsets equal under FloatHelper,
 * and the hash extends the header hash with the offsets.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class TranslateMatrixRecord extends EmfRecord {
    ///#region Fields
    
    private float dx;
    private float dy;

    ///#endregion
    ///#region Properties
    
    public final boolean isPostMultiplied()
    {
        // Tests mask 0x2000 in the header flags.
        return isFlagSet(13);
    }
    
    public final float getDx() {
        return dx;
    }
    public final void setDx(float value) {
        dx = value;
    }
    
    public final float getDy() {
        return dy;
    }
    public final void setDy(float value) {
        dy = value;
    }
    ///#endregion
    ///#region Constructors
    
    public TranslateMatrixRecord() {
        this.setType((short)16429);
    }

    public TranslateMatrixRecord(EmfRecord record) {
        super(record);
    }

    ///#endregion
    ///#region Methods
    
    protected final boolean isOffsetEqual(TranslateMatrixRecord other)
    {
        // Checks the header first, then compares each offset with FloatHelper.equals rather than
        // ==.
        return super.isHeaderEqual(other) && FloatHelper.equals(getDx(), other.getDx()) && FloatHelper.equals(getDy(), other.getDy());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
            return false;
        return isOffsetEqual((TranslateMatrixRecord)obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Folds both offsets into the header hash through FloatHelper, matching the comparison
        // used by equals.
        hashCode = (hashCode * 397) ^ FloatHelper.hashCode(this.getDx());
        hashCode = (hashCode * 397) ^ FloatHelper.hashCode(this.getDy());
        return hashCode;
    }

    @Override
    public String toString()
    {
        return StringHelper.format("{0}, PostMultipledMatrix: {1}, Dx: {2}, Dy: {3}", super.toString(), isPostMultiplied(), getDx(), getDy());
    }

    @Override
    public int getBodySize()
    {
        // Two 4-byte floats, so getRecordSize returns 20 and updateSizes sets a data size of 8.
        return 8;
    }
    
    ///#endregion
}
