/*
 * Stores hue, saturation and luminance adjustments and applies them to a raster image pixel by
 * pixel. apply converts each pixel to HSL, rotates the hue, scales lightness and saturation by
 * percentages clamped to 0..1, and writes the RGB result back into the same image.
 * getEffectiveData builds effective data on demand, and equals compares the three stored values.
 */
package com.aspose.slides;

/**
 * HSL effect.
 * Changes the hue, saturation, and luminance (HSL) of a color.
 */
public class HSL extends ImageTransformOperation implements IHSL, EffectWrapper {

    private float hue;
    private float saturation;
    private float luminance;

    HSL(float hue, float saturation, float luminance, PresentationParent parent) {
        super(parent);

        this.hue = hue;
        this.saturation = saturation;
        this.luminance = luminance;

        incrementVersion();
    }

    @Override
    public final IHSLEffectiveData getEffective() {
        return getEffectiveData();
    }

    private HSLEffectiveData effectiveData;

    /**
     * If fromHsl yields a copy, that copy is returned without being cached, so the lookup runs
     * again on the next call; otherwise one instance is created, kept, and refreshed by update on
     * every call.
     */
    final HSLEffectiveData getEffectiveData() {
        if (effectiveData == null) {
            HSLEffectiveData localCopy = HSLEffectiveData.fromHsl(this);
            if (localCopy != null) {
                return localCopy;
            }

            effectiveData = new HSLEffectiveData(this);
        }
        effectiveData.update();
        return effectiveData;
    }

    final float getHue() {
        return hue;
    }

    final float getSaturation() {
        return saturation;
    }

    final float getLuminance() {
        return luminance;
    }

    @Override
    RasterImage apply(RasterImage image, IBaseSlide parent, FloatColor color) {
        // The percentages act as multipliers: a luminance of 50 halves each pixel's lightness,
        // while 200 doubles it before the clamp caps it at 1.
        float saturationPercent = saturation / 100.0f;
        float luminancePercent = luminance / 100.0f;
        float h = 0.0f;
        float s = 0.0f;
        float l = 0.0f;
        // pixels are stored as BGRA
        for (int i = 0; i < image.getPixels().length; i += 4) {
            FloatColor newColor;
            {
                float[] rh = new float[]{h};
                float[] rl = new float[]{l};
                float[] rs = new float[]{s};
                // Bytes are masked with 0xFF so they read as 0..255; blue is at i, green at i+1
                // and red at i+2, and alpha at i+3 is left untouched. The one-element arrays carry
                // rgbToHsl's outputs back.
                ColorFormatImpl.rgbToHsl((image.getPixels()[i + 2] & 0xFF) / 255.0f, (image.getPixels()[i + 1] & 0xFF) / 255.0f, (image.getPixels()[i] & 0xFF) / 255.0f, rh, rl, rs);
                h = rh[0];
                l = rl[0];
                s = rs[0];
            }

            // Java's % keeps the sign of hue, so a hue of -30 stays -30; a pixel hue of 10 becomes
            // -20, and adding 360 gives 340.
            h += hue % 360.0f;
            if (h < 0.0f) {
                h += 360.0f;
            }

            newColor = ColorFormatImpl.hslToRgb(h, com.aspose.slides.internal.markup.ExceptionLogger.clamp(l * luminancePercent, 0.0f, 1.0f), com.aspose.slides.internal.markup.ExceptionLogger.clamp(s * saturationPercent, 0.0f, 1.0f));
            // Scaled back to 0..255 and stored in place, so the image passed in is changed and
            // then returned.
            image.getPixels()[i + 2] = com.aspose.slides.internal.xmlnames.TypeCasts.toByte(newColor.red * 255.0f, 13);
            image.getPixels()[i + 1] = com.aspose.slides.internal.xmlnames.TypeCasts.toByte(newColor.green * 255.0f, 13);
            image.getPixels()[i] = com.aspose.slides.internal.xmlnames.TypeCasts.toByte(newColor.blue * 255.0f, 13);
        }

        return image;
    }

    @Override
    String describe(IBaseSlide parent, FloatColor baseColor) {
        // Appends hue, saturation and luminance, separated by spaces, after the base description.
        return com.aspose.slides.ms.System.StringHelper.concatObjects(super.describe(parent, baseColor), com.aspose.slides.ms.System.FloatHelper.toString(hue), ' ', com.aspose.slides.ms.System.FloatHelper.toString(saturation), ' ', com.aspose.slides.ms.System.FloatHelper.toString(luminance));
    }

    @Override
    public boolean equals(Object obj) {
        // asType gives null for null or non-HSL objects, so those are never equal.
        HSL other = com.aspose.slides.internal.xmlnames.TypeCasts.asType(obj, HSL.class);
        if (other == null) {
            return false;
        }

        if (com.aspose.slides.ms.System.ObjectUtil.referenceEquals(this, obj)) {
            return true;
        }

        return com.aspose.slides.internal.markup.ExceptionLogger.doubleEq(hue, other.hue) && com.aspose.slides.internal.markup.ExceptionLogger.doubleEq(saturation, other.saturation) && com.aspose.slides.internal.markup.ExceptionLogger.doubleEq(luminance, other.luminance);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
