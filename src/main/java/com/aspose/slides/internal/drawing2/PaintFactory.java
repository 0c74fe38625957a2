/*
 * Creates three SolidBrush paints on demand, from ArgbColor's primary, secondary and default
 * colours. Each getter builds its brush on the first call and returns that same instance
 * afterwards.
 */
package com.aspose.slides.internal.drawing2;

public final class PaintFactory {
    /**
     * The cached brushes are package-visible static fields; once set, they are shared by every
     * caller.
     */
    static SolidBrush primaryPaint;
    static SolidBrush secondaryPaint;
    static SolidBrush defaultPaint;

    public static TransformablePaint getPrimaryPaint() {
        if (primaryPaint == null)
            primaryPaint = new SolidBrush(
                    ArgbColor.getPrimaryColor().toColor());
        return primaryPaint;
    }

    public static TransformablePaint getSecondaryPaint() {
        if (secondaryPaint == null)
            secondaryPaint = new SolidBrush(
                    ArgbColor.getSecondaryColor().toColor());
        return secondaryPaint;
    }

    public static TransformablePaint getDefaultPaint() {
        if (defaultPaint == null)
            defaultPaint = new SolidBrush(
                    ArgbColor.getDefaultColor().toColor());
        return defaultPaint;
    }
}
