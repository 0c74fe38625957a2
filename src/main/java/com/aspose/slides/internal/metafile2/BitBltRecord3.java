/*
 * Holds the decoded fields of one bit-block-transfer metafile record: the destination rectangle,
 * the raster operation, the source origin, transform and background colour, the source bitmap and
 * the long values named offBmiSrc, cbBmiSrc, offBitsSrc and cbBitsSrc. A reader or writer fills
 * the record through the setters, and later code reads it back through the getters. equals,
 * hashCode and toString each cover all sixteen fields plus the base record's state, so two records
 * compare equal only when every field matches.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.emf.Matrix;
import com.aspose.slides.internal.wmfenums.ColorUsage;
import com.aspose.slides.internal.gdi.TernaryRasterOperation;
import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class BitBltRecord3 extends EmfBoundsRecord {

    public BitBltRecord3() {
        // 76 is the EMR_BITBLT record type
        setType(76L);
    }

    /**
     * Builds the record from an existing header and passes it unchanged to the base class, so the
     * record type comes from that header rather than from the fixed 76 set by the no-argument
     * constructor.
     */
    public BitBltRecord3(RecordHeader recordHeader) {
        super(recordHeader);
    }

    private IntBounds bounds;
    private int xDest;
    private int yDest;
    private int cxDest;
    private int cyDest;
    /**
     * Kept as a raw long; toString renders it by name through the TernaryRasterOperation enum, and
     * equality compares the number itself.
     */
    private long bitBltRasterOperation;
    private int xSrc;
    private int ySrc;
    private Matrix xformSrc;
    private PaletteEntry bkColorSrc;
    /**
     * Raw long that toString renders through the ColorUsage enum.
     */
    private long usageSrc;
    /**
     * This field and the three after it are plain longs that this class only stores, compares,
     * hashes and prints.
     */
    private long offBmiSrc;
    private long cbBmiSrc;
    private long offBitsSrc;
    private long cbBitsSrc;
    private DibImage sourceBitmap;

    public final IntBounds getBounds() {
        return bounds;
    }

    public final void setBounds(IntBounds value) {
        bounds = value;
    }

    public final int getXDest() {
        return xDest;
    }

    public final void setXDest(int value) {
        xDest = value;
    }

    public final int getYDest() {
        return yDest;
    }

    public final void setYDest(int value) {
        yDest = value;
    }

    public final int getCxDest() {
        return cxDest;
    }

    public final void setCxDest(int value) {
        cxDest = value;
    }

    public final int getCyDest() {
        return cyDest;
    }

    public final void setCyDest(int value) {
        cyDest = value;
    }

    public final long getBitBltRasterOperation() {
        return bitBltRasterOperation;
    }

    public final void setBitBltRasterOperation(long value) {
        bitBltRasterOperation = value;
    }

    public final int getXSrc() {
        return xSrc;
    }

    public final void setXSrc(int value) {
        xSrc = value;
    }

    public final int getYSrc() {
        return ySrc;
    }

    public final void setYSrc(int value) {
        ySrc = value;
    }

    public final Matrix getXformSrc() {
        return xformSrc;
    }

    public final void setXformSrc(Matrix value) {
        xformSrc = value;
    }

    public final PaletteEntry getBkColorSrc() {
        return bkColorSrc;
    }

    public final void setBkColorSrc(PaletteEntry value) {
        bkColorSrc = value;
    }

    public final long getUsageSrc() {
        return usageSrc;
    }

    public final void setUsageSrc(long value) {
        usageSrc = value;
    }

    public final long getOffBmiSrc() {
        return offBmiSrc;
    }

    public final void setOffBmiSrc(long value) {
        offBmiSrc = value;
    }

    public final long getCbBmiSrc() {
        return cbBmiSrc;
    }

    public final void setCbBmiSrc(long value) {
        cbBmiSrc = value;
    }

    public final long getOffBitsSrc() {
        return offBitsSrc;
    }

    public final void setOffBitsSrc(long value) {
        offBitsSrc = value;
    }

    public final long getCbBitsSrc() {
        return cbBitsSrc;
    }

    public final void setCbBitsSrc(long value) {
        cbBitsSrc = value;
    }

    public final DibImage getSourceBitmap() {
        return sourceBitmap;
    }

    public final void setSourceBitmap(DibImage value) {
        sourceBitmap = value;
    }

    @Override
    public String toString() {
        // Placeholders {0} to {16} follow the argument order, so a new field needs both a new
        // placeholder and an argument at the matching position.
        return StringHelper.format("{0}, Bounds: {1}, XDest: {2}, YDest: {3}, CxDest: {4}, CyDest: {5}, BitBltRasterOperation: {6}, XSrc: {7}, YSrc: {8}, XformSrc: {9}, BkColorSrc: {10}, UsageSrc: {11}, OffBmiSrc: {12}, CbBmiSrc: {13}, OffBitsSrc: {14}, CbBitsSrc: {15}, SourceBitmap: {16}",
                super.toString(), bounds, xDest, yDest, cxDest, cyDest, EnumFormatter.formatEnum(TernaryRasterOperation.class, bitBltRasterOperation), xSrc, ySrc, xformSrc, bkColorSrc, EnumFormatter.formatEnum(ColorUsage.class, usageSrc), offBmiSrc, cbBmiSrc, offBitsSrc, cbBitsSrc, sourceBitmap);
    }

    protected final boolean equalsFields(BitBltRecord3 other) {
        // Primitive fields are compared with ==, and object fields through ObjectUtil.areEqual;
        // the base class's equalsFields runs first and short-circuits the rest.
        return super.equalsFields(other) && ObjectUtil.areEqual(bounds, other.bounds) && xDest == other.xDest && yDest == other.yDest && cxDest == other.cxDest && cyDest == other.cyDest && bitBltRasterOperation == other.bitBltRasterOperation && xSrc == other.xSrc && ySrc == other.ySrc && ObjectUtil.areEqual(xformSrc, other.xformSrc) && ObjectUtil.areEqual(bkColorSrc, other.bkColorSrc) && usageSrc == other.usageSrc && offBmiSrc == other.offBmiSrc && cbBmiSrc == other.cbBmiSrc && offBitsSrc == other.offBitsSrc && cbBitsSrc == other.cbBitsSrc && ObjectUtil.areEqual(sourceBitmap, other.sourceBitmap);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is never equal.
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        // The same instance is always equal, without a field comparison.
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // The runtime types must match exactly, so a subclass instance never equals a
        // BitBltRecord3 even when the shared fields agree.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        // The cast is safe here because the type check above has passed.
        return equalsFields((BitBltRecord3) obj);
    }

    @Override
    public int hashCode() {
        // Folds each field into the running value by multiplying by 397 and XOR-ing. Null objects
        // add 0, and long fields add only their low 32 bits through the (int) cast. For example,
        // offBmiSrc values 5 and 0x100000005 contribute the same bits, which is consistent with
        // equals because equal values always hash equally.
        return ((((((((((((((((((((((((((((((super.hashCode() * 397) ^ ((bounds != null) ? bounds.hashCode() : 0)) * 397) ^ xDest) * 397) ^ yDest) * 397) ^ cxDest) * 397) ^ cyDest) * 397) ^ (int) bitBltRasterOperation) * 397) ^ xSrc) * 397) ^ ySrc) * 397) ^ ((xformSrc != null) ? xformSrc.hashCode() : 0)) * 397) ^ ((bkColorSrc != null) ? bkColorSrc.hashCode() : 0)) * 397) ^ (int) usageSrc) * 397) ^ (int) offBmiSrc) * 397) ^ (int) cbBmiSrc) * 397) ^ (int) offBitsSrc) * 397) ^ (int) cbBitsSrc) * 397 ^ ((sourceBitmap != null) ? sourceBitmap.hashCode() : 0);
    }

}
