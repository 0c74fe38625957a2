/*
 * Stores the values of one metafile bitmap record: a destination rectangle, a colour value, source
 * origin, size, transform and background colour, a colour-usage code, offsets and byte counts of
 * the source bitmap header and bits, a clip rectangle, a flags word, and two decoded images held
 * as Palette and Mask. Construction passes only the header to the base record, and all other
 * values are set afterwards through the setters. equals and hashCode both fold in the base record
 * and every field. Object fields are compared through ObjectUtil.areEqual, and long fields are cut
 * to their low 32 bits for hashing.
 */
package com.aspose.slides.internal.metafile2;

public class BitBltRecord2 extends EmfBoundsRecord {
    private com.aspose.slides.internal.imaging.IntBounds Bounds;
    private int XDest;
    private int YDest;
    private int CxDest;
    private int CyDest;
    /**
     * Typed as ColorValue rather than as an image. It takes part in equality and hashing through
     * that type's own equals and hashCode.
     */
    private com.aspose.slides.internal.metafile2.ColorValue Dib;
    private int XSrc;
    private int YSrc;
    private com.aspose.slides.internal.emf.Matrix XformSr;
    private com.aspose.slides.internal.imaging.PaletteEntry BkColorSrc;
    private long UsageSrc;
    private long OffBmiSrc;
    private long CbBmiSrc;
    private long OffBitsSrc;
    private long CbBitsSrc;
    private int CySrc;
    private int CxSrc;
    /**
     * The clip edges and Flags are compared in full by equals but cut to their low 32 bits by
     * hashCode. Values differing only above bit 31 therefore hash alike yet stay unequal.
     */
    private long ClipLeft;
    private long ClipTop;
    private long ClipRight;
    private long ClipBottom;
    private long Flags;

    /**
     * Both images are compared with ObjectUtil.areEqual and add 0 to the hash when null; they are
     * the last two values folded into hashCode.
     */
    private com.aspose.slides.internal.imaging.DibImage Palette;
    private com.aspose.slides.internal.imaging.DibImage Mask;

    public BitBltRecord2(RecordHeader source) {
        super(source);
    }

    public final com.aspose.slides.internal.imaging.IntBounds getBounds() {
        return Bounds;
    }

    public final void setBounds(com.aspose.slides.internal.imaging.IntBounds value) {
        Bounds = value;
    }

    public final int getXDest() {
        return XDest;
    }

    public final void setXDest(int value) {
        XDest = value;
    }

    public final int getYDest() {
        return YDest;
    }

    public final void setYDest(int value) {
        YDest = value;
    }

    public final int getCxDest() {
        return CxDest;
    }

    public final void setCxDest(int value) {
        CxDest = value;
    }

    public final int getCyDest() {
        return CyDest;
    }

    public final void setCyDest(int value) {
        CyDest = value;
    }

    public final com.aspose.slides.internal.metafile2.ColorValue getDib() {
        return Dib;
    }

    public final void setDib(com.aspose.slides.internal.metafile2.ColorValue value) {
        Dib = value;
    }

    public final int getXSrc() {
        return XSrc;
    }

    public final void setXSrc(int value) {
        XSrc = value;
    }

    public final int getYSrc() {
        return YSrc;
    }

    public final void setYSrc(int value) {
        YSrc = value;
    }

    public final com.aspose.slides.internal.emf.Matrix getXformSr() {
        return XformSr;
    }

    public final void setXformSr(com.aspose.slides.internal.emf.Matrix value) {
        XformSr = value;
    }

    public final com.aspose.slides.internal.imaging.PaletteEntry getBkColorSrc() {
        return BkColorSrc;
    }

    public final void setBkColorSrc(com.aspose.slides.internal.imaging.PaletteEntry value) {
        BkColorSrc = value;
    }

    public final long getUsageSrc() {
        return UsageSrc;
    }

    public final void setUsageSrc(long value) {
        UsageSrc = value;
    }

    public final long getOffBmiSrc() {
        return OffBmiSrc;
    }

    public final void setOffBmiSrc(long value) {
        OffBmiSrc = value;
    }

    public final long getCbBmiSrc() {
        return CbBmiSrc;
    }

    public final void setCbBmiSrc(long value) {
        CbBmiSrc = value;
    }

    public final long getOffBitsSrc() {
        return OffBitsSrc;
    }

    public final void setOffBitsSrc(long value) {
        OffBitsSrc = value;
    }

    public final long getCbBitsSrc() {
        return CbBitsSrc;
    }

    public final void setCbBitsSrc(long value) {
        CbBitsSrc = value;
    }

    public final int getCySrc() {
        return CySrc;
    }

    public final void setCySrc(int value) {
        CySrc = value;
    }

    public final int getCxSrc() {
        return CxSrc;
    }

    public final void setCxSrc(int value) {
        CxSrc = value;
    }

