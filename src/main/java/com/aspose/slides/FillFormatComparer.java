/*
 * Decides whether two fill formats are equal by value, and hashes them to match. areEqual first
 * requires the same fill type, then compares only the child format that type selects. Solid
 * colors, patterns and pictures go to their own comparers, while gradients are compared field by
 * field here. computeHash picks the same child, so fills that areEqual accepts get the same hash.
 */
package com.aspose.slides;

import com.aspose.slides.internal.util.ValueUtil;
import com.aspose.slides.ms.System.FloatHelper;

/**
 * Value equality for fill formats: the fill type, then only the child format that the type
 * selects (solid color, gradient, pattern or picture).
 */
class FillFormatComparer extends EqualityComparerBase<IFillFormat, FillFormatComparer>
{
    public static final FillFormatComparer INSTANCE = new FillFormatComparer();
    /**
     * Both fields hold the one shared comparer.
     */
    public static final FillFormatComparer instance = INSTANCE;

    @Override
    protected boolean areEqual(IFillFormat x, IFillFormat y)
    {
        if (x.getFillType() != y.getFillType())
            return false;
        switch (x.getFillType())
        {
            case FillType.Solid:
                return ColorFormatComparer.instance.equals(x.getSolidFillColor(), y.getSolidFillColor());
            case FillType.Gradient:
                return gradientsEqual(x.getGradientFormat(), y.getGradientFormat());
            case FillType.Pattern:
                return PatternFormatComparer.instance.equals(x.getPatternFormat(), y.getPatternFormat());
            case FillType.Picture:
                return PictureFillFormatComparer.INSTANCE.equals(x.getPictureFillFormat(), y.getPictureFillFormat());
            // Other fill types have no child format to compare, so a matching type is enough.
            default:
                return true;
        }
    }

    private static boolean gradientsEqual(IGradientFormat a, IGradientFormat b)
    {
        // Two null gradients are equal; one null and one set gradient are not.
        if (a == null || b == null)
            return a == b;
        if (a.getGradientDirection() != b.getGradientDirection() || a.getGradientShape() != b.getGradientShape()
                || !ValueUtil.floatEquals(a.getLinearGradientAngle(), b.getLinearGradientAngle())
                || a.getLinearGradientScaled() != b.getLinearGradientScaled() || a.getTileFlip() != b.getTileFlip())
            return false;
        IGradientStopCollection sa = a.getGradientStops();
        IGradientStopCollection sb = b.getGradientStops();
        // Stops are compared pairwise in collection order, so the same stops in another order are
        // unequal.
        if (sa.size() != sb.size())
            return false;
        for (int i = 0; i < sa.size(); i++)
        {
            if (!ValueUtil.floatEquals(sa.get_Item(i).getPosition(), sb.get_Item(i).getPosition())
                    || !ColorFormatComparer.instance.equals(sa.get_Item(i).getColor(), sb.get_Item(i).getColor()))
                return false;
        }
        return true;
    }

    /**
     * Hashes the fill type and the child format it selects, as areEqual compares them. Int
     * overflow wraps.
     */
    @Override
    protected int computeHash(IFillFormat obj)
    {
        // Each later step multiplies by 486187739 and adds one value, so the result depends on
        // order; a solid fill, for example, hashes as (seed + type) * 486187739 + color hash.
        int hash = -324743029 + obj.getFillType();
        switch (obj.getFillType())
        {
            case FillType.Solid:
                hash = hash * 486187739 + ColorFormatComparer.instance.hashOf(obj.getSolidFillColor());
                break;
            case FillType.Gradient:
                IGradientFormat g = obj.getGradientFormat();
                // A null gradient leaves only the type in the hash, which agrees with
                // gradientsEqual treating two nulls as equal.
                if (g != null)
                {
                    hash = hash * 486187739 + g.getGradientDirection();
                    hash = hash * 486187739 + g.getGradientShape();
                    hash = hash * 486187739 + FloatHelper.hashCode(g.getLinearGradientAngle());
                    // The scaled flag and tile flip are left out of the hash; that only lets more
                    // fills share a hash, and equal fills still hash alike.
                    for (int i = 0; i < g.getGradientStops().size(); i++)
                    {
                        IGradientStop stop = g.getGradientStops().get_Item(i);
                        hash = hash * 486187739 + FloatHelper.hashCode(stop.getPosition());
                        hash = hash * 486187739 + ColorFormatComparer.instance.hashOf(stop.getColor());
                    }
                }
                break;
            case FillType.Pattern:
                hash = hash * 486187739 + PatternFormatComparer.instance.hashOf(obj.getPatternFormat());
                break;
            case FillType.Picture:
                hash = hash * 486187739 + PictureFillFormatComparer.INSTANCE.hashOf(obj.getPictureFillFormat());
                break;
            // No child format is hashed for other types, which matches the default case of
            // areEqual.
            default:
                break;
        }
        return hash;
    }
}
