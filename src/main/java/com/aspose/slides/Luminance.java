package com.aspose.slides;

/**
 * Brightness and contrast of a picture, both in percent from -100 to 100: contrast stretches
 * (or flattens) each colour channel about the middle grey, then brightness shifts it.
 */
public class Luminance extends ImageTransformOperation implements ILuminance, EffectWrapper
{
    private float brightness;
    private float contrast;
    private LuminanceEffectiveData effectiveData;

    Luminance(float brightness, float contrast, PresentationParent parent)
    {
        super(parent);
        this.brightness = brightness;
        this.contrast = contrast;
        incrementVersion();
    }

    final float getBrightness()
    {
        return brightness;
    }

    final float getContrast()
    {
        return contrast;
    }

    /**
     * The effect's resolved data, rebuilt when the effect changed.
     */
    public final LuminanceEffectiveData getEffective()
    {
        if (effectiveData == null)
            effectiveData = new LuminanceEffectiveData(this);
        effectiveData.update();
        return effectiveData;
    }

    /**
     * Pixels are laid out B, G, R, A; the alpha is kept.
     */
    @Override
    RasterImage apply(RasterImage image, IBaseSlide slide, FloatColor color)
    {
        float c = contrast / 100f;
        // a contrast of 100 % would be a step function; 99.9 % stands for it
        float factor = c >= 0 ? 1f / Math.max(1f - c, 0.001f) : 1f + c;
        float shift = brightness / 100f;
        byte[] pixels = image.getPixels();
        for (int i = 0; i + 3 < pixels.length; i += 4)
        {
            for (int k = 0; k < 3; k++)
            {
                float v = ((pixels[i + k] & 0xFF) / 255f - 0.5f) * factor + 0.5f + shift;
                pixels[i + k] = (byte) Math.round(Math.max(0f, Math.min(1f, v)) * 255f);
            }
        }
        return image;
    }

    @Override
    String describe(IBaseSlide slide, FloatColor color)
    {
        return com.aspose.slides.ms.System.StringHelper.concat4(super.describe(slide, color), String.valueOf(brightness),
                " ", String.valueOf(contrast));
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof Luminance))
            return false;
        Luminance other = (Luminance) obj;
        return Float.compare(brightness, other.brightness) == 0 && Float.compare(contrast, other.contrast) == 0;
    }

    @Override
    public int hashCode()
    {
        return Float.hashCode(brightness) * 31 + Float.hashCode(contrast);
    }
}
