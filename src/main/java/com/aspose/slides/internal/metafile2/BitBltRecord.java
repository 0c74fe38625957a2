/*
 * Holds the values of a bit-block transfer record as plain fields. After the constructor passes
 * the header to the base class, a reader fills these fields through the setters; nothing here
 * validates the values or ties them to each other. equals, equalsFields and hashCode build on the
 * base class's own comparison and hash. Two records therefore match only when they have the same
 * runtime type, equal base fields and equal values here. toString likewise appends every field to
 * the base text and renders the colour-usage and raster-operation numbers through enum formatters.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;

/**
 * Represents a bit-block transfer record.
 
*/
public class BitBltRecord extends EmfBoundsRecord
{
    /**
     * Compared with ObjectUtil.areEqual in equalsFields and hashed as 0 when null.
     */
    private com.aspose.slides.internal.imaging.IntBounds bounds;

    public final com.aspose.slides.internal.imaging.IntBounds getBounds()
    {
        return bounds;
    }

    public final void setBounds(com.aspose.slides.internal.imaging.IntBounds value)
    {
        bounds = value;
    }

    private int xDest;

    public final int getXDest()
    {
        return xDest;
    }

    public final void setXDest(int value)
    {
        xDest = value;
    }

    private int yDest;

    public final int getYDest()
    {
        return yDest;
    }

    public final void setYDest(int value)
    {
        yDest = value;
    }

    private int xSrc;

    public final int getXSrc()
    {
        return xSrc;
    }

    public final void setXSrc(int value)
    {
        xSrc = value;
    }

    private int ySrc;

    public final int getYSrc()
    {
        return ySrc;
    }

    public final void setYSrc(int value)
    {
        ySrc = value;
    }

    private int cxSrc;

    public final int getCxSrc()
    {
        return cxSrc;
    }

    public final void setCxSrc(int value)
    {
        cxSrc = value;
    }

    private int cySrc;

    public final int getCySrc()
    {
        return cySrc;
    }

    public final void setCySrc(int value)
    {
        cySrc = value;
    }

    /**
     * This and the next three values are held as long, but hashCode casts each to int. Only the
     * low 32 bits reach the hash, so 0x100000004 and 4 hash alike while equalsFields, using ==,
     * still tells them apart.
     */
    private long offBmiSrc;

    public final long getOffBmiSrc()
    {
        return offBmiSrc;
    }

    public final void setOffBmiSrc(long value)
    {
        offBmiSrc = value;
    }

    private long cbBmiSrc;

    public final long getCbBmiSrc()
    {
        return cbBmiSrc;
    }

    public final void setCbBmiSrc(long value)
    {
        cbBmiSrc = value;
    }

    private long offBitsSrc;

    public final long getOffBitsSrc()
    {
        return offBitsSrc;
    }

    public final void setOffBitsSrc(long value)
    {
        offBitsSrc = value;
    }

    private long cbBitsSrc;

    public final long getCbBitsSrc()
    {
        return cbBitsSrc;
    }

    public final void setCbBitsSrc(long value)
    {
        cbBitsSrc = value;
    }

    /**
     * Gets the usage of the source color data, formatted as a UsageSrcType value.
     
*/
    private long usageSrc;

    public final long getUsageSrc()
    {
        return usageSrc;
    }

    public final void setUsageSrc(long value)
    {
        usageSrc = value;
    }

    /**
     * Gets the raster operation, formatted as a BitBltRasterOperationType value.
     
*/
    private long bitBltRasterOperation;

    public final long getBitBltRasterOperation()
    {
        return bitBltRasterOperation;
    }

    public final void setBitBltRasterOperation(long value)
    {
        bitBltRasterOperation = value;
    }

    private int cxDest;

    public final int getCxDest()
    {
        return cxDest;
    }

    public final void setCxDest(int value)
    {
        cxDest = value;
    }

    private int cyDest;

    public final int getCyDest()
    {
        return cyDest;
    }

    public final void setCyDest(int value)
    {
        cyDest = value;
    }

    /**
     * Together with bounds, this is the only field compared through ObjectUtil.areEqual rather
     * than ==, so the match depends on DibImage's own equality. A null bitmap hashes as 0.
     */
    private com.aspose.slides.internal.imaging.DibImage sourceBitmap;

    public final com.aspose.slides.internal.imaging.DibImage getSourceBitmap()
    {
        return sourceBitmap;
    }

    public final void setSourceBitmap(com.aspose.slides.internal.imaging.DibImage value)
    {
        sourceBitmap = value;
    }

