/*
 * Shifts the hue of a raster image in place: apply converts each pixel to HSL, moves its hue part
 * of the way along the shorter arc to the target hue, and writes the RGB result back over the same
 * bytes. Hue and amount are fixed at construction, and equality compares only these two values.
 */
package com.aspose.slides;

/**
 * Tint effect: the hue of each pixel moves towards the given hue (a positive amount) or away
 * from it (a negative amount); saturation and luminance stay.
 */
public class Tint extends ImageTransformOperation implements ITint, EffectWrapper {
    /**
     * Degrees, 0 to 360.
     */
    private final float hue;
    /**
     * Percent, -100 to 100.
     */
    private final float amount;

    Tint(float hue, float amount, PresentationParent parent) {
        super(parent);
        this.hue = hue;
        this.amount = amount;
        incrementVersion();
    }

    final float getHue() {
        return hue;
    }

    final float getAmount() {
        return amount;
    }

    @Override
    RasterImage apply(RasterImage image, IBaseSlide slide, FloatColor color) {
        // The percentage becomes a fraction clamped to the range -1 to 1: an amount of 150 gives
        // 1, and -40 gives -0.4.
        float fraction = com.aspose.slides.internal.markup.ExceptionLogger.clamp(amount / 100.0f, -1.0f, 1.0f);
        // Java's % keeps the dividend's sign, so -30 % 360 is -30, and adding 360 gives 330.
        float target = hue % 360.0f;
        if (target < 0.0f) {
            target += 360.0f;
        }
        // pixels are stored as BGRA; alpha is not written
        for (int i = 0; i < image.getPixels().length; i += 4) {
            float[] h = { 0.0f };
            float[] s = { 0.0f };
            float[] l = { 0.0f };
            ColorFormatImpl.rgbToHsl((image.getPixels()[i + 2] & 0xFF) / 255.0f, (image.getPixels()[i + 1] & 0xFF) / 255.0f,
                    (image.getPixels()[i] & 0xFF) / 255.0f, h, s, l);
            // the shorter way round the hue circle, e.g. from 350 towards 10 is +20
            float delta = target - h[0];
            // With a fraction of 1 the hue lands on the target; with -1 it moves the same distance
            // the other way, e.g. hue 350, target 10 and fraction -1 give 330.
            if (delta > 180.0f) {
                delta -= 360.0f;
            } else if (delta < -180.0f) {
                delta += 360.0f;
            }
            // The result is wrapped back into 0 to 360, e.g. 350 + 20 = 370 becomes 10.
            float newHue = (h[0] + delta * fraction) % 360.0f;
            if (newHue < 0.0f) {
                newHue += 360.0f;
            }
            FloatColor newColor = ColorFormatImpl.hslToRgb(newHue, s[0], l[0]);
            // The byte offsets match the read above: offset 2 is red, 1 green and 0 blue, so the
            // channels go back where they came from.
            image.getPixels()[i + 2] = com.aspose.slides.internal.xmlnames.TypeCasts.toByte(newColor.red * 255.0f, 13);
            image.getPixels()[i + 1] = com.aspose.slides.internal.xmlnames.TypeCasts.toByte(newColor.green * 255.0f, 13);
            image.getPixels()[i] = com.aspose.slides.internal.xmlnames.TypeCasts.toByte(newColor.blue * 255.0f, 13);
        }
        return image;
    }

    @Override
    String describe(IBaseSlide slide, FloatColor color) {
        return com.aspose.slides.ms.System.StringHelper.concatObjects(super.describe(slide, color),
                com.aspose.slides.ms.System.FloatHelper.toString(hue), ' ', com.aspose.slides.ms.System.FloatHelper.toString(amount));
    }

    @Override
    public boolean equals(Object obj) {
        // A null or non-Tint argument gives false.
        Tint other = com.aspose.slides.internal.xmlnames.TypeCasts.asType(obj, Tint.class);
        if (other == null) {
            return false;
        }
        return com.aspose.slides.internal.markup.ExceptionLogger.doubleEq(hue, other.hue)
                && com.aspose.slides.internal.markup.ExceptionLogger.doubleEq(amount, other.amount);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * The effect's data; it runs this operation when applied.
     */
    public final IEffectEffectiveData getEffective() {
        return EffectEffectiveData.forOperation(this);
    }
}
