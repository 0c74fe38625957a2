/*
 * Holds a reflection effect's fourteen settings, each stored as given, with a counter of setter
 * calls that lets callers see when the reflection changed. The constructor fills in non-zero
 * defaults for the scales, rotation flag, start opacity, end position and fade direction, and
 * every other value starts at 0. equals and hashCode look only at the fourteen settings, so parent
 * and counter never affect them. getEffective wraps the current object in a new resolved-data
 * object.
 */
package com.aspose.slides;

/**
 * A reflection of the shape: where it starts and ends (positions and opacities in percent), its blur, offset, direction, scales and skews.
 */
public class Reflection implements IReflection, IVersioned, EffectWrapper
{
    private final PresentationParent parent;
    private double blurRadius;
    private int direction;
    private double distance;
    private float endPosAlpha;
    private float endReflectionOpacity;
    private float fadeDirection;
    private byte rectangleAlign;
    private boolean rotateShadowWithShape;
    private double scaleHorizontal;
    private double scaleVertical;
    private double skewHorizontal;
    private double skewVertical;
    private float startPosAlpha;
    private float startReflectionOpacity;
    /**
     * Raised by one in every setter, even when the new value equals the old, so two calls of
     * setBlurRadius(2) take it from 0 to 2.
     */
    private long version;

    Reflection(PresentationParent parent)
    {
        // The parent is the only value that can't change later; it is final and is where the
        // ancestor lookup starts.
        this.parent = parent;
        // the file format's defaults: full size, turned with the shape, fading from opaque at the start to clear at the end, downwards
        scaleHorizontal = 100;
        scaleVertical = 100;
        rotateShadowWithShape = true;
        startReflectionOpacity = 100;
        endPosAlpha = 100;
        fadeDirection = 90;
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

    public final double getDistance()
    {
        return distance;
    }

    public final void setDistance(double value)
    {
        distance = value;
        version++;
    }

    public final float getEndPosAlpha()
    {
        return endPosAlpha;
    }

    public final void setEndPosAlpha(float value)
    {
        endPosAlpha = value;
        version++;
    }

    public final float getEndReflectionOpacity()
    {
        return endReflectionOpacity;
    }

    public final void setEndReflectionOpacity(float value)
    {
        endReflectionOpacity = value;
        version++;
    }

    public final float getFadeDirection()
    {
        return fadeDirection;
    }

    public final void setFadeDirection(float value)
    {
        fadeDirection = value;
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

    public final float getStartPosAlpha()
    {
        return startPosAlpha;
    }

    public final void setStartPosAlpha(float value)
    {
        startPosAlpha = value;
        version++;
    }

    public final float getStartReflectionOpacity()
    {
        return startReflectionOpacity;
    }

    public final void setStartReflectionOpacity(float value)
    {
        startReflectionOpacity = value;
        version++;
    }

    /**
     * Returns the parent given at construction with no lookup, whereas the next method searches
     * from it for an IPresentationComponent ancestor.
     */
    public final PresentationParent getParent_Immediate()
    {
        return parent;
    }

    public final IPresentationComponent getParent_IPresentationComponent()
    {
        // A one-element array serves as the out slot that findAncestor fills; it starts as null,
        // so null comes back when nothing is stored in it.
        IPresentationComponent[] found = { null };
        ParentLookup.findAncestor(IPresentationComponent.class, parent, found);
        return found[0];
    }

    /**
     * The own edits, as an unsigned 32-bit sum.
     */
    public final long getVersion()
    {
        // Masking keeps the low 32 bits, so a count of 0x100000003 reads as 3 and the result never
        // exceeds 0xFFFFFFFF.
        return version & 0xFFFFFFFFL;
    }

    /**
     * Equal when every value is equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        // instanceof also rejects null, so equals(null) is false without a separate check.
        if (!(obj instanceof Reflection))
            return false;
        Reflection other = (Reflection) obj;
        // Float.compare and Double.compare treat NaN as equal to NaN and tell 0.0 from -0.0,
        // unlike ==; direction and rectangleAlign are integral and use == directly.
        return Double.compare(blurRadius, other.blurRadius) == 0
                && direction == other.direction
                && Double.compare(distance, other.distance) == 0
                && Float.compare(endPosAlpha, other.endPosAlpha) == 0
                && Float.compare(endReflectionOpacity, other.endReflectionOpacity) == 0
                && Float.compare(fadeDirection, other.fadeDirection) == 0
                && rectangleAlign == other.rectangleAlign
                && rotateShadowWithShape == other.rotateShadowWithShape
                && Double.compare(scaleHorizontal, other.scaleHorizontal) == 0
                && Double.compare(scaleVertical, other.scaleVertical) == 0
                && Double.compare(skewHorizontal, other.skewHorizontal) == 0
                && Double.compare(skewVertical, other.skewVertical) == 0
                && Float.compare(startPosAlpha, other.startPosAlpha) == 0
                && Float.compare(startReflectionOpacity, other.startReflectionOpacity) == 0;
    }

    @Override
    public int hashCode()
    {
        // Each value is hashed the same way its test in equals compares it, so equal reflections
        // hash alike; rectangleAlign is sign-extended to an int before the XOR, so -1 contributes
        // 0xFFFFFFFF.
        return Double.hashCode(blurRadius) ^ direction ^ Double.hashCode(distance) ^ Float.hashCode(endPosAlpha) ^ Float.hashCode(endReflectionOpacity) ^ Float.hashCode(fadeDirection) ^ rectangleAlign ^ Boolean.hashCode(rotateShadowWithShape) ^ Double.hashCode(scaleHorizontal) ^ Double.hashCode(scaleVertical) ^ Double.hashCode(skewHorizontal) ^ Double.hashCode(skewVertical) ^ Float.hashCode(startPosAlpha) ^ Float.hashCode(startReflectionOpacity);
    }

    /**
     * The resolved data of the effect.
     */
    public final IEffectEffectiveData getEffective()
    {
        // Builds a new object on every call and keeps no cached one here, so each caller gets its
        // own effective data for this reflection.
        return new ReflectionEffectiveData(this);
    }
}
