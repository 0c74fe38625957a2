package com.aspose.slides;

/**
 * A shadow inside the shape edges: blur radius and distance in points, direction in degrees.
 */
public class InnerShadow implements IInnerShadow, IVersioned, EffectWrapper
{
    private final PresentationParent parent;
    private double blurRadius;
    private int direction;
    private double distance;
    private final ColorFormatImpl shadowColor;
    private long version;

    InnerShadow(PresentationParent parent)
    {
        this.parent = parent;
        this.shadowColor = new ColorFormatImpl(this);
    }

    public final double getBlurRadius()
    {
        return blurRadius;
    }

    public final void setBlurRadius(double value)
    {
        blurRadius = value;
        version++;
    }

    public final int getDirection()
    {
        return direction;
    }

    public final void setDirection(int value)
    {
        direction = value;
        version++;
    }

    /**
     * Takes a direction in degrees, rounded to whole degrees.
     */
    public final void setDirection(float value)
    {
        setDirection(Math.round(value));
    }

    public final double getDistance()
    {
        return distance;
    }

    public final void setDistance(double value)
    {
        distance = value;
        version++;
    }

    public final IColorFormat getShadowColor()
    {
        return shadowColor;
    }

    public final PresentationParent getParent_Immediate()
    {
        return parent;
    }

    public final IPresentationComponent getParent_IPresentationComponent()
    {
        IPresentationComponent[] found = { null };
        ParentLookup.findAncestor(IPresentationComponent.class, parent, found);
        return found[0];
    }

    /**
     * The own edits plus those of the colour, as an unsigned 32-bit sum.
     */
    public final long getVersion()
    {
        return (version + (shadowColor.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }

    /**
     * Equal when every value and the colour is equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof InnerShadow))
            return false;
        InnerShadow other = (InnerShadow) obj;
        return Double.compare(blurRadius, other.blurRadius) == 0
                && direction == other.direction
                && Double.compare(distance, other.distance) == 0
                && shadowColor.equals(other.shadowColor);
    }

    @Override
    public int hashCode()
    {
        return Double.hashCode(blurRadius) ^ direction ^ Double.hashCode(distance);
    }

    /**
     * The resolved data of the effect.
     */
    public final IEffectEffectiveData getEffective()
    {
        return new InnerShadowEffectiveData(this);
    }
}
