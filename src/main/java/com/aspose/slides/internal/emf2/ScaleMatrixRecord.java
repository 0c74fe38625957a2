/*
 * Holds x and y scale factors, with a post-multiplied flag in bit 13. The body is a fixed 8 bytes
 * for the two floats. Equality requires a matching header and both factors equal under
 * FloatHelper, and the hash extends the header hash with the two factors.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class ScaleMatrixRecord extends EmfRecord {
    ///#region Fields

    private float sx;
    private float sy;

    ///#endregion
    ///#region Properties

    public final boolean isPostMultiplied()
    {
        // Tests mask 0x2000 in the header flags.
        return isFlagSet(13);
    }

    public final float getSx() {
        return sx;
    }
    public final void setSx(float value) {
        sx = value;
    }

    public final float getSy() {
        return sy;
    }
    public final void setSy(float value) {
        sy = value;
    }
    ///#endregion
    ///#region Constructors

    public ScaleMatrixRecord() {
        this.setType((short)16430);
    }

    public ScaleMatrixRecord(EmfRecord record) {
        super(record);
    }

    ///#endregion
    ///#region Methods

    protected final boolean isScaleEqual(ScaleMatrixRecord other)
    {
        // Checks the header first, then compares each factor with FloatHelper.equals rather than
        // ==.
        return super.isHeaderEqual(other) && FloatHelper.equals(getSx(), other.getSx()) && FloatHelper.equals(getSy(), other.getSy());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
            return false;
        return isScaleEqual((ScaleMatrixRecord)obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Folds both factors into the header hash through FloatHelper, so equal records hash
        // alike.
        hashCode = (hashCode * 397) ^ FloatHelper.hashCode(this.getSx());
        hashCode = (hashCode * 397) ^ FloatHelper.hashCode(this.getSy());
        return hashCode;
    }

    @Override
    public String toString()
    {
        return StringHelper.format("{0}, PostMultipledMatrix: {1}, Sx: {2}, Sy: {3}", super.toString(), isPostMultiplied(), getSx(), getSy());
    }

    @Override
    public int getBodySize()
    {
        // Two 4-byte floats, so getRecordSize returns 20 and updateSizes sets a data size of 8.
        return 8;
    }

    ///#endregion
}
