package com.aspose.slides;

/**
 * Makes each pixel fully transparent when its opacity (in percent) is below the threshold, else fully opaque.
 */
public class AlphaBiLevel extends ImageTransformOperation implements IAlphaBiLevel, EffectWrapper
{
    private float threshold;

    AlphaBiLevel(float threshold, PresentationParent parent)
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
            p[i + 3] = (byte) ((p[i + 3] & 0xFF) / 255f * 100f < threshold ? 0 : 255);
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
        return obj instanceof AlphaBiLevel && Float.compare(threshold, ((AlphaBiLevel) obj).threshold) == 0;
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
