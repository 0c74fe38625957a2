package com.aspose.slides;

/**
 * A blur of the shape: the radius in points and whether the bounds grow by it.
 */
public class Blur implements IBlur, IVersioned
{
    private final PresentationParent parent;
    private double radius;
    private boolean grow;
    private long version;

    Blur(PresentationParent parent)
    {
        this.parent = parent;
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

    public final boolean getGrow()
    {
        return grow;
    }

    public final void setGrow(boolean value)
    {
        grow = value;
        version++;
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
     * The own edits, as an unsigned 32-bit sum.
     */
    public final long getVersion()
    {
        return version & 0xFFFFFFFFL;
    }

    /**
     * Equal when every value is equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof Blur))
            return false;
        Blur other = (Blur) obj;
        return Double.compare(radius, other.radius) == 0
                && grow == other.grow;
    }

    @Override
    public int hashCode()
    {
        return Double.hashCode(radius) ^ Boolean.hashCode(grow);
    }
}
