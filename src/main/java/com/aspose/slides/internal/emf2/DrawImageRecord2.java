/*
 * Describes an image draw: an image-attributes id, a destination rectangle, a source rectangle and
 * the unit of that source. A compressed flag sits in bit 14 and an object id in the low flag byte.
 * The only constructor copies an existing header record, so instances start from a record already
 * read and are filled through the setters. Equality and hashing use just the four payload fields
 * and leave the header out.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.emfplusenums.UnitType;
import com.aspose.slides.internal.emfplus.FontCollection;
import com.aspose.slides.internal.emfplus.RectData;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class DrawImageRecord2 extends EmfRecord {
    ///#region Fields
    
    private long imageAttributesId;
    private RectData rectData;
    private FontCollection srcRect;
    private int srcUnit;

    ///#endregion
    ///#region Properties
    
    public final boolean isCompressed()
    {
        // Tests mask 0x4000 in the header flags.
        return isFlagSet(14);
    }

    public final byte getObjectId()
    {
        // Returns the low 8 flag bits as a signed byte, so ids above 127 come back negative. Mask
        // the result with 0xFF before using it as an index.
        return getFlagsLowByte();
    }
    
    public final long getImageAttributesId() {
        return imageAttributesId;
    }
    public final void setImageAttributesId(long value) {
        imageAttributesId = value;
    }
    
    public final RectData getRectData() {
        return rectData;
    }
    public final void setRectData(RectData value) {
        rectData = value;
    }
    
    public final FontCollection getSrcRect() {
        return srcRect;
    }
    public final void setSrcRect(FontCollection value) {
        srcRect = value;
    }
    
    public final int getSrcUnit() {
        return srcUnit;
    }
    public final void setSrcUnit(int value) {
        srcUnit = value;
    }

    ///#endregion
    ///#region Constructors
    
    public DrawImageRecord2(EmfRecord record) {
        super(record);
    }

    ///#endregion
    ///#region Methods
    
    @Override
    public String toString()
    {
        // The source unit is printed through the UnitType enum formatter.
        return StringHelper.format("{0}, Compressed: {1}, ObjectId: {2}, ImageAttributesId: {3}, RectData: {4}, SrcRect: {5}, SrcUnit: {6}",
            super.toString(), isCompressed(), getObjectId(), getImageAttributesId(), getRectData(), getSrcRect(),
            EnumFormatter.formatEnum(UnitType.class, getSrcUnit()));
    }

    protected final boolean isImageEqual(DrawImageRecord2 other) {
        // Header fields, including the object id held in the flags, are not compared. Two records
        // that differ only in their flags are therefore equal.
        return imageAttributesId == other.imageAttributesId &&
            ObjectUtil.areEqual(rectData, other.rectData) &&
            ObjectUtil.areEqual(srcRect, other.srcRect) &&
            srcUnit == other.srcUnit;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
            return false;
        return isImageEqual((DrawImageRecord2)obj);
    }

    @Override
    public int hashCode() {
        // The cast keeps only the low 32 bits of the id. For example, 0x100000005 contributes 5.
        int hashCode = (int)imageAttributesId;
        hashCode = (hashCode * 397) ^ (rectData != null ? rectData.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (srcRect != null ? srcRect.hashCode() : 0);
        hashCode = (hashCode * 397) ^ srcUnit;
        return hashCode;
    }

    ///#endregion
}
