/*
 * Stores the values of one metafile bitmap record: a destination rectangle, blend settings, source
 * origin and size, a source transform and background colour, a colour-usage code, the offsets and
 * byte counts of the source bitmap header and bits, and the decoded source image. The constructor
 * hands only the header to the base record; every other value stays at zero or null until its
 * setter runs. equals and hashCode fold in the base record's own comparison and hash plus every
 * field. toString lists every field after the base record's text.
 */
package com.aspose.slides.internal.metafile2;

public class AlphaBlendRecord extends EmfBoundsRecord {
    private com.aspose.slides.internal.imaging.IntBounds Bounds;
    private int XDest;
    private int YDest;
    private int CxDest;
    private int CyDest;
    private com.aspose.slides.internal.metafile2.BlendFunction BlendFunction;
    private int XSrc;
    private int YSrc;
    private com.aspose.slides.internal.emf.Matrix XformSr;
    private com.aspose.slides.internal.imaging.PaletteEntry BkColorSrc;
    /**
     * Held as a long and printed by toString as a ColorUsage enum name; equals compares all 64
     * bits, but only the low 32 bits reach hashCode.
     */
    private long UsageSrc;
    /**
     * Offsets and byte counts are stored as given with no range check; like UsageSrc, they are
     * compared in full but hashed through an int cast.
     */
    private long OffBmiSrc;
    private long CbBmiSrc;
    private long OffBitsSrc;
    private long CbBitsSrc;
    private int CySrc;
    private int CxSrc;
    /**
     * Compared through ObjectUtil.areEqual and hashed through its own hashCode, so DibImage's
     * equality rules decide whether two records with this image match.
     */
    private com.aspose.slides.internal.imaging.DibImage SourceBitmap;

    public AlphaBlendRecord(RecordHeader source) {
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

    public final com.aspose.slides.internal.metafile2.BlendFunction getBlendFunction() {
        return BlendFunction;
    }

    public final void setBlendFunction(com.aspose.slides.internal.metafile2.BlendFunction value) {
        BlendFunction = value;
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

    public final com.aspose.slides.internal.imaging.DibImage getSourceBitmap() {
        return SourceBitmap;
    }

    public final void setSourceBitmap(com.aspose.slides.internal.imaging.DibImage value) {
        SourceBitmap = value;
    }

    @Override
    public String toString() {
        // Placeholders are matched by index, not by argument position. The arguments end with
        // CxSrc (16), SourceBitmap (17) and CySrc (18), so the labels still line up. Adding or
        // moving an argument means renumbering the placeholders to match. UsageSrc goes through
        // EnumFormatter, so it prints as a ColorUsage name rather than a raw number.
        return com.aspose.slides.ms.System.StringHelper.format(
                "{0}, Bounds: {1}, XDest: {2}, YDest: {3}, CxDest: {4}, CyDest: {5}, BlendFunction: {6}, XSrc: {7}, YSrc: {8}, XformSr: {9}, BkColorSrc: {10}, UsageSrc: {11}, OffBmiSrc: {12}, CbBmiSrc: {13}, OffBitsSrc: {14}, CbBitsSrc: {15}, CySrc: {18}, CxSrc: {16}, SourceBitmap: {17}",
                super.toString(),
                getBounds(),
                getXDest(),
                getYDest(),
                getCxDest(),
                getCyDest(),
                getBlendFunction(),
                getXSrc(),
                getYSrc(),
                getXformSr(),
                getBkColorSrc(),
                com.aspose.slides.ms.System.EnumFormatter
                        .formatEnum(com.aspose.slides.internal.wmfenums.ColorUsage.class,
                                getUsageSrc()),
                getOffBmiSrc(),
                getCbBmiSrc(),
                getOffBitsSrc(),
                getCbBitsSrc(),
                getCxSrc(),
                getSourceBitmap(),
                getCySrc());
    }

    protected final boolean fieldsEqual(AlphaBlendRecord other) {
        // Checks the base record's equalsFields first, then uses == for numeric fields and
        // ObjectUtil.areEqual for object fields. The && chain stops at the first difference. Every
        // field that hashCode mixes in is also compared here.
        return super.equalsFields(other)
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.Bounds, other.Bounds)
                && this.XDest == other.XDest
                && this.YDest == other.YDest
                && this.CxDest == other.CxDest
                && this.CyDest == other.CyDest
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.BlendFunction,
                        other.BlendFunction)
                && this.XSrc == other.XSrc
                && this.YSrc == other.YSrc
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.XformSr, other.XformSr)
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.BkColorSrc, other.BkColorSrc)
                && this.UsageSrc == other.UsageSrc
                && this.OffBmiSrc == other.OffBmiSrc
                && this.CbBmiSrc == other.CbBmiSrc
                && this.OffBitsSrc == other.OffBitsSrc
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.SourceBitmap, other.SourceBitmap)
                && this.CxSrc == other.CxSrc
                && this.CySrc == other.CySrc
                && this.CbBitsSrc == other.CbBitsSrc;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is never equal. Testing it before the identity check means fieldsEqual
        // never receives null.
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance with identical field
        // values is not equal to a plain AlphaBlendRecord.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this)) {
            return false;
        }
        return fieldsEqual((com.aspose.slides.internal.metafile2.AlphaBlendRecord) obj);
    }

    @Override
    public int hashCode() {
        // Folds each value into a running int as h = (h * 397) ^ value, starting from the base
        // hash; overflow wraps. Null objects add 0, and long fields add only their low 32 bits, so
        // an OffBmiSrc of 4294967301 hashes like 5. Example: from a base hash of 1 with null
        // Bounds and XDest 2, h = (1*397 ^ 0)*397 ^ 2 = 157609 ^ 2 = 157611.
        return (((((((((((((((((((((((((((((((((((super.hashCode() * 397)
                ^ ((this.Bounds != null) ? this.Bounds.hashCode() : 0)) * 397)
                ^ (this.XDest)) * 397)
                ^ (this.YDest)) * 397)
                ^ (this.CxDest)) * 397)
                ^ (this.CyDest)) * 397)
                ^ ((this.BlendFunction != null) ? this.BlendFunction.hashCode()
                        : 0)) * 397)
                ^ (this.XSrc)) * 397)
                ^ (this.YSrc)) * 397)
                ^ ((this.XformSr != null) ? this.XformSr.hashCode() : 0)) * 397)
                ^ ((this.BkColorSrc != null) ? this.BkColorSrc.hashCode() : 0)) * 397)
                ^ ((int) this.UsageSrc)) * 397)
                ^ ((int) this.OffBmiSrc)) * 397)
                ^ ((int) this.CbBmiSrc)) * 397)
                ^ ((int) this.OffBitsSrc)) * 397)
                ^ ((this.SourceBitmap != null) ? this.SourceBitmap.hashCode()
                        : 0)) * 397)
                ^ (this.CxSrc)) * 397)
                ^ (this.CySrc)) * 397)
                ^ ((int) this.CbBitsSrc);
    }
}
