/*
 * Stores eighteen drawing attributes on an EmfBoundsRecord base: pen, fill and stroke values, five
 * long flag words, composite and blend modes and a font slot. Each is exposed by a plain getter
 * and setter with no validation. Equality and hashing are the only behaviour. equals admits an
 * object of the same runtime type and delegates to fieldsEqual, and hashCode folds the same set of
 * values.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.emf.Matrix;
import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.ms.System.ObjectUtil;

public class GraphicsState extends EmfBoundsRecord {
    private IntBounds hatchStyle;

    public final IntBounds getHatchStyle() {
        return hatchStyle;
    }

    public final void setHatchStyle(IntBounds value) {
        hatchStyle = value;
    }

    private int penWidth;

    public final int getPenWidth() {
        return penWidth;
    }

    public final void setPenWidth(int value) {
        penWidth = value;
    }

    private int lineCap;

    public final int getLineCap() {
        return lineCap;
    }

    public final void setLineCap(int value) {
        lineCap = value;
    }

    private int lineJoin;

    public final int getLineJoin() {
        return lineJoin;
    }

    public final void setLineJoin(int value) {
        lineJoin = value;
    }

    private int dashOffset;

    public final int getDashOffset() {
        return dashOffset;
    }

    public final void setDashOffset(int value) {
        dashOffset = value;
    }

    private PaletteEntry fillBrush;

    public final PaletteEntry getFillBrush() {
        return fillBrush;
    }

    public final void setFillBrush(PaletteEntry value) {
        fillBrush = value;
    }

    private int fillMode;

    public final int getFillMode() {
        return fillMode;
    }

    public final void setFillMode(int value) {
        fillMode = value;
    }

    private int strokeAlpha;

    public final int getStrokeAlpha() {
        return strokeAlpha;
    }

    public final void setStrokeAlpha(int value) {
        strokeAlpha = value;
    }

    private Matrix miterLimit;

    public final Matrix getMiterLimit() {
        return miterLimit;
    }

    public final void setMiterLimit(Matrix value) {
        miterLimit = value;
    }

    private PaletteEntry strokeBrush;

    public final PaletteEntry getStrokeBrush() {
        return strokeBrush;
    }

    public final void setStrokeBrush(PaletteEntry value) {
        strokeBrush = value;
    }

    /**
     * transformFlags and the four long flag fields after it are compared in full by fieldsEqual,
     * but only their low 32 bits enter hashCode.
     */
    private long transformFlags;

    public final long getTransformFlags() {
        return transformFlags;
    }

    public final void setTransformFlags(long value) {
        transformFlags = value;
    }

    private long clipFlags;

    public final long getClipFlags() {
        return clipFlags;
    }

    public final void setClipFlags(long value) {
        clipFlags = value;
    }

    private long textFlags;

    public final long getTextFlags() {
        return textFlags;
    }

    public final void setTextFlags(long value) {
        textFlags = value;
    }

    private long layerFlags;

    public final long getLayerFlags() {
        return layerFlags;
    }

    public final void setLayerFlags(long value) {
        layerFlags = value;
    }

    private long mappingFlags;

    public final long getMappingFlags() {
        return mappingFlags;
    }

    public final void setMappingFlags(long value) {
        mappingFlags = value;
    }

    private int compositeMode;

    public final int getCompositeMode() {
        return compositeMode;
    }

    public final void setCompositeMode(int value) {
        compositeMode = value;
    }

    private int blendMode;

    public final int getBlendMode() {
        return blendMode;
    }

    public final void setBlendMode(int value) {
        blendMode = value;
    }

    private DibImage font;

    public final DibImage getFont() {
        return font;
    }

    public final void setFont(DibImage value) {
        font = value;
    }

    /**
     * The parent header is passed straight to the EmfBoundsRecord constructor, and every attribute
     * keeps its Java default (0 or null) until set.
     */
    public GraphicsState(RecordHeader parent) {
        super(parent);
    }

    /**
     * Compares the base fields first through equalsFields, then each attribute in declaration
     * order, and the && chain stops at the first mismatch. Object-typed attributes are handed to
     * ObjectUtil.areEqual, and primitives are compared with ==.
     */
    protected final boolean fieldsEqual(GraphicsState other) {
        return super.equalsFields(other)
                && ObjectUtil.areEqual(hatchStyle, other.hatchStyle) && penWidth == other.penWidth
                && lineCap == other.lineCap && lineJoin == other.lineJoin && dashOffset == other.dashOffset
                && ObjectUtil.areEqual(fillBrush, other.fillBrush) && fillMode == other.fillMode && strokeAlpha == other.strokeAlpha
                && ObjectUtil.areEqual(miterLimit, other.miterLimit)
                && ObjectUtil.areEqual(strokeBrush, other.strokeBrush) && transformFlags == other.transformFlags
                && clipFlags == other.clipFlags && textFlags == other.textFlags && layerFlags == other.layerFlags
                && mappingFlags == other.mappingFlags && compositeMode == other.compositeMode
                && blendMode == other.blendMode && ObjectUtil.areEqual(font, other.font);
    }

    /**
     * Null yields false and the same reference yields true before any field is read. The
     * runtime-type check means a subclass instance never equals a plain GraphicsState, and it lets
     * the cast below succeed.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return fieldsEqual((GraphicsState) obj);
    }

    @Override
    public int hashCode() {
        // Starting from the base hash, each of the eighteen attributes is folded in as hash = hash
        // * 397 ^ value, with int overflow wrapping. Null objects count as 0, and long flags are
        // truncated to int. For example, with a base hash of 0, a null hatchStyle and penWidth 2,
        // the first steps give 0 * 397 ^ 0 = 0, then 0 * 397 ^ 2 = 2.
        return (((((((((((((((((super.hashCode() * 397 ^ (hatchStyle != null ? hatchStyle.hashCode() : 0)) * 397
                ^ penWidth) * 397 ^ lineCap) * 397 ^ lineJoin)
                * 397 ^ dashOffset) * 397 ^ (fillBrush != null ? fillBrush.hashCode() : 0)) * 397
                ^ fillMode) * 397 ^ strokeAlpha) * 397 ^ (miterLimit != null ? miterLimit.hashCode() : 0))
                * 397 ^ (strokeBrush != null ? strokeBrush.hashCode() : 0)) * 397
                ^ (int) transformFlags) * 397 ^ (int) clipFlags) * 397 ^ (int) textFlags)
                * 397 ^ (int) layerFlags) * 397 ^ (int) mappingFlags) * 397 ^ compositeMode)
                * 397 ^ blendMode) * 397 ^ (font != null ? font.hashCode() : 0);
    }
}