    /**
     * Only the header reaches the base class; every field here keeps its default of null or zero
     * until a setter is called.
     */
    public BitBltRecord(RecordHeader header)
    {
        super(header);
    }

    public String toString()
    {
        // Placeholders {12} and {13} show usageSrc and bitBltRasterOperation as ColorUsage and
        // TernaryRasterOperation names. The other values are inserted as they are, after the base
        // class's own text in {0}.
        return com.aspose.slides.ms.System.StringHelper.format(
            "{0}, Bounds: {1}, XDest: {2}, YDest: {3}, XSrc: {4}, YSrc: {5}, CxSrc: {6}, CySrc: {7}, OffBmiSrc: {8}, CbBmiSrc: {9}, OffBitsSrc: {10}, CbBitsSrc: {11}, UsageSrc: {12}, BitBltRasterOperation: {13}, CxDest: {14}, CyDest: {15}, SourceBitmap: {16}", 
            super.toString(), 
            getBounds(), 
            getXDest(), 
            getYDest(), 
            getXSrc(), 
            getYSrc(), 
            getCxSrc(), 
            getCySrc(), 
            getOffBmiSrc(), 
            getCbBmiSrc(), 
            getOffBitsSrc(), 
            getCbBitsSrc(), 
            com.aspose.slides.ms.System.EnumFormatter.formatEnum(com.aspose.slides.internal.wmfenums.ColorUsage.class, getUsageSrc()), 
            com.aspose.slides.ms.System.EnumFormatter.formatEnum(com.aspose.slides.internal.gdi.TernaryRasterOperation.class, getBitBltRasterOperation()), 
            getCxDest(), 
            getCyDest(), 
            getSourceBitmap());
    }

    /**
     * Returns a value that indicates whether this instance is equal to a
     * specified other object.
     * 
     * @param obj An object to compare with this instance.
     * @return true if obj equals the type and value of this instance; otherwise, false.
     
*/
    public boolean equals(Object obj)
    {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
            return false;

        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
            return true;

        // Requires the exact same runtime type, so a subclass instance never equals a BitBltRecord
        // even with identical fields, and the cast below cannot fail.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
            return false;

        return equalsFields((BitBltRecord) obj);
    }

    /**
     * Equality comparison implementation
     
*/
    protected final boolean equalsFields(BitBltRecord other)
    {
        // The && chain short-circuits, so a base-class mismatch skips every comparison here.
        // Primitives are compared with ==, object fields with ObjectUtil.areEqual.
        return super.equalsFields(other) && com.aspose.slides.ms.System.ObjectUtil.areEqual(bounds, other.bounds) && xDest == other.xDest && yDest == other.yDest && xSrc == other.xSrc && ySrc == other.ySrc && cxSrc == other.cxSrc && cySrc == other.cySrc && offBmiSrc == other.offBmiSrc && cbBmiSrc == other.cbBmiSrc && offBitsSrc == other.offBitsSrc && cbBitsSrc == other.cbBitsSrc && usageSrc == other.usageSrc && bitBltRasterOperation == other.bitBltRasterOperation && cxDest == other.cxDest && cyDest == other.cyDest && com.aspose.slides.ms.System.ObjectUtil.areEqual(sourceBitmap, other.sourceBitmap);
    }

    /**
     * Computes hash code for current object
     * @return Int representing hash value
     
*/
    public int hashCode()
    {
        int result = super.hashCode();
        // Null bounds contribute 0, so for this step the running value is only multiplied by 397.
        result = result * 397 ^ (bounds != (IntBounds) null ? bounds.hashCode() : 0);
        // Each step is (result * 397) ^ field, because * binds tighter than ^. For example, a
        // running value of 1 with xDest 5 gives 397 ^ 5 = 392, and int overflow over the long
        // chain simply wraps.
        result = result * 397 ^ xDest;
        result = result * 397 ^ yDest;
        result = result * 397 ^ xSrc;
        result = result * 397 ^ ySrc;
        result = result * 397 ^ cxSrc;
        result = result * 397 ^ cySrc;
        result = result * 397 ^ (int)offBmiSrc;
        result = result * 397 ^ (int)cbBmiSrc;
        result = result * 397 ^ (int)offBitsSrc;
        result = result * 397 ^ (int)cbBitsSrc;
        result = result * 397 ^ (int)usageSrc;
        result = result * 397 ^ (int)bitBltRasterOperation;
        result = result * 397 ^ cxDest;
        result = result * 397 ^ cyDest;
        // The order of these steps decides the hash value, so reordering them changes hashes
        // without changing equality.
        result = result * 397 ^ (sourceBitmap != null ? sourceBitmap.hashCode() : 0);

        return result;
    }
}
