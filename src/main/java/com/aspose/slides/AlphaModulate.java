package com.aspose.slides;

/**
 * Alpha modulate effect: each pixel's opacity is multiplied by the opacity of the effect's
 * container. The container is not kept in the model, so it counts as fully opaque and the
 * opacity of every pixel stays as it is.
 */
public class AlphaModulate extends ImageTransformOperation implements IAlphaModulate, EffectWrapper
{

    AlphaModulate(PresentationParent parent)
    {
        super(parent);
        incrementVersion();
    }

    /**
     * Pixels are laid out B, G, R, A; the alpha byte is scaled by the container's full opacity.
     */
    @Override
    RasterImage apply(RasterImage image, IBaseSlide slide, FloatColor color)
    {
        final int containerAlpha = 255;
        byte[] p = image.getPixels();
        for (int i = 0; i + 3 < p.length; i += 4)
        {
            p[i + 3] = (byte) ((p[i + 3] & 0xFF) * containerAlpha / 255);
        }
        return image;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof AlphaModulate;
    }

    @Override
    public int hashCode()
    {
        return 14;
    }

    /**
     * The effect's data; it runs this operation when applied.
     */
    public final IEffectEffectiveData getEffective()
    {
        return EffectEffectiveData.forOperation(this);
    }
}
