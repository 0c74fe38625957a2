/*
 * Keeps a preset shadow's preset number, distance, direction and colour, with a counter of edits.
 * Each setter bumps the counter, and getVersion adds the colour's own count, so an edit made only
 * through getShadowColor still changes the result. getEffective wraps the current object in
 * resolved data that reads these values.
 */
package com.aspose.slides;

/**
 * One of the preset shadows, placed by distance in points and direction in degrees.
 */
public class PresetShadow implements IPresetShadow, IVersioned, EffectWrapper
{
    private final PresentationParent parent;
    private float direction;
    private double distance;
    private int preset;
    /**
     * Final and never replaced, so getShadowColor always hands out this same object.
     */
    private final ColorFormatImpl shadowColor;
    private long version;

    PresetShadow(PresentationParent parent)
    {
        this.parent = parent;
        this.shadowColor = new ColorFormatImpl(this);
    }

    public final float getDirection()
    {
        return direction;
    }

    public final void setDirection(float value)
    {
        direction = value;
        // Incremented on every call, even when the value is unchanged, so the count tracks calls
        // rather than differences.
        version++;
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

    public final int getPreset()
    {
        return preset;
    }

    public final void setPreset(int value)
    {
        preset = value;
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
        // The colour's count is cut to 32 bits before adding and the sum after, so 5 plus 3 gives
        // 8, and 0xFFFFFFFF plus 1 wraps to 0.
        return (version + (shadowColor.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }

    /**
     * Equal when every value and the colour is equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof PresetShadow))
            return false;
        PresetShadow other = (PresetShadow) obj;
        return Float.compare(direction, other.direction) == 0
                && Double.compare(distance, other.distance) == 0
                && preset == other.preset
                && shadowColor.equals(other.shadowColor);
    }

    @Override
    public int hashCode()
    {
        // Leaves out the colour that equals tests; equal shadows still hash alike because they
        // match in all three hashed fields.
        return Float.hashCode(direction) ^ Double.hashCode(distance) ^ preset;
    }

    /**
     * The resolved data of the effect.
     */
    public final IEffectEffectiveData getEffective()
    {
        return new PresetShadowEffectiveData(this);
    }
}
