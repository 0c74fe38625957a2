package com.aspose.slides.internal.emfplus;

/**
 * Linear gradient brush data (MS-EMFPLUS EmfPlusLinearGradientBrushData): brush data flags, wrap
 * mode, the gradient rectangle, start and end colors, two reserved fields and the optional
 * transform and blend patterns.
 */
public class GradientData extends BrushBase {
    private long flags;
    private long wrapMode;
    private RectData rectData;
    private ArgbColor startColor;
    private ArgbColor endColor;
    private TransformBlendData transformData;

    public final long getFlags() {
        return flags;
    }

    public final void setFlags(long value) {
        flags = value;
    }

    public final long getWrapMode() {
        return wrapMode;
    }

    public final void setWrapMode(long value) {
        wrapMode = value;
    }

    public final RectData getRectData() {
        return rectData;
    }

    public final void setRectData(RectData value) {
        rectData = value;
    }

    public final ArgbColor getStartColor() {
        return startColor;
    }

    public final void setStartColor(ArgbColor value) {
        startColor = value;
    }

    public final ArgbColor getEndColor() {
        return endColor;
    }

    public final void setEndColor(ArgbColor value) {
        endColor = value;
    }

    /**
     * The optional data; present only when flags ask for a transform or blend patterns.
     */
    public final TransformBlendData getTransformData() {
        return transformData;
    }

    public final void setTransformData(TransformBlendData value) {
        transformData = value;
    }

    @Override
    public int getSize() {
        // Flags, wrap mode, the rectangle, two colors and two reserved 32-bit fields.
        int result = 8 + (rectData != null ? rectData.getSize() : 16) + 16;
        if (transformData != null) {
            result += transformData.getSize();
        }
        return result;
    }
}