    public final long getClipLeft() {
        return ClipLeft;
    }

    public final void setClipLeft(long value) {
        ClipLeft = value;
    }

    public final long getClipTop() {
        return ClipTop;
    }

    public final void setClipTop(long value) {
        ClipTop = value;
    }

    public final long getClipRight() {
        return ClipRight;
    }

    public final void setClipRight(long value) {
        ClipRight = value;
    }

    public final long getClipBottom() {
        return ClipBottom;
    }

    public final void setClipBottom(long value) {
        ClipBottom = value;
    }

    public final long getFlags() {
        return Flags;
    }

    public final void setFlags(long value) {
        Flags = value;
    }

    public final com.aspose.slides.internal.imaging.DibImage getPalette() {
        return Palette;
    }

    public final void setPalette(com.aspose.slides.internal.imaging.DibImage value) {
        Palette = value;
    }

    public final com.aspose.slides.internal.imaging.DibImage getMask() {
        return Mask;
    }

    public final void setMask(com.aspose.slides.internal.imaging.DibImage value) {
        Mask = value;
    }

    /**
     * Compares the base record first, then each field in turn, stopping at the first difference.
     * Numeric fields use == and object fields use ObjectUtil.areEqual. The fields checked here
     * match, one for one, the fields hashCode mixes in.
     */
    protected final boolean fieldsEqual(
            BitBltRecord2 other) {
        return super.equalsFields(other)
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.Bounds, other.Bounds)
                && this.XDest == other.XDest && this.YDest == other.YDest
                && this.CxDest == other.CxDest && this.CyDest == other.CyDest
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.Dib, other.Dib)
                && this.XSrc == other.XSrc
                && this.YSrc == other.YSrc
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.XformSr, other.XformSr)
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.BkColorSrc, other.BkColorSrc)
                && this.UsageSrc == other.UsageSrc
                && this.OffBmiSrc == other.OffBmiSrc
                && this.CbBmiSrc == other.CbBmiSrc
                && this.OffBitsSrc == other.OffBitsSrc
                && this.CbBitsSrc == other.CbBitsSrc
                && this.CySrc == other.CySrc && this.CxSrc == other.CxSrc
                && this.ClipLeft == other.ClipLeft
                && this.ClipTop == other.ClipTop
                && this.ClipRight == other.ClipRight
                && this.ClipBottom == other.ClipBottom
                && this.Flags == other.Flags
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.Palette, other.Palette)
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.Mask, other.Mask);
    }

    @Override
    public boolean equals(Object obj) {
        // Null is rejected before the identity test, so fieldsEqual always receives a real
        // instance.
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Requires an exact runtime-class match, so a subclass of BitBltRecord2 with the same
        // values is not equal. This keeps equals symmetric across the hierarchy.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil
                .typeOf(this)) {
            return false;
        }
        return fieldsEqual((BitBltRecord2) obj);
    }

    @Override
    public int hashCode() {
        // Uses the same h = (h * 397) ^ next chain as the other records, starting from the base
        // hash, with int overflow wrapping. Example: with a base hash of 0 and null Bounds, XDest
        // 3 gives h = 3, then YDest 1 gives 3*397 ^ 1 = 1191 ^ 1 = 1190.
        return (((((((((((((((((((((((((((((((((((((((((((((((super.hashCode() * 397)
                ^ ((this.Bounds != null) ? this.Bounds.hashCode() : 0)) * 397)
                ^ (this.XDest)) * 397)
                ^ (this.YDest)) * 397)
                ^ (this.CxDest)) * 397)
                ^ (this.CyDest)) * 397)
                ^ ((this.Dib != null) ? this.Dib.hashCode() : 0)) * 397)
                ^ (this.XSrc)) * 397)
                ^ (this.YSrc)) * 397)
                ^ ((this.XformSr != null) ? this.XformSr.hashCode() : 0)) * 397)
                ^ ((this.BkColorSrc != null) ? this.BkColorSrc.hashCode() : 0)) * 397)
                ^ ((int) this.UsageSrc)) * 397)
                ^ ((int) this.OffBmiSrc)) * 397)
                ^ ((int) this.CbBmiSrc)) * 397)
                ^ ((int) this.OffBitsSrc)) * 397)
                ^ ((int) this.CbBitsSrc)) * 397)
                ^ (this.CySrc)) * 397)
                ^ (this.CxSrc)) * 397)
                ^ ((int) this.ClipLeft)) * 397)
                ^ ((int) this.ClipTop)) * 397)
                ^ ((int) this.ClipRight)) * 397)
                ^ ((int) this.ClipBottom)) * 397)
                ^ ((int) this.Flags)) * 397)
                ^ ((this.Palette != null) ? this.Palette.hashCode() : 0)) * 397)
                ^ ((this.Mask != null) ? this.Mask.hashCode() : 0);
    }
}
