/*
 * Holds a fixed opacity scale and applies it to raster images: apply multiplies every pixel's
 * alpha byte by amount / 100 and clamps the result, while equals and hashCode go by the amount
 * alone.
 */
package com.aspose.slides;

/**
 * Scales the opacity of every pixel by the amount (in percent, 100 keeps it).
 */
public class AlphaModulateFixed extends ImageTransformOperation implements IAlphaModulateFixed, EffectWrapper
{
    private float amount;
    private AlphaModulateFixedEffectiveData effectiveData;

    /**
     * The effect's resolved data, rebuilt when the effect changed.
     */
    public final AlphaModulateFixedEffectiveData getEffective()
    {
        // Made once on first use; every later call returns the same instance, refreshed through
        // update.
        if (effectiveData == null)
            effectiveData = new AlphaModulateFixedEffectiveData(this);
        effectiveData.update();
        return effectiveData;
    }

    AlphaModulateFixed(float amount, PresentationParent parent)
    {
        super(parent);
        this.amount = amount;
        incrementVersion();
    }

    public final float getAmount()
    {
        return amount;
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
            // The alpha byte is read unsigned; alpha 200 at amount 50 gives 100, at amount 150
            // gives 300, which clamps to 255.
            p[i + 3] = (byte) Math.round(Math.max(0f, Math.min(255f, (p[i + 3] & 0xFF) * amount / 100f)));
        }
        return image;
    }

    @Override
    String describe(IBaseSlide slide, FloatColor color)
    {
        return super.describe(slide, color) + " " + amount;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Float.compare, like Float.hashCode, counts NaN as equal to itself and tells 0.0 from
        // -0.0, so equals and hashCode agree.
        return obj instanceof AlphaModulateFixed && Float.compare(amount, ((AlphaModulateFixed) obj).amount) == 0;
    }

    @Override
    public int hashCode()
    {
        return Float.hashCode(amount);
    }
}
