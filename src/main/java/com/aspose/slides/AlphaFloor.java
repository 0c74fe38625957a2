package com.aspose.slides;

/**
 * Makes every pixel that is not fully opaque fully transparent.
 */
public class AlphaFloor extends ImageTransformOperation implements IAlphaFloor, EffectWrapper
{

    AlphaFloor(PresentationParent parent)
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
            if (p[i + 3] != (byte) 255)
                p[i + 3] = 0;
        }
        return image;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof AlphaFloor;
    }

    @Override
    public int hashCode()
    {
        return 13;
    }

    /**
     * The effect's data; it runs this operation when applied.
     */
    public final IEffectEffectiveData getEffective()
    {
        return EffectEffectiveData.forOperation(this);
    }
}
