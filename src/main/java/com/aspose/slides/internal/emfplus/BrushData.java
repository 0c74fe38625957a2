/*
 * Carries the fields of a gradient brush and gives them value equality, hashing, a readable dump
 * and a byte size. The fields are flags, a wrap mode, a center color and point, a counted list of
 * surrounding colors, an optional boundary path and optional gradient data. The flags and wrap
 * mode are stored as raw longs and are rendered by name only in toString. getSize adds the sizes
 * that the nested boundary and gradient objects report to a fixed part.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.enums.BrushDataFlags;
import com.aspose.slides.internal.enums.WrapMode;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class BrushData extends BrushBase {
    private long brushDataFlags;
    private long wrapMode;
    private ArgbColor centerColor;
    private FloatPoint centerPointF;
    /**
     * The count is kept apart from the array; the getter and getSize go by it, not by the array
     * length.
     */
    private long surroundingColorCount;
    private ArgbColor[] surroundingColors;
    private PathBase boundaryData;
    private GradientBrushData optionalData;

    public final long getBrushDataFlags() {
        return brushDataFlags;
    }

    public final void setBrushDataFlags(long value) {
        brushDataFlags = value;
    }

    public final long getWrapMode() {
        return wrapMode;
    }

    public final void setWrapMode(long value) {
        wrapMode = value;
    }

    public final ArgbColor getCenterColor() {
        return centerColor;
    }

    public final void setCenterColor(ArgbColor value) {
        centerColor = value;
    }

    public final FloatPoint getCenterPointF() {
        return centerPointF;
    }

    public final void setCenterPointF(FloatPoint value) {
        centerPointF = value;
    }

    public final long getSurroundingColorCount() {
        return surroundingColorCount;
    }

    public final void setSurroundingColorCount(long value) {
        surroundingColorCount = value;
    }

    public final ArgbColor[] getSurroundingColors() {
        // A zero count yields an empty array even when a stored array exists, so callers and
        // toString never see it. equals and hashCode still use the stored field.
        return surroundingColorCount == 0L ? new ArgbColor[]{} : surroundingColors;
    }

    public final void setSurroundingColors(ArgbColor[] value) {
        surroundingColors = value;
    }

    public final PathBase getBoundaryData() {
        return boundaryData;
    }

    public final void setBoundaryData(PathBase value) {
        boundaryData = value;
    }

    public final GradientBrushData getOptionalData() {
        return optionalData;
    }

    public final void setOptionalData(GradientBrushData value) {
        optionalData = value;
    }

    @Override
    public String toString() {
        com.aspose.slides.internal.encoding.MutableString colors = new com.aspose.slides.internal.encoding.MutableString();
        // Iterates the count-filtered view from getSurroundingColors, appending each color with a
        // trailing comma and space.
        for (ArgbColor argbColor : getSurroundingColors()) {
            colors.appendString(StringHelper.concat4(argbColor.toString(), ", "));
        }
        return StringHelper.format(
                "BrushDataFlags: {0}, WrapMode: {1}, CenterColor: {2}, CenterPointF: {3}, SurroundingColorCount: {4}, SurroundingColor: [{5}], BoundaryData: {6}, OptionalData: {7}",
                EnumFormatter.formatEnum(BrushDataFlags.class, brushDataFlags),
                EnumFormatter.formatEnum(WrapMode.class, wrapMode),
                centerColor,
                centerPointF,
                surroundingColorCount,
                colors,
                boundaryData,
                optionalData);
    }

    protected final boolean isEqualTo(BrushData other) {
        // Compares every field, including the raw surrounding array and the count separately, so
        // two brushes with count 0 but different stored arrays are unequal.
        return brushDataFlags == other.brushDataFlags && wrapMode == other.wrapMode
                && ObjectUtil.equals(centerColor, other.centerColor)
                && ObjectUtil.equals(centerPointF, other.centerPointF)
                && surroundingColorCount == other.surroundingColorCount
                && com.aspose.slides.internal.collections.ArrayComparer.areEqual(surroundingColors, other.surroundingColors)
                && ObjectUtil.equals(boundaryData, other.boundaryData)
                && ObjectUtil.equals(optionalData, other.optionalData);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtil.referenceEquals(this, obj)) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a BrushData.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return isEqualTo((BrushData) obj);
    }

    @Override
    public int hashCode() {
        // Long fields are truncated to their low 32 bits. Each step multiplies by 397 and XORs the
        // next field, and a null object adds 0.
        int hashCode = (int) brushDataFlags;
        hashCode = (hashCode * 397) ^ (int) wrapMode;
        hashCode = (hashCode * 397) ^ (centerColor != null ? centerColor.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (centerPointF != null ? centerPointF.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (int) surroundingColorCount;
        hashCode = (hashCode * 397) ^ (surroundingColors != null
                ? SystemArray2.wrap(surroundingColors).hashCode()
                : 0);
        hashCode = (hashCode * 397) ^ (boundaryData != null ? boundaryData.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (optionalData != null ? optionalData.hashCode() : 0);

        return hashCode;
    }

    @Override
    public int getSize() {
        // Fixed 24 bytes plus 4 per surrounding color, with the count and the product kept to 32
        // unsigned bits before the int cast; a count of 3 gives 24 + 12 = 36.
        int result = (int) (24 + ((surroundingColorCount & 0xFFFFFFFFL) * 4 & 0xFFFFFFFFL));

        if (boundaryData != null) {
            result += boundaryData.getSize();
        }

        if (optionalData != null) {
            result += optionalData.getSize();
        }

        return result;
    }
}
