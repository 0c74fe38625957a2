package com.aspose.slides;

/**
 * Softens the shape edges over the radius, in points.
 */
public class SoftEdge implements ISoftEdge, IVersioned, EffectWrapper
{
    private final PresentationParent parent;
    private double radius;
    private long version;

    SoftEdge(PresentationParent parent)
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
        if (!(obj instanceof SoftEdge))
            return false;
        SoftEdge other = (SoftEdge) obj;
        return Double.compare(radius, other.radius) == 0;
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
        return new SoftEdgeEffectiveData(this);
    }
}
