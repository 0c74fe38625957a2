/*
 * Carries a count and an array of rectangles alongside the brush id, and exposes flag bit 14 as
 * compressed. The body is 8 fixed bytes plus each rectangle's reported size. Equality and hashing
 * use the brush id, the count and the rectangles, so the header fields take no part.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.emfplus.RectData;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class RectListRecord2 extends BrushRecord {
    ///#region Fields
    
    private long count;
    /**
     * Kept separately from count. Setting one does not change the other.
     */
    private RectData[] rectData;

    ///#endregion
    ///#region Properties
    
    public final boolean isCompressed()
    {
        return isFlagSet(14);
    }
    
    public final long getCount() {
        return count;
    }
    public final void setCount(long value) {
        count = value;
    }
    
    public final RectData[] getRectData() {
        return rectData;
    }
    public final void setRectData(RectData[] value) {
        rectData = value;
    }
    
    ///#endregion
    ///#region Constructors
    
    public RectListRecord2() {
        this.setType((short)16394);
    }

    public RectListRecord2(EmfRecord record) {
        super(record);
    }

    ///#endregion
    ///#region Methods
    
    protected final boolean isRectEqual(RectListRecord2 other)
    {
        // Compares the brush id directly instead of through isBrushEqual. Type, flags and sizes
        // therefore do not affect equality.
        return this.getBrushId() == other.getBrushId() && count == other.count && ArrayComparer.elementsEqual(rectData, other.rectData);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
            return false;
        return isRectEqual((RectListRecord2)obj);
    }

    @Override
    public int hashCode() {
        int hashCode = this.getBrushId();
        // The cast keeps only the low 32 bits of the count.
        hashCode = (hashCode * 397) ^ (int)count;
        hashCode = (hashCode * 397) ^ (rectData != null ? SystemArray2.wrap(rectData).hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString()
    {
        return StringHelper.format("{0}, Count: {1}, RectData: {2}", super.toString(), count, rectData);
    }
    

    @Override
    public int getBodySize()
    {
        // Starts from 8 fixed bytes. Two rectangles of 16 bytes each give 40, for a record of 52,
        // and a null array leaves 8.
        int size = 8;
        if (getRectData() != null)
            for (RectData rect : getRectData())
                size += rect.getSize();
        return size;
    }

    ///#endregion
}
