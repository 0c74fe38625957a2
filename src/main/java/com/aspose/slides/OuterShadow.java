/*
 * Holds the settings of an outer shadow effect and tracks edits to them. Each setter stores its
 * value and increments a private counter, and getVersion adds the colour's own version so callers
 * can detect any change. equals compares every setting and the colour, while hashCode mixes the
 * settings only. getEffective builds a fresh OuterShadowEffectiveData from the current values.
 */
package com.aspose.slides;

/**
 * A shadow outside the shape: blur radius and distance in points, direction in degrees, scales and skews of the shadow and the alignment it is scaled about.
 */
public class OuterShadow implements IOuterShadow, IVersioned, EffectWrapper
{
    private final PresentationParent parent;
    private double blurRadius;
    private float direction;
    private double distance;
    private byte rectangleAlign;
    private boolean rotateShadowWithShape;
    private double scaleHorizontal;
    private double scaleVertical;
    private double skewHorizontal;
    private double skewVertical;
    private final ColorFormatImpl shadowColor;
    /**
     * Counts edits made through the setters; it is never reset and is read only through
     * getVersion, folded with the colour's version.
     */
    private long version;

    OuterShadow(PresentationParent parent)
    {
        this.parent = parent;
        // the file format's defaults: full size, turned with the shape
        scaleHorizontal = 100;
        scaleVertical = 100;
        rotateShadowWithShape = true;
        // The colour is created with this shadow as its parent; every setting not set above starts
        // at zero.
        this.shadowColor = new ColorFormatImpl(this);
    }

    public final double getBlurRadius()
    {
        return blurRadius;
    }

    public final void setBlurRadius(double value)
    {
        blurRadius = value;
        // Every setter increments the counter even when the new value equals the old one, so
        // getVersion changes after any set call.
        version++;
    }

    public final float getDirection()
    {
        return direction;
    }

    public final void setDirection(float value)
    {
        direction = value;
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

    public final byte getRectangleAlign()
    {
        return rectangleAlign;
    }

    public final void setRectangleAlign(byte value)
    {
        rectangleAlign = value;
        version++;
    }

    public final boolean getRotateShadowWithShape()
    {
        return rotateShadowWithShape;
    }

    public final void setRotateShadowWithShape(boolean value)
    {
        rotateShadowWithShape = value;
        version++;
    }

    public final double getScaleHorizontal()
    {
        return scaleHorizontal;
    }

    public final void setScaleHorizontal(double value)
    {
        scaleHorizontal = value;
        version++;
    }

    public final double getScaleVertical()
    {
        return scaleVertical;
    }

    public final void setScaleVertical(double value)
    {
        scaleVertical = value;
        version++;
    }

    public final double getSkewHorizontal()
    {
        return skewHorizontal;
    }

    public final void setSkewHorizontal(double value)
    {
        skewHorizontal = value;
        version++;
    }

    public final double getSkewVertical()
    {
        return skewVertical;
    }

    public final void setSkewVertical(double value)
    {
        skewVertical = value;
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
        // The result comes back through this one-element array, which starts out null.
        IPresentationComponent[] found = { null };
        ParentLookup.findAncestor(IPresentationComponent.class, parent, found);
        return found[0];
    }

    /**
     * The own edits plus those of the colour, as an unsigned 32-bit sum.
     */
    public final long getVersion()
    {
        // Both terms are cut to 32 bits and the sum is masked again, so it wraps: a counter of 3
        // with a colour version of 0xFFFFFFFF gives (3 + 0xFFFFFFFF) & 0xFFFFFFFF = 2.
        return (version + (shadowColor.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }

    /**
     * Equal when every value and the colour is equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof OuterShadow))
            return false;
        OuterShadow other = (OuterShadow) obj;
        // Double.compare and Float.compare, unlike ==, treat NaN as equal to NaN and 0.0 as
        // different from -0.0, which agrees with the hash codes of the same fields.
        return Double.compare(blurRadius, other.blurRadius) == 0
                && Float.compare(direction, other.direction) == 0
                && Double.compare(distance, other.distance) == 0
                && rectangleAlign == other.rectangleAlign
                && rotateShadowWithShape == other.rotateShadowWithShape
                && Double.compare(scaleHorizontal, other.scaleHorizontal) == 0
                && Double.compare(scaleVertical, other.scaleVertical) == 0
                && Double.compare(skewHorizontal, other.skewHorizontal) == 0
                && Double.compare(skewVertical, other.skewVertical) == 0
                && shadowColor.equals(other.shadowColor);
    }

    @Override
    public int hashCode()
    {
        // The colour is left out of the hash; shadows that are equal still hash alike because
        // every hashed field is also compared in equals. The byte rectangleAlign is sign-extended
        // to int before the xor.
        return Double.hashCode(blurRadius) ^ Float.hashCode(direction) ^ Double.hashCode(distance) ^ rectangleAlign ^ Boolean.hashCode(rotateShadowWithShape) ^ Double.hashCode(scaleHorizontal) ^ Double.hashCode(scaleVertical) ^ Double.hashCode(skewHorizontal) ^ Double.hashCode(skewVertical);
    }

    /**
     * The resolved data of the effect.
     */
    public final IEffectEffectiveData getEffective()
    {
        // A new object is built on every call, so each caller gets its own data object rather than
        // a shared one.
        return new OuterShadowEffectiveData(this);
    }
}
