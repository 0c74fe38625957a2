package com.aspose.slides;

/**
 * Turns a picture into shades of grey (by luminance: 0.299 red, 0.587 green, 0.114 blue); the alpha is kept.
 */
public class GrayScale extends ImageTransformOperation implements IGrayScale, EffectWrapper
{

    GrayScale(PresentationParent parent)
    {
        super(parent);
        incrementVersion();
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
            int y = Math.round(0.299f * (p[i + 2] & 0xFF) + 0.587f * (p[i + 1] & 0xFF) + 0.114f * (p[i] & 0xFF));
            p[i] = p[i + 1] = p[i + 2] = (byte) Math.min(255, y);
        }
        return image;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof GrayScale;
    }

    @Override
    public int hashCode()
    {
        return 9;
    }

    /**
     * The effect's data; it runs this operation when applied.
     */
    public final IEffectEffectiveData getEffective()
    {
        return EffectEffectiveData.forOperation(this);
    }
}
