package com.aspose.slides;

/**
 * A blur: the radius in points and whether the bounds grow by it. Used both as a shape effect
 * and as an effect of a picture (where the radius counts pixels).
 */
public class Blur extends ImageTransformOperation implements IBlur, EffectWrapper
{
    private double radius;
    private boolean grow;

    Blur(PresentationParent parent)
    {
        super(parent);
    }

    Blur(double radius, boolean grow, PresentationParent parent)
    {
        super(parent);
        this.radius = radius;
        this.grow = grow;
        incrementVersion();
    }

    public final double getRadius()
    {
        return radius;
    }

    public final void setRadius(double value)
    {
        radius = value;
        incrementVersion();
    }

    public final boolean getGrow()
    {
        return grow;
    }

    public final void setGrow(boolean value)
    {
        grow = value;
        incrementVersion();
    }

    /**
     * Blurs all four channels over the radius (three box passes, close to a Gaussian).
     */
    @Override
    RasterImage apply(RasterImage image, IBaseSlide slide, FloatColor color)
    {
        if (radius <= 0)
            return image;
        // the blur takes bitmaps with an alpha channel (32 bits ARGB), not the 32 bits RGB an
        // opaque raster is turned into
        image.markAlpha();
        com.aspose.slides.internal.drawing2.ArcPath bitmap = image.toImage();
        BlurEffect.blurBitmap(bitmap, radius, 3);
        return RasterImage.fromImage(bitmap);
    }

    @Override
    String describe(IBaseSlide slide, FloatColor color)
    {
        return super.describe(slide, color) + " " + radius + " " + grow;
    }

    /**
     * Equal when radius and growth are equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof Blur))
            return false;
        Blur other = (Blur) obj;
        return Double.compare(radius, other.radius) == 0 && grow == other.grow;
    }

    @Override
    public int hashCode()
    {
        return Double.hashCode(radius) ^ Boolean.hashCode(grow);
    }

    /**
     * The effect's data; it runs this operation when applied.
     */
    public final IEffectEffectiveData getEffective()
    {
        return new BlurEffectiveData(this);
    }
}
