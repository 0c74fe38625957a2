package com.aspose.slides;

/**
 * Turns a picture into black and white: pixels whose luminance is below the threshold (in percent) become black, the others white; the alpha is kept.
 */
public class BiLevel extends ImageTransformOperation implements IBiLevel, EffectWrapper
{
    private float threshold;

    BiLevel(float threshold, PresentationParent parent)
    {
        super(parent);
        this.threshold = threshold;
        incrementVersion();
    }

    public final float getThreshold()
    {
        return threshold;
    }

    /**
     * Pixels are laid out B, G, R, A.
     */
    @Override
    RasterImage apply(RasterImage image, IBaseSlide slide, FloatColor color)
    {
        byte[] p = image.getPixels();
        for (int i = 0; i + 3 < p.length; i += 4)
        {
            float y = (0.299f * (p[i + 2] & 0xFF) + 0.587f * (p[i + 1] & 0xFF) + 0.114f * (p[i] & 0xFF)) / 255f * 100f;
            p[i] = p[i + 1] = p[i + 2] = (byte) (y < threshold ? 0 : 255);
        }
        return image;
    }

    @Override
    String describe(IBaseSlide slide, FloatColor color)
    {
        return super.describe(slide, color) + " " + threshold;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof BiLevel && Float.compare(threshold, ((BiLevel) obj).threshold) == 0;
    }

    @Override
    public int hashCode()
    {
        return Float.hashCode(threshold);
    }

    /**
     * The effect's data; it runs this operation when applied.
     */
    public final IEffectEffectiveData getEffective()
    {
        return EffectEffectiveData.forOperation(this);
    }
}
