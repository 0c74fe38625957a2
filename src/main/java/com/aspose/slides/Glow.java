package com.aspose.slides;

/**
 * A coloured glow around the shape, its radius in points.
 */
public class Glow implements IGlow, IVersioned, EffectWrapper
{
    private final PresentationParent parent;
    private double radius;
    private final ColorFormatImpl color;
    private long version;

    Glow(PresentationParent parent)
    {
        this.parent = parent;
        this.color = new ColorFormatImpl(this);
    }

    public final double getRadius()
    {
        return radius;
    }

    public final void setRadius(double value)
    {
        radius = value;
        version++;
    }

    public final IColorFormat getColor()
    {
        return color;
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
        return (version + (color.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }

    /**
     * Equal when every value and the colour is equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof Glow))
            return false;
        Glow other = (Glow) obj;
        return Double.compare(radius, other.radius) == 0
                && color.equals(other.color);
    }

    @Override
    public int hashCode()
    {
        return Double.hashCode(radius);
    }

    /**
     * The resolved data of the effect.
     */
    public final IEffectEffectiveData getEffective()
    {
        return new GlowEffectiveData(this);
    }
}
